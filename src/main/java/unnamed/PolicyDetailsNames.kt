package unnamed

import com.privilia.views.DefaultActionBar

/** The policy screen binding's action bar, as PolicyDetailsFragment names it. */
val ActionBarBinding2.toolbar: DefaultActionBar get() = actionBar
