package unnamed

/** A screen whose three-step sequence delayedSequenceCoroutine runs on Main, step by step. */
interface SequenceOwner {
    fun beginSequence()

    fun continueSequence()

    fun completeSequence()
}
