package unnamed

import java.util.concurrent.atomic.AtomicReference

/** One state as a flow hands it on (FlowCollector kind 6 keeps the latest on its observer). */
class StateSnapshot

/** A state observer that keeps the latest snapshot its flow handed on. */
interface SnapshotObserver : StateObserver {
    val latestState: AtomicReference<StateSnapshot?>
}

/** The latest snapshot of an observer that keeps one (FlowCollector kind 6's target). */
val StateObserver.latestState: AtomicReference<StateSnapshot?>
    get() = (this as SnapshotObserver).latestState
