package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Each owner step runs on Main. The 1000 ms and 500 ms waits suspend rather than block, so the
 * whole sequence takes at least 1.5 s.
 */
suspend fun delayedSequenceCoroutine(owner: SequenceOwner) {
    withContext(Dispatchers.Main) {
        owner.beginSequence()
    }
    delay(1000L)
    withContext(Dispatchers.Main) {
        owner.continueSequence()
    }
    delay(500L)
    withContext(Dispatchers.Main) {
        owner.completeSequence()
    }
}
