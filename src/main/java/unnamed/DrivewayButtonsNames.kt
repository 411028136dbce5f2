package unnamed

import com.privilia.views.DrivewayCardView

/** The contact-us screen's name for the card of its buttons binding. */
val DrivewayButtonsBinding.card: DrivewayCardView get() = cardView
