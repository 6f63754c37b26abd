/*
 * Shows a paged list of content items and an edit mode for selecting them. onViewCreated attaches
 * a NoteItemAdapter over the shared items list. PagingScrollListener calls loadMore and
 * swipe-to-refresh calls startLoading; both set loading and hand the work to runOnIo
 * continuations. toggleEditMode controls canSelect and the selection getters. Between onStart and
 * onStop the fragment is registered with NoteHandlerRegistry, and onEditNoteSuccess swaps the
 * edited note into items.
 */
package app.content.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.NoteItemAdapter
import I4.PagingScrollListener
import paging.LoadState
import paging.LoadStateHolder
import app.result.ResultExtensionsKt.runOnFragmentActivity
import app.result.ResultExtensionsKt.runOnIo
import app.util.NoteHandlerRegistry
import coroutine.context.AtomicHelper
import zone.xinzhi.app.home.data.edit.IdeaBean
import zone.xinzhi.app.home.view.edit.ITextNoteHandler
import zone.xinzhi.app.home.view.edit.TextNoteParams
import zone.xinzhi.app.model.common.PageData
import zone.xinzhi.app.model.common.content.ContentBean

abstract class BaseContentFragment : Fragment(), ContentActionListener, ITextNoteHandler {
    /**
     * Created in onViewCreated, so loadMore, toggleEditMode, animateOverlay or onEditNoteSuccess
     * called before then throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: NoteItemAdapter
    /**
     * While true, startLoading and loadMore return without doing anything, so neither starts a
     * second request.
     */
    @JvmField var loading = false
    @JvmField var pageData: PageData<*>? = null

    /**
     * The adapter and PagingScrollListener are given this same instance, so any change to it needs
     * a matching adapter notify call.
     */
    @JvmField val items = ArrayList<ContentItem>()

    /**
     * 标记是否处于编辑模式
     */
    var editMode = false
        private set

    @JvmField val collapseScale = .95f
    @JvmField val animationDuration = 200L

    abstract val swipeRefresh: SwipeRefreshLayout
    abstract val recyclerView: RecyclerView
    abstract val overlayView: ConstraintLayout

    /**
     * Builds a new list on each call. The ContentBean cast holds because selectedEditableItems
     * keeps only ContentBean items. Example: a selected SuperLink A and a selected bean of another
     * type give [A.id].
     */
    val selectedIds: ArrayList<String?>
        get() {
            val editableItems = selectedEditableItems
            return ArrayList(editableItems.map {
                (it as ContentBean).id
            })
        }
    val selectedEditableItems: ArrayList<ContentItem>
        get() {
            // Only SuperRichText and SuperLink beans count; any other item is left out even when
            // isSelected is true.
            fun ContentItem.isEditable(): Boolean {
                return this is ContentBean && (contentDataItemType == ContentDataItemType.SuperRichText
                        || contentDataItemType == ContentDataItemType.SuperLink)
            }

            return items.filterTo(ArrayList()) {
                it.isEditable() && it.isSelected
            }
        }

