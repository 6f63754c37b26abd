/*
 * Shows a paged list of subscription entries with an empty view, pull-to-refresh, and a title that
 * fades in once the list scrolls past a threshold. The first page is fetched from onViewCreated,
 * and again on resume while the empty view is visible. Further pages come through
 * PagingScrollListener, and the loading flag makes repeated calls return at once. onScrollChange
 * compares the list's scroll offset with scrollThreshold and starts at most one title animation at
 * a time, tracked in scrollAnimator. Popup menu clicks show one of two fragments on the child
 * fragment manager.
 */
package zone.xinzhi.app.ui.subscription.list

import app.adapter.NoteItemAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.api.SubscribeApi
import binding.ActivityBinding
import app.ui.callbacks.DispatchCallback
import app.content.ui.HeaderItem
import ext.onClick
import androidx.appcompat.widget.PopupMenu
import I4.ListItem
import I4.PagingScrollListener
import app.ui.mail.ScreenCallbacks
import app.network.MainApiClient
import paging.LoadState
import paging.LoadStateHolder
import app.ui.subscription.PageLoadAction
import app.ui.subscription.SubListAnimatorListener
import app.ui.subscription.SubListClickListener
import app.ui.subscription.InitialLoadAction as SubListLoadAction
import app.ui.subscription.SubListOptions as SubListScreen
import app.ui.subscription.ViewClickHandler
import app.result.ResultExtensionsKt.runOnIo
import app.ui.ToastHelper
import coroutine.context.AtomicHelper
import app.ui.verification.VerificationFragment
import zone.xinzhi.app.R
import zone.xinzhi.app.model.common.PageData

