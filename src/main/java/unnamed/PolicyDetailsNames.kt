package unnamed

import com.privilia.views.DefaultActionBar

/** The policy screen binding's action bar, as PolicyDetailsFragment names it. */
val PolicyScreenBinding.toolbar: DefaultActionBar get() = actionBar