    @JvmField val loadState = LoadStateHolder()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = NoteItemAdapter(items, this)
        recyclerView.adapter = adapter
        // The cast needs recyclerView to already have a LinearLayoutManager, otherwise it throws
        // ClassCastException.
        val scrollListener = PagingScrollListener(
            items,
            recyclerView.layoutManager as LinearLayoutManager
        ) {
            loadMore()
        }
        recyclerView.addOnScrollListener(scrollListener)
        swipeRefresh.setOnRefreshListener {
            startLoading()
        }
    }

    open val isRefreshEnabled: Boolean
        get() = true

    override fun createViewHolder(view: View): RecyclerView.ViewHolder? {
        return null
    }

    override fun getItemCount(): Int {
        return 0
    }

    final override fun onViewBound(view: View) {
        loadMore()
    }

    /**
     * Unlike loadMore, it needs no pageData and leaves loadState unchanged.
     */
    fun startLoading() {
        if (loading) {
            return
        }
        loading = true
        // RefreshContinuation fetches the first page and LoadPageContinuation puts it in items.
        runOnIo(RefreshContinuation(this, 0))
    }

    abstract fun buildPageData(): PageData<*>?
    abstract fun fetchPageData(start: Int, count: Int): PageData<*>?

    /**
     * 加载更多数据
     */
    fun loadMore() {
        val pageData = pageData ?: return

        if (loading) {
            return
        }

        loading = true
        loadState.state = LoadState.Loading
        // Redraws the last position after loadState changes, so the row bound there picks up
        // Loading.
        adapter.notifyItemChanged(items.size - 1)
        // Asks for the next page with the same size, e.g. page 2 of size 20 requests
        // fetchPageData(3, 20); LoadPageContinuation appends it to items.
        runOnIo(LoadPageContinuation(this, pageData, 2))
    }

    /**
     * Checks every item, not only editable ones, so a selected non-editable item makes this false
     * while selectedIds is empty.
     */
    val isNoneSelected get() = items.none { it.isSelected }

    open fun getSelectedItem(): ContentItem? {
        return null
    }

    override fun onStart() {
        super.onStart()
        NoteHandlerRegistry.addHandler(this)
    }

    /**
     * Final so subclasses cannot skip removing the handler registered in onStart.
     */
    final override fun onStop() {
        NoteHandlerRegistry.removeHandler(this)
        super.onStop()
    }

    fun toggleEditMode() {
        this.editMode = !editMode
        // Only leaving edit mode clears selections; entering it keeps the isSelected values the
        // items already have.
        if (!editMode) {
            items.forEach {
                if (it is ContentBean) {
                    it.isSelected = false
                }
            }
        }

        // Full rebind, because the editMode flip can change how every row draws its selection.
        adapter.notifyDataSetChanged()
        onEditModeChanged(editMode)

        // context is null while the fragment is detached, and then the 100 ms vibration is
        // skipped.
        val context = context
        if (context != null) AtomicHelper.vibrate(context, 100L)
    }

    abstract fun onEditModeChanged(editMode: Boolean)

    /**
     * 显示 [overlayView]，[show] 为 true 时带动画并隐藏列表
     */
    fun animateOverlay(show: Boolean) {
        val overlay = overlayView
        // Once the overlay is visible, later calls return here, so it is shown at most once until
        // something else hides it.
        if (overlay.isVisible) {
            // view已经显示
            return
        }

        // show only chooses whether to animate. False reaches the end state at once, with full
        // alpha and scale and the list hidden. True animates to that same state.
        if (!show) {
            adapter.notifyDataSetChanged()
            overlay.visibility = View.VISIBLE
            overlay.alpha = 1f
            overlay.scaleX = 1f
            overlay.scaleY = 1f
            recyclerView.visibility = View.INVISIBLE
            return
        }

        overlay.visibility = View.VISIBLE
        // Over 300 ms the list shrinks to collapseScale (0.95) and fades out, while the overlay
        // grows from 0.95 to 1 and fades in.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(recyclerView, "scaleX", 1f, collapseScale),
                ObjectAnimator.ofFloat(recyclerView, "scaleY", 1f, collapseScale),
                ObjectAnimator.ofFloat(recyclerView, "alpha", 1f, .0f),
                ObjectAnimator.ofFloat(overlay, "scaleX", collapseScale, 1f),
                ObjectAnimator.ofFloat(overlay, "scaleY", collapseScale, 1f),
                ObjectAnimator.ofFloat(overlay, "alpha", .0f, 1f)
            )
            duration = 300L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The list is hidden only after the animation, so it stays visible while it
                    // fades.
                    recyclerView.visibility = View.INVISIBLE
                }
            })
        }.start()
    }

    final override fun canSelect(): Boolean {
        return editMode
    }

    open fun isSelectable(): Boolean {
        return true
    }

    override fun onSelectionChanged(bean: ContentBean) {

    }

    override fun onMenuItemClick(id: Int, bean: ContentBean) {
    }

    override fun onCreateNoteSuccess(params: TextNoteParams) {
    }

    /**
     * After forwarding to AtomicHelper, the new bean replaces the first ContentBean with the same
     * id and only that row is redrawn. If no item matches, items stays unchanged.
     */
    final override fun onEditNoteSuccess(params: TextNoteParams, data: ContentBean) {
        AtomicHelper.onEditNoteSuccess(params, data)
        val index = items.indexOfFirst { it is ContentBean && it.id == data.id }
        if (index < 0) return

        items[index] = data
        adapter.notifyItemChanged(index)
    }

    final override fun callJsClient(params: TextNoteParams, moreData: List<IdeaBean>) {
        AtomicHelper.callJsClient(params, moreData)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
