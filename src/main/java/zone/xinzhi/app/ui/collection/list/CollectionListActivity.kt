/*
 * Drives a paged, drag-sortable list backed by the shared items list, and swaps it for an empty
 * state once nothing is left. setupContent starts the first-page request. The scroll listener and
 * the companion loadNextPage fetch further pages on IO tasks, and while the loading flag is set,
 * further requests return at once. The adapter, the drag callback and the paging listener all read
 * the same items list. The activity publishes itself in ActivityRefs from onBindingReady until
 * onDestroy.
 */
package zone.xinzhi.app.ui.collection.list

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.EdgeToEdgeActivity
import binding.CollectionListActivityBinding
import app.ui.callbacks.CollectionListAnimatorListener
import app.ui.callbacks.CollectionListCallback
import app.ui.callbacks.CollectionListClickListener
import app.ui.callbacks.CollectionListItemAdapter
import app.ui.callbacks.DispatchCallback
import app.dispatch.DispatchTask
import app.ui.callbacks.SortTouchCallback
import I4.DataItemType
import I4.ListItem
import I4.PagingScrollListener
import app.collection.CollectionSortHandler
import app.ui.callbacks.CollectionListRefreshTask
import paging.LoadState
import paging.LoadStateHolder
import app.util.ActivityRefs
import repository.CollectionRepository
import app.home.callback.CollectionSheetLambda
import app.result.ResultExtensionsKt.runOnIo
import zone.xinzhi.app.R
import zone.xinzhi.app.model.common.PageData

class CollectionListActivity : EdgeToEdgeActivity() {

    /**
     * Assigned in onBindingReady. loadNextPage and removeItem use it, so they must not run before
     * the binding is ready.
     */
    lateinit var adapter: CollectionListItemAdapter
    /**
     * The same list instance is handed to the adapter, SortTouchCallback and PagingScrollListener,
     * so any change to it has to be followed by an adapter notification to keep the view in step.
     */
    @JvmField val items = ArrayList<ListItem>()
    /**
     * Null until a page has been received; loadNextPage treats null as "nothing to continue from"
     * and falls back to the first-page request.
     */
    @JvmField var pageData: PageData<*>? = null
    /**
     * Set to true before a request is queued; while it is true, both request methods return
     * without doing anything.
     */
    @JvmField var loading = false

    @JvmField val repository = CollectionRepository
    /**
     * The list shrinks to this scale in showEmptyView, and the empty view grows from it.
     */
    val scaleFactor = 0.95f

    @JvmField val pagingState = LoadStateHolder()

    /**
     * Casts the base class binding; callers dereference it with !!, so they assume the binding
     * already exists.
     */
    val collectionListActivityBinding: CollectionListActivityBinding?
        get() = binding as CollectionListActivityBinding?

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun requestFirstPage(activity: CollectionListActivity) {
            // The flag is set before runOnIo, so a second call made while the request is marked in
            // progress is dropped rather than queued twice.
            if (activity.loading) return

            activity.loading = true
            runOnIo(CollectionListRefreshTask(activity, 15))
        }

