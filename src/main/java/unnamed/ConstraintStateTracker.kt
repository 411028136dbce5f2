package unnamed

/** A WorkManager constraint's state tracker (the app's ConstraintTracker), as the constraint list names it. */
typealias ConstraintStateTracker = ConstraintTracker<*>
