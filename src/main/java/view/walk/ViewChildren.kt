package view.walk

import android.view.View
import android.view.ViewGroup

/**
 * The direct children of [group], from index [start] on.
 */
class ViewChildren(val group: ViewGroup, val start: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> = (start until group.childCount).asSequence().map { group.getChildAt(it) }.iterator()
}

/**
 * Every view below [children], depth first: each child, then that child's own descendants.
 */
class ChildrenGenerator(private val children: ViewChildren) : Sequence<View> {
    override fun iterator(): Iterator<View> = sequence {
        for (child in children) {
            yield(child)
            if (child is ViewGroup) {
                yieldAll(ChildrenGenerator(ViewChildren(child, 0)))
            }
        }
    }.iterator()
}