        @JvmStatic
        fun loadNextPage(activity: CollectionListActivity) {
            val currentPage = activity.pageData

            // With no earlier page there is nothing to page from, so the call becomes a first-page
            // request, which applies its own loading guard.
            if (currentPage == null) {
                requestFirstPage(activity)
                return
            }

            if (activity.loading) return

            activity.loading = true
            // The state changes and the last row is rebound before the task is queued, so that row
            // can show the loading state straight away.
            activity.pagingState.state = LoadState.Loading
            activity.adapter.notifyItemChanged(activity.items.size - 1)

            // The task receives the activity together with the current page object.
            runOnIo(DispatchTask(activity, 13, currentPage))
        }
    }

    val itemClickListener = CollectionSortHandler(this)

    override fun createBinding(): CollectionListActivityBinding =
        CollectionListActivityBinding.inflate(layoutInflater)

    override fun setupContent() {
        requestFirstPage(this)
    }

    override fun applyInsets(
        rootView: View,
        insets: WindowInsetsCompat,
    ) {
        val binding = collectionListActivityBinding!!
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        rootView.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = 0,
        )

        // Side and top insets pad the root, but the bottom inset goes onto the list alone, so the
        // list's content ends above the navigation bar while the root keeps no bottom padding.
        binding.recyclerView.setPadding(0, 0, 0, systemBars.bottom)

        window.navigationBarColor = getColor(R.color.printBorder)
    }

    override fun onBindingReady() {
        val binding = collectionListActivityBinding!!
        // The touch helper is built first because the adapter takes it as an argument; it is
        // attached to the RecyclerView only after the adapter is set.
        val touchCallback = SortTouchCallback(items, itemClickListener)
        val touchHelper = ItemTouchHelper(touchCallback)

        adapter =
            CollectionListItemAdapter(items, CollectionListCallback(this, 0), touchHelper, CollectionListCallback(this, 1), CollectionSheetLambda(this, 3))
        binding.recyclerView.adapter = adapter

        // The listener shares the items list and calls loadNextPage when it asks for more, which
        // goes through the same loading guard.
        binding.recyclerView.addOnScrollListener(
            PagingScrollListener(
                items = items,
                layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager,
                onLoadmore = { loadNextPage(this) },
            ),
        )

        touchHelper.attachToRecyclerView(binding.recyclerView)

        binding.btnAdd.setOnClickListener(CollectionListClickListener(this, 1))
        binding.btnBack.setOnClickListener(CollectionListClickListener(this, 0))

        binding.refreshLayout.setOnRefreshListener(DispatchCallback(this, 0))

        binding.tvTitle.setOnClickListener(CollectionListClickListener(this, 2))

        // Cleared again in onDestroy, before super.onDestroy runs.
        ActivityRefs.collectionActivity = this
    }

    fun showEmptyView() {
        val binding = collectionListActivityBinding!!
        // An empty view that is already visible returns early, so repeated calls never restart the
        // crossfade.
        if (binding.emptyState.container.visibility == View.VISIBLE) {
            return
        }

        binding.emptyState.container.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()

        val listScaleX =
            ObjectAnimator.ofFloat(binding.recyclerView, "scaleX", 1f, scaleFactor)
        val listScaleY =
            ObjectAnimator.ofFloat(binding.recyclerView, "scaleY", 1f, scaleFactor)
        val listAlpha =
            ObjectAnimator.ofFloat(binding.recyclerView, "alpha", 1f, 0f)

        val emptyScaleX =
            ObjectAnimator.ofFloat(binding.emptyState.container, "scaleX", scaleFactor, 1f)
        val emptyScaleY =
            ObjectAnimator.ofFloat(binding.emptyState.container, "scaleY", scaleFactor, 1f)
        val emptyAlpha =
            ObjectAnimator.ofFloat(binding.emptyState.container, "alpha", 0f, 1f)

        // For 300 ms, the list scales from 1 to 0.95 and fades from 1 to 0 while the empty
        // container scales from 0.95 to 1 and fades in from 0.
        animatorSet.playTogether(
            listScaleX,
            listScaleY,
            listAlpha,
            emptyScaleX,
            emptyScaleY,
            emptyAlpha,
        )

        animatorSet.duration = 300
        animatorSet.addListener(
            CollectionListAnimatorListener(
                this,
                0,
            ),
        )
        animatorSet.start()
    }

    /**
     * Example: three items where only position 1 is a lite item; removing position 1 finds no
     * other lite item, so all three are cleared and the empty view is shown. With four or more
     * items, the row is simply removed.
     */
    fun removeItem(position: Int) {
        // With only a few items left, the list is cleared when no other lite item remains
        if (items.size <= 3) {
            val hasLiteItem = items.withIndex().any { (i, item) ->
                i != position && item.dataItemType == DataItemType.CollectionListItemLite
            }

            if (!hasLiteItem) {
                items.clear()
                showEmptyView()
                return
            }
        }

        items.removeAt(position)
        // Only this path notifies a single removal; the cleared path hands over to showEmptyView
        // instead.
        adapter.notifyItemRemoved(position)
    }

    override fun onDestroy() {
        ActivityRefs.collectionActivity = null
        super.onDestroy()
    }
}
