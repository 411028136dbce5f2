package unnamed

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * WorkManager's WorkConstraintsTracker.listen over the project's constraint tracker (MultiRoleAdapter kind 13): while
 * the returned job runs, each state change of a tracker behind one of the work's constraints re-checks them, and the
 * worker hears every change of met / not met as work-runtime 2.8.1's ConstraintTrackingWorker takes it.
 */
object ConstraintsHelper {
    @JvmStatic
    fun createMonitor(tracker: MultiRoleAdapter, workSpec: WorkSpec, dispatcher: CoroutineDispatcher, worker: ConstraintTrackingWorker): Job =
        CoroutineScope(dispatcher).launch {
            callbackFlow {
                @Suppress("UNCHECKED_CAST")
                val sources = (tracker.target as List<*>).map { it as Constraint }.filter { it.appliesTo(workSpec) }
                    .map { it.stateSource as ConstraintTracker<Any?> }
                val listener = object : ConstraintListener<Any?> {
                    override fun onConstraintChanged(newValue: Any?) {
                        trySend(tracker.isUnconstrained(workSpec))
                    }
                }
                sources.forEach { it.addListener(listener) }
                awaitClose { sources.forEach { it.removeListener(listener) } }
            }.distinctUntilChanged().collect { met ->
                if (met) worker.onAllConstraintsMet(listOf(workSpec)) else worker.onAllConstraintsNotMet(listOf(workSpec))
            }
        }
}
