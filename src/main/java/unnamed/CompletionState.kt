package unnamed

/** A marker value that stands for a state (NONE, PENDING...) where a real value would be; shown as <symbol>. */
class CompletionState(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
