/*
 * Lets users drag list rows up and down to reorder either collections or tags, depending on which
 * constructor built the callback. The touch helper calls onSelectedChanged first, which records
 * the start position in dragFrom. Each onMoved step then reorders the shared items list, notifies
 * the adapter and remembers the last target in dropTarget. clearView finally derives a new sort
 * value for the dropped item from its neighbours and reports it to sortListener. getMovementFlags
 * decides which rows may be dragged at all, and no row can be swiped.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.collection.CollectionSortHandler
import I4.ListItem
import app.sort.CollectionSortListener
import app.sort.TagSortListener
import app.tag.list.TagActionHandler
import app.tag.list.TagViewHolder
import app.widget.ItemTouchCallback
import java.util.Collections
import zone.xinzhi.app.model.collection.list.CollectionListItemBean
import zone.xinzhi.app.model.tag.TagBean

class SortTouchCallback : ItemTouchCallback {
    /**
     * Ordinal of Mode, set once by the constructor; every callback branches on it.
     */
    @JvmField
    val mode: Int
    /**
     * The adapter's backing list, changed in place during drags so it mirrors the order the
     * RecyclerView shows.
     */
    @JvmField
    val items: ArrayList<ListItem>
    private enum class Mode {
        CollectionSort,
        TagSort
    }
    /**
     * The position a drag started from (onSelectedChanged), -1 before any drag; clearView skips
     * re-sorting while it is negative.
     */
    @JvmField
    var dragFrom = -1
    /**
     * The last row passed over in onMoved; clearView uses its bean as the reference sort value and
     * returns early while it is null or of another holder type.
     */
    @JvmField
    var dropTarget: RecyclerView.ViewHolder? = null

    /**
     * Stored as Any and cast in clearView to CollectionSortListener or TagSortListener according
     * to mode, so the handler passed in must also implement the matching listener.
     */
    @JvmField
    val sortListener: Any

    constructor(items: ArrayList<ListItem>, onSort: CollectionSortHandler) : super() {
        this.mode = Mode.CollectionSort.ordinal
        this.items = items
        this.sortListener = onSort
    }

    constructor(items: ArrayList<ListItem>, onSort: TagActionHandler) : super() {
        this.mode = Mode.TagSort.ordinal
        this.items = items
        this.sortListener = onSort
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        when (mode) {
            Mode.CollectionSort.ordinal -> {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
                // Swaps the two entries by their current adapter positions, so the list matches
                // the move the adapter is told about next.
                Collections.swap(items, viewHolder.adapterPosition, target.adapterPosition)
                (recyclerView.adapter)!!.notifyItemMoved(
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )

                dropTarget = target
            }
            Mode.TagSort.ordinal -> {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
                // Unlike the swap in collection mode, removes and reinserts the entry, which keeps
                // the order of the rows between fromPos and toPos.
                val it = items.removeAt(fromPos)
                items.add(toPos, it as ListItem)
                (recyclerView.adapter)!!.notifyItemMoved(
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )

                viewHolder as TagViewHolder
                target as TagViewHolder

                // For a child tag, exchanges isLastChild with the target row and has updateLine
                // refresh both rows from their beans.
                if (viewHolder.bean.isChild) {
                    val t = viewHolder.bean.isLastChild
                    viewHolder.bean.isLastChild = target.bean.isLastChild
                    target.bean.isLastChild = t
                    viewHolder.updateLine(viewHolder.bean)
                    target.updateLine(target.bean)

                    // Mirrors the move inside the parent's own children list; if either bean is
                    // missing there, indexOf gives -1 and that list stays unchanged.
                    val actualChildren = viewHolder.bean.parent!!.children!!
                    val i = actualChildren.indexOf(viewHolder.bean)
                    val j = actualChildren.indexOf(target.bean)
                    if (i >= 0 && j >= 0) {
                        actualChildren.removeAt(i)
                        actualChildren.add(j, viewHolder.bean)
                    }
                }

                dropTarget = target
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        when (mode) {
            Mode.CollectionSort.ordinal -> {
                super.clearView(recyclerView, viewHolder)
                val vh = viewHolder as? CollectionListItemViewHolder ?: return
                val target = dropTarget as? CollectionListItemViewHolder ?: return
                // Without a recorded start position the direction of the move is unknown, so
                // nothing is reported.
                if (dragFrom < 0) return

                val item = vh.bean
                val t = target.bean
                val prev = item.sort
                // A larger current position than dragFrom means the row ended below where it
                // started.
                if (dragFrom < viewHolder.adapterPosition) {
                    // moving down
                    if (viewHolder.adapterPosition + 1 == items.size - 1) {
                        // was the second last item
                        item.sort = t.sort - 10
                        (sortListener as CollectionSortListener).onSortChanged(
                            item,
                            prev,
                            item.sort
                        )
                        return
                    }

                    // average of target and next
                    val next = items[viewHolder.adapterPosition + 1] as CollectionListItemBean
                    // Places the item between the target above it and the row below, e.g. target
                    // 40.0 and next 30.0 give 35.0.
                    item.sort = (t.sort + next.sort) / 2.0
                    (sortListener as CollectionSortListener).onSortChanged(item, prev, item.sort)
                } else {
                    // moving up or staying in place
                    if (viewHolder.adapterPosition - 1 < 0
                        || items[viewHolder.adapterPosition - 1] !is CollectionListItemBean
                    ) {
                        // if moving to start or previous is not a collection
                        item.sort = t.sort + 10
                        (sortListener as CollectionSortListener).onSortChanged(
                            item,
                            prev,
                            item.sort
                        )
                        return
                    }

                    // average of target and previous
                    val previous = items[viewHolder.adapterPosition - 1] as CollectionListItemBean
                    // Midpoint of the target and the row above, e.g. target 30.0 and previous 40.0
                    // give 35.0.
                    item.sort = (t.sort + previous.sort) / 2.0
                    (sortListener as CollectionSortListener).onSortChanged(item, prev, item.sort)
                }
            }
            Mode.TagSort.ordinal -> {
                super.clearView(recyclerView, viewHolder)
                val item = (viewHolder as? TagViewHolder)?.bean ?: return
                if (dragFrom < 0) return
                val prev = item.sort
                val dragTo = viewHolder.adapterPosition
                var previous: TagBean? = null
                var next: TagBean? = null

                // nearest tags of the same group before and after the drop position
                var index = 0
                // index counts every row, tags or not, so it lines up with the adapter position
                // dragTo; the dragged tag itself, at dragTo, becomes neither previous nor next.
                for (obj in items) {
                    if (obj is TagBean) {
                        // Only tags with the same index and groupType as the dragged one count as
                        // neighbours, so the new value is ordered only within that group.
                        if (obj.index == item.index && obj.groupType == item.groupType) {
                            if (index < dragTo) {
                                // Overwritten on each match before dragTo, so it ends as the
                                // nearest matching tag above.
                                previous = obj
                            }
                            if (index > dragTo) {
                                next = obj
                                break
                            }
                        }
                    }
                    index++
                }

                // A tag with no neighbour in its group has nothing to be ordered against, so its
                // sort value is left as it was.
                if (previous == null && next == null) return

                if (previous == null) {
                    // No neighbour above: the tag goes 10 above the one below it, e.g. next 30
                    // gives 40.
                    item.sort = next!!.sort + 10
                    (sortListener as TagSortListener).onSortChanged(item, prev)
                    return
                }

                if (next == null) {
                    // No neighbour below: the tag goes 10 under the one above it, e.g. previous 30
                    // gives 20.
                    item.sort = previous.sort - 10
                    (sortListener as TagSortListener).onSortChanged(item, prev)
                    return
                }

                // Midpoint of the two neighbours, e.g. 40 and 30 give 35.
                item.sort = (previous.sort + next.sort) / 2
                (sortListener as TagSortListener).onSortChanged(item, prev)
            }
        }
    }

    // Records where a drag starts, which clearView needs to tell the direction of the move.
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragFrom = viewHolder.adapterPosition
            // Cleared so that a target left over from an earlier drag cannot reach clearView.
            dropTarget = null
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        when (mode) {
            Mode.CollectionSort.ordinal -> {
                val dragFlags =
                    if (viewHolder is CollectionListItemViewHolder) {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    } else {
                        0
                    }
                // The zero second argument disables swiping; only rows of the collection holder
                // type may be dragged.
                return makeMovementFlags(dragFlags, 0)
            }
            else -> {
                val dragFlags = if (viewHolder is TagViewHolder) {
                    // Expanded parent tags cannot be dragged, so a parent only moves while it is
                    // collapsed.
                    if (viewHolder.bean.isParent) {
                        if (viewHolder.bean.isExpanded) {
                            0
                        } else {
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN
                        }
                    } else {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    }
                } else {
                    0
                }

                return makeMovementFlags(dragFlags, 0)
            }
        }
    }
}
