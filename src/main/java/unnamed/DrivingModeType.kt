package unnamed

/** The row kind of the driving-mode list (category, item, other) under the name DrivingModeAdapter uses. */
typealias DrivingModeType = ItemKind
