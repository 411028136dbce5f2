package unnamed

/** The clear-text end icon of a text field (its click clears the field): ClearTextIconHandler. */
typealias ClearTextIconController = ClearTextIconHandler
