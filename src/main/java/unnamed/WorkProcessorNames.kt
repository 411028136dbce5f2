package unnamed

import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

/**
 * WorkManager's Processor and WorkerWrapper under the names TaskRunnable4 kind 13 (the processor's "work executed"
 * runnable) gives them. The processor's lock, listeners and running-work map are private in the library.
 */
typealias JobProcessor = Processor
typealias WrappedJob = WorkerWrapper

object WorkIds {
    @JvmStatic
    fun toIdentifier(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}

val WorkerWrapper.spec: WorkSpec
    get() = workSpec

val Processor.lock: Any
    get() = LibraryFields.get(this, "mLock")

@Suppress("UNCHECKED_CAST")
val Processor.listeners: List<ExecutionListener>
    get() = LibraryFields.get(this, "mOuterListeners") as List<ExecutionListener>

@Suppress("UNCHECKED_CAST")
private fun Processor.enqueuedWork(): MutableMap<String, WorkerWrapper> =
    LibraryFields.get(this, "mEnqueuedWorkMap") as MutableMap<String, WorkerWrapper>

fun Processor.findWorker(id: String): WorkerWrapper? = enqueuedWork()[id]

fun Processor.removeWorker(id: String) {
    enqueuedWork().remove(id)
}

val WorkGenerationalId.id: String
    get() = workSpecId
