package unnamed

import com.privilia.views.DrivewayCardView

/** DistractionFragment's name for the distraction binding's card, whose header holds the info icon. */
val HomeDistractionBinding.headerView: DrivewayCardView
    get() = card
