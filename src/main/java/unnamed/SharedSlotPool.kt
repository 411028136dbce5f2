package unnamed

import kotlin.coroutines.resume

// Pool of slots handed out to collectors; when a slot is released,
// the continuations it returns are resumed with Unit.
abstract class SharedSlotPool {

    var nextIndex = 0

    var slotCount = 0

    var slots: Array<ContinuationProvider?>? = null

    abstract fun createSlot(): ContinuationProvider

    abstract fun createSlotArray(): Array<ContinuationProvider?>

    // Finds a free slot starting at nextIndex, growing the array when all slots are in use.
    fun acquireSlot(): ContinuationProvider = synchronized(this) {
        var current = slots
        if (current == null) {
            current = createSlotArray()
            slots = current
        } else if (slotCount >= current.size) {
            current = current.copyOf(current.size * 2)
            slots = current
        }
        // The scan starts after the slot handed out last and wraps to index 0.
        var idx = nextIndex
        var slot: ContinuationProvider
        do {
            var existing = current[idx]
            if (existing == null) {
                existing = createSlot()
                current[idx] = existing
            }
            slot = existing
            idx++
            if (idx >= current.size) idx = 0
        } while (!slot.check(this))
        nextIndex = idx
        slotCount++
        return@synchronized slot
    }

    fun releaseSlot(slot: ContinuationProvider) {
        val continuations = synchronized(this) {
            slotCount--
            if (slotCount == 0) nextIndex = 0
            slot.getContinuations(this)
        }
        // Continuations are resumed only after the lock is released.
        continuations.forEach { it?.resume(Unit) }
    }
}
