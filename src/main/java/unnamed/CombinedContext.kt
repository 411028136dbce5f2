/*
 * Holds a coroutine context as a chain leaning to the left, where each node keeps its newest
 * element and the context before it. Lookups walk from the newest element to the oldest. `plus`
 * removes any element with a matching key before appending, so the added element wins. Equality
 * ignores order.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import java.io.Serializable

/**
 * A context made of an [element] and the [left] context before it.
 */
class CombinedContext(
    @JvmField val element: CoroutineContext.Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Expands to the sum of all element hashes, whatever their order, which matches the order-free
     * `equals`.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Equal when both hold the same number of elements and every element here is found in the other
        return other.size() == size() && other.containsAll(this)
    }

    /**
     * Visits the oldest element first: with A added before B, this gives op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is not a chain node, so its own `get` ends the search.
                return next[key]
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext.instance) this
        else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Example: [A, B] plus B2 with B's key gives minusKey = A, then [A, B2]. When the
            // removal leaves nothing, the bare element is the result.
            if (removed === EmptyContext.instance) element
            else CombinedContext(element, removed)
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When the key is absent, the same instance comes back and nothing is allocated.
            newLeft === left -> this
            newLeft === EmptyContext.instance -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because a node holds its element and at least one on the left; for example,
        // [A, B, C] gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = this[element.key] == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is treated as a single element.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

}
