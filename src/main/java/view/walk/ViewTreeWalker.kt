package view.walk

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then every descendant when it is a ViewGroup.
fun ViewTreeWalker(view: View): Sequence<View> = sequence {
    yield(view)
    // Descendants are yielded lazily, walking children from index 0.
    if (view is ViewGroup) {
        yieldAll(ChildrenGenerator(ViewChildren(view, 0)))
    }
}