class SubListFragment :
    Fragment(),
    PopupMenu.OnMenuItemClickListener,
    View.OnScrollChangeListener,
    SubListScreen {
    /**
     * Set in onCreateView. Every getter below dereferences it with !!, so they can only be called
     * once the view has been created.
     */
    @JvmField var binding: ActivityBinding? = null
    private lateinit var adapter: NoteItemAdapter

    /**
     * Created from the shared client's api when the fragment instance is constructed.
     */
    @JvmField val apiService = MainApiClient.api.create(SubscribeApi::class.java)

    /**
     * Null until a page arrives. Unlike the collection activity, loadNextPage simply returns while
     * it is null instead of requesting a first page.
     */
    @JvmField var pageData: PageData<*>? = null
    @JvmField var loading = false

    /**
     * This one list is shared by NoteItemAdapter and the paging listener, so both always see the
     * same entries.
     */
    @JvmField val items = ArrayList<ListItem>()
    @JvmField val scaleFactor = 0.95f
    /**
     * Duration in milliseconds of both the fade-in and the fade-out of the title.
     */
    val animationDuration = 200L

    @JvmField val headerLayoutId = R.layout.fragment_sub_list

    /**
     * Filled in onViewCreated. Offsets above it while scrolling down fade the title in; offsets
     * below it while scrolling up fade it out.
     */
    var scrollThreshold = 0f
    /**
     * While this is non-null, onScrollChange starts no new title animation.
     */
    @JvmField var scrollAnimator: AnimatorSet? = null

    /**
     * Its title is filled in onViewCreated, next to the visible title text.
     */
    @JvmField val titleState = HeaderItem(null, 1)

    @JvmField val pagingState = LoadStateHolder()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val newBinding = ActivityBinding.inflate(inflater)
        binding = newBinding
        return newBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Coming back to the fragment refetches only while the empty view is showing; a visible
        // list is left as it is.
        if (getEmptyView().visibility == View.VISIBLE) {
            fetchSubList()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(getRecyclerView(), DispatchCallback(this, 7))

        // Holds whatever AtomicHelper.dpToPx returns for 56 with this context, compared against
        // raw scroll offsets.
        scrollThreshold = AtomicHelper.dpToPx(requireContext(), 56)

        titleState.title = getString(R.string.tab_subscription)
        getTitleView().setText(R.string.tab_subscription)
        getRecyclerView().setOnScrollChangeListener(this)
        // The title starts fully transparent, so the first fade-in's exact alpha == 0 check can
        // pass.
        getTitleView().alpha = 0f
        getTitleView().setOnClickListener(SubListClickListener(this, 0))

        adapter = NoteItemAdapter(items, this)
        getRecyclerView().adapter = getAdapter()

        getRecyclerView().addOnScrollListener(
            PagingScrollListener(
                items = items,
                layoutManager = getRecyclerView().layoutManager as LinearLayoutManager,
                onLoadmore = SubListLoadAction(this, 1),
            ),
        )

        getRefreshLayout().setOnRefreshListener(DispatchCallback(this, 2))

        binding!!.tvTitle.setText(R.string.tab_subscription)
        binding!!.tvEmptyHint.setText(R.string.tab_subscription)

        // Both the empty view and the list stay hidden until the first load has run.
        getEmptyView().visibility = View.INVISIBLE
        getRecyclerView().visibility = View.INVISIBLE

        binding!!.ivMenu.setOnClickListener(SubListClickListener(this, 1))
        binding!!.ivAdd.setOnClickListener(SubListClickListener(this, 2))

        binding!!.tvSubViaCode.onClick(ViewClickHandler(this, 0))

        binding!!.tvSubViaEmail.onClick(ViewClickHandler(this, 1))

        fetchSubList()
    }

    fun fetchSubList() {
        // The flag is set before the task is queued, so a second call while a load is marked in
        // progress does nothing.
        if (loading) return
        loading = true

        runOnIo(SubListLoadAction(this, 0))
    }

    fun getAdapter() = adapter

    fun getEmptyView() = binding!!.clEmpty

    fun getRecyclerView() = binding!!.rv

    fun getRefreshLayout() = binding!!.srl

    fun getTitleView() = binding!!.tvTitle

    fun loadNextPage() {
        // With no page yet, or a load already in progress, the call returns without changing any
        // state.
        val data = pageData ?: return
        if (loading) return
        loading = true

        pagingState.state = LoadState.Loading
        // The last row is rebound after the state change so it can show the loading state before
        // the request runs.
        getAdapter().notifyItemChanged(items.size - 1)

        runOnIo(PageLoadAction(this, data, 2))
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item is reported as unhandled. Every other id, including unknown ones that only
        // show a toast, returns true.
        if (item == null) {
            return false
        }
        when (item.itemId) {
            R.id.menu_settings -> VerificationFragment(false).show(childFragmentManager, "")
            R.id.menu_logout -> ScreenCallbacks().show(childFragmentManager, "")
            else -> ToastHelper.showDefault()
        }
        return true
    }

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // The decision uses the list's own computed offset, not the scrollY argument; only the
        // difference of the arguments sets the direction.
        val scrollOffset = getRecyclerView().computeVerticalScrollOffset()

        // Example: if scrollThreshold were 168 and the offset 200 while scrolling down, a
        // transparent title with no running animation fades in. Scrolling back up to an offset of
        // 100 with the title at alpha 1 fades it out.
        if (scrollY - oldScrollY > 0) {
            if (scrollOffset > scrollThreshold &&
                scrollAnimator == null &&
                getTitleView().alpha == 0f
            ) {
                startFadeInAnimation()
            }
        } else {
            if (scrollOffset < scrollThreshold &&
                scrollAnimator == null &&
                getTitleView().alpha == 1f
            ) {
                startFadeOutAnimation()
            }
        }
    }

    private fun startFadeInAnimation() {
        val fadeInAnimatorSet = AnimatorSet()

        val titleScaleX =
            ObjectAnimator.ofFloat(getTitleView(), "scaleX", 0.8f, 1f)
        val titleScaleY =
            ObjectAnimator.ofFloat(getTitleView(), "scaleY", 0.8f, 1f)
        val titleAlpha =
            ObjectAnimator.ofFloat(getTitleView(), "alpha", 0f, 1f)

        fadeInAnimatorSet.playTogether(
            titleScaleX,
            titleScaleY,
            titleAlpha,
        )

        fadeInAnimatorSet.duration = animationDuration
        fadeInAnimatorSet.addListener(
            SubListAnimatorListener(this, 3),
        )
        fadeInAnimatorSet.start()

        // Stored only after start(); from then on, it blocks further title animations until it is
        // cleared.
        scrollAnimator = fadeInAnimatorSet
    }

    private fun startFadeOutAnimation() {
        val fadeOutAnimatorSet = AnimatorSet()

        val titleScaleX =
            ObjectAnimator.ofFloat(getTitleView(), "scaleX", 1f, 0.8f)
        val titleScaleY =
            ObjectAnimator.ofFloat(getTitleView(), "scaleY", 1f, 0.8f)
        val titleAlpha =
            ObjectAnimator.ofFloat(getTitleView(), "alpha", 1f, 0f)

        fadeOutAnimatorSet.playTogether(
            titleScaleX,
            titleScaleY,
            titleAlpha,
        )

        fadeOutAnimatorSet.duration = animationDuration
        fadeOutAnimatorSet.addListener(
            SubListAnimatorListener(this, 2),
        )
        fadeOutAnimatorSet.start()

        scrollAnimator = fadeOutAnimatorSet
    }
}
