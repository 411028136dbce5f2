package unnamed

/** The home qualifying card's model under the names its Kotlin users give it (one class: HistoryViewModel). */
typealias QualifyingCardViewModel = HistoryViewModel
typealias HomeQualifyingViewModel = HistoryViewModel
