/*
 * Applies a finished collection-list load to a CollectionListActivity when invoked as a () ->
 * Unit: mode 0 replaces the list with a first page, and any other mode appends a further page.
 * Both paths edit the activity's shared items list, whose last entry is the pagingState footer,
 * then notify the adapter and store the page on the activity. Within the items added by one call,
 * a single SeparatorItem goes between the leading pinned items and the first unpinned one. Every
 * path ends by setting the activity's loading flag to false, and mode 0 also stops the
 * swipe-refresh spinner.
 */
package app.ui.callbacks

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.result.DataResult
import app.ui.ToastHelper
import paging.LoadState
import app.ui.paging.SeparatorItem
import zone.xinzhi.app.model.collection.list.CollectionListItemBean
import zone.xinzhi.app.model.common.PageData
import zone.xinzhi.app.ui.collection.list.CollectionListActivity

class CollectionUpdateTask(
    val activity: CollectionListActivity,
    val result: DataResult,
    val mode: Int
) : () -> Unit {

    /**
     * Any mode other than 0 takes the append path, so callers must pass 0 only for a full reload.
     */
    fun applyResult() {
        when (mode) {
            0 -> {
                // loadCollection
                if (result.isFailure()) {
                    // On failure the list is left as it was, and the message falls back to fixed
                    // text when result.error is null.
                    ToastHelper.showErrorText(result.error ?: "未知错误")
                    activity.loading = false
                    activity.collectionListActivityBinding!!.swipeRefresh.isRefreshing = false
                } else {
                    val orig = activity.items
                    // Read before clear(), since afterwards the list is always empty; it records
                    // whether rows were shown before this reload.
                    val hasItems = orig.isNotEmpty()
                    orig.clear()
                    // A successful result must carry a PageData of CollectionListItemBean; any
                    // other payload throws ClassCastException here.
                    @Suppress("UNCHECKED_CAST") val pageData = result.data as PageData<CollectionListItemBean>
                    if (pageData.list.isEmpty()) {
                        // The adapter learns the list is empty before the empty view appears, so
                        // no stale rows stay on screen.
                        activity.adapter.notifyDataSetChanged()
                        activity.showEmptyView()
                        activity.loading = false
                        activity.collectionListActivityBinding!!.swipeRefresh.isRefreshing = false
                    } else {
                        // Seeded from the first item, so a page that starts unpinned gets no
                        // separator. Example: pins true, true, false, false for A, B, C, D give A,
                        // B, separator, C, D, footer.
                        var isPin = pageData.list.first().pin
                        pageData.list.forEach {
                            if (isPin && !it.pin) {
                                orig.add(SeparatorItem())
                                isPin = false
                            }
                            orig.add(it)
                        }
                        activity.run {
                            // The footer goes last so the append path can remove it at lastIndex
                            // and add it back after the new rows.
                            orig.add(pagingState)
                            pagingState.state = LoadState.Ready
                            // Ready is set first and then overwritten, so the footer ends as
                            // NoMoreData exactly when hasMore is false.
                            if (pageData.hasMore.not()) {
                                pagingState.state = LoadState.NoMoreData
                            }
                            adapter.notifyDataSetChanged()
                            // Runs only when the list was empty before this reload and the empty
                            // view is not already visible.
                            if (hasItems.not() && activity.collectionListActivityBinding!!.emptyView.visibility != View.VISIBLE) {
                                activity.collectionListActivityBinding!!.emptyView.visibility = View.VISIBLE
                                // 切换动画
                                val set = AnimatorSet()
                                // Both views animate together: the header shrinks from 1 toward
                                // scaleFactor and fades out, while the empty view grows from
                                // scaleFactor to 1 and fades in.
                                val scaleHeader = scaleFactor
                                set.playTogether(
                                    ObjectAnimator.ofFloat(
                                        activity.collectionListActivityBinding!!.header.root, "scaleX",
                                        1f,
                                        scaleHeader
                                    ),
                                    ObjectAnimator.ofFloat(
                                        activity.collectionListActivityBinding!!.header.root, "scaleY",
                                        1f,
                                        scaleHeader
                                    ),
                                    ObjectAnimator.ofFloat(
                                        activity.collectionListActivityBinding!!.header.root, "alpha",
                                        1f,
                                        0f
                                    ),
                                    ObjectAnimator.ofFloat(
                                        activity.collectionListActivityBinding!!.emptyView,
                                        "scaleX",
                                        scaleHeader, 1f
                                    ),
                                    ObjectAnimator.ofFloat(
                                        activity.collectionListActivityBinding!!.emptyView,
                                        "scaleY",
                                        scaleHeader,
                                        1f
                                    ),
                                    ObjectAnimator.ofFloat(
                                        activity.collectionListActivityBinding!!.emptyView,
                                        "alpha",
                                        0f,
                                        1f
                                    )
                                )
                                // All six animations share this 300 ms duration, and the listener
                                // built with 1 is attached before start.
                                set.duration = 300
                                set.addListener(CollectionListAnimatorListener(activity, 1))
                                set.start()
                            }
                            pageData?.let { activity.pageData = it }
                            loading = false
                            collectionListActivityBinding!!.swipeRefresh.isRefreshing = false
                        }
                    }
                }
            }
            else -> {
                // loadMore
                if (result.isFailure()) {
                    // Only the footer changes on a failed append: it switches to Error and, as the
                    // last item, is redrawn alone.
                    activity.pagingState.state = LoadState.Error
                    activity.adapter.notifyItemChanged(activity.items.size - 1)
                    activity.loading = false
                } else {
                    @Suppress("UNCHECKED_CAST") val pageData = result.data as PageData<CollectionListItemBean>
                    // With no rows there is no footer to replace, so the page is dropped and only
                    // the loading flag is cleared.
                    if (activity.items.isEmpty()) {
                        activity.loading = false
                    } else {
                        if (pageData.list.isEmpty()) {
                            // An empty page marks the end of data on the existing footer instead
                            // of adding rows.
                            activity.pagingState.state = LoadState.NoMoreData
                            activity.adapter.notifyItemChanged(activity.items.size - 1)
                            activity.loading = false
                        } else {
                            activity.run {
                                val orig = items
                                // Size including the footer, so size - 1 is the footer's index and
                                // becomes the first inserted position.
                                val size = orig.size
                                orig.removeAt(items.lastIndex)

                                var isPin = pageData.list.first().pin
                                // Carries pinned state across the page boundary: if the kept list
                                // ends with a pinned item and the page starts unpinned, a
                                // separator goes first. The cast needs the last kept row to be a
                                // CollectionListItemBean.
                                if (!isPin && (orig.last() as CollectionListItemBean).pin) isPin = true

                                // Counts added separators, at most one per page, so the reported
                                // range matches the rows really inserted.
                                var extra = 0
                                pageData.list.forEach {
                                    if (isPin && !it.pin) {
                                        orig.add(SeparatorItem())
                                        isPin = false
                                        extra += 1
                                    }
                                    orig.add(it)
                                }

                                pagingState.state = LoadState.Ready
                                if (pageData.hasMore.not()) {
                                    pagingState.state = LoadState.NoMoreData
                                }
                                orig.add(pagingState)

                                // Example: A(pin), footer has size 2; the footer is removed and
                                // separator, B, C are added, so extra is 1 and positions 1 to 3
                                // are reported inserted, pushing the footer to index 4.
                                adapter.notifyItemRangeInserted(size - 1, pageData.list.size + extra)
                                // The re-added footer is redrawn at its new last index to show
                                // Ready or NoMoreData.
                                adapter.notifyItemChanged(activity.items.size - 1)
                                activity.pageData = pageData
                                loading = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each invocation applies the same stored result again.
     */
    override fun invoke() {
        applyResult()
    }
}
