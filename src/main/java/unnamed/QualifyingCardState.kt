package unnamed

/** The qualifying card's state (explainer, completed and required trips, label, qualified): HomeQualifyingUiModel. */
typealias QualifyingCardState = HomeQualifyingUiModel
