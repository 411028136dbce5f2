package unnamed

/** The license plate screen's name for the multi-screen click handler (its kind 17 goes back). */
typealias BackButtonClickListener = ClickHandler4
