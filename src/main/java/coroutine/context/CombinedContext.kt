/*
 * Stores a context as an immutable chain: each node holds one element plus a left context, and the
 * innermost left is a single element. get walks leftward node by node. minusKey rebuilds only the
 * nodes outside the removed element. fold visits elements from innermost outward. equals compares
 * element counts, then looks up each element in the other context by key.
 */
package coroutine.context

import common.ArrayUtils
import java.io.Serializable

public class CombinedContext(
    public val element: ContextElement,
    public val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun plus(context: CoroutineContext): CoroutineContext =
        ArrayUtils.plus(this, context)

    override fun minusKey(key: CoroutineKey): CoroutineContext {
        // When this node's element has the key, it is dropped by returning left as is, and deeper
        // nodes are not searched.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An identical left means the key was absent below, so this node is reused without
            // allocating.
            newLeft === left -> this
            // Returning the bare element rather than a node with an empty left keeps the invariant
            // that equals relies on when it casts the innermost left.
            newLeft === EmptyContext.INSTANCE -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        var cur: CombinedContext = this
        // The count starts at 2, for this element and the innermost one, and adds one per nested
        // node. For (C, (B, A)), the first step finds (B, A) and gives 3, and A then ends the
        // loop.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            size++
        }
        cur = other
        var otherSize = 2
        while (true) {
            cur = cur!!.left as? CombinedContext ?: break
            otherSize++
        }
        // Equal counts plus every element found in other means both contexts hold the same
        // elements, in any order.
        if (size != otherSize) return false

        cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                // the innermost left is a single element
                return other[(next as ContextElement).key] == next
            }
            cur = next
        }
    }

    /**
     * This recursively sums element hash codes, so contexts that are equal in any order hash
     * alike.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override operator fun get(key: CoroutineKey): ContextElement? {
        var cur = this
        while (true) {
            // The outermost match wins; at the innermost left, the lookup is delegated to that
            // element.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        // Left is folded first, so operation sees the innermost element first and this node's
        // element last.
        return operation(left.fold(initial, operation), element)
    }

    override fun toString(): String {
        return "[" + fold("", ContextFolder.STRING_FOLDER) + "]"
    }

}
