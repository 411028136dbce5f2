package unnamed

import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * A WorkManager constraint's state tracker, as the constraint list (MultiRoleAdapter kind 13) names it: the trackers
 * come from WorkManager's Trackers, so this is WorkManager's ConstraintTracker.
 */
typealias ConstraintStateTracker = ConstraintTracker<*>
