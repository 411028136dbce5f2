package unnamed

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * One constraint of a work request (charging, battery not low, storage not low, a network kind): it applies to
 * the work that asks for it, and while its tracker's current state blocks it, that work waits.
 */
interface Constraint {
    val stateSource: ConstraintTracker<*>

    fun appliesTo(workSpec: WorkSpec): Boolean

    fun isBlocking(state: Any?): Boolean
}

/** The state the tracker holds now. */
fun ConstraintTracker<*>.currentState(): Any? = state
