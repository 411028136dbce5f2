package unnamed

class FilteringCollector private constructor(
    private val caseIndex: Int,
    private val owner: Any,
    private val delegate: ItemCollector,
    private val state: ValueRef?,
    private val predicate: (suspend (Any?) -> Boolean)?,
) : ItemCollector {
    // Case 0: remembers the last key and forwards a value only when its key differs from the previous one.
    constructor(flow: FlowWrapper, state: ValueRef, delegate: ItemCollector) : this(0, flow, delegate, state, null)

    // Case 1: drops values while the predicate holds, then forwards every value.
    constructor(flag: SerializableFlag, delegate: ItemCollector, predicate: suspend (Any?) -> Boolean) : this(1, flag, delegate, null, predicate)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val flow = owner as FlowWrapper
                val transformed = flow.scope(value)
                val current = state!!.element
                // A state still holding EmptyValue means nothing has been forwarded yet, so the
                // first value always passes. The transformed key is stored, but the original value
                // is emitted.
                val changed = current === FlowSymbols.EmptyValue || !flow.policy(current, transformed)
                if (changed) {
                    state.element = transformed
                    delegate.emit(value)
                }
            }
            else -> {
                val flag = owner as SerializableFlag
                if (flag.enabled) {
                    delegate.emit(value)
                } else {
                    if (!predicate!!(value)) {
                        // Latched: after the first value that fails the predicate, the predicate
                        // is never called again.
                        flag.enabled = true
                        delegate.emit(value)
                    }
                }
            }
        }
    }
}
