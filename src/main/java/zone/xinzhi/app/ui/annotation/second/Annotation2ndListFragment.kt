/*
 * Shows the notes of one annotation, taken from the hosting activity's intent, in a RecyclerView
 * and lets the user select, export and edit them. The shared items list backs NoteItemAdapter, and
 * the selection, count and export methods read it by filtering for SimpleTextNoteDetailBean
 * entries. Binding exists only between onCreateView and onDestroyView, and onViewCreated must run
 * before any method that touches adapter. While the view exists, the fragment is registered in
 * NoteHandlerRegistry so note edits come back through onEditNoteSuccess. Scroll changes fade a
 * compact title in or out past a height threshold.
 */
package zone.xinzhi.app.ui.annotation.second

import app.adapter.NoteItemAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.holder.AnnotationActionLambda
import app.ui.holder.AnnotationAnimatorListener
import app.ui.holder.AnnotationClickListener
import app.ui.holder.AnnotationServiceLambda
import app.ui.holder.AnnotationViewClickLambda
import app.annotation.ui.AnnotationOptions
import views.ViewFinder
import binding.Annotation2ndListBinding
import app.callback.AppContextNotInitializedException
import app.ui.base.BackgroundTask
import ext.setClick
import export.ExportFormat
import app.ui.callbacks.DispatchCallback
import kotlin.jvm.internal.Ref
import app.content.ui.ContentDataItemType
import I4.ListItem
import app.camera.ActionMenuBuilder
import app.util.NoteHandlerRegistry
import app.util.UiUtils
import I4.DataItemType
import app.content.ui.HeaderItem
import paging.LoadState
import app.result.ResultExtensionsKt.runOnIo
import app.ui.ToastHelper
import coroutine.context.AtomicHelper
import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean
import zone.xinzhi.app.home.view.edit.ITextNoteHandler
import zone.xinzhi.app.home.view.edit.TextNoteParams
import zone.xinzhi.app.home.data.edit.IdeaBean
import zone.xinzhi.app.model.annotation.AnnotationListItemBean
import zone.xinzhi.app.model.annotation.NoteAnnotationPreviewBean
import zone.xinzhi.app.model.common.Sort
import zone.xinzhi.app.model.common.SortBy
import zone.xinzhi.app.model.common.content.ContentBean

class Annotation2ndListFragment : Fragment(),
    View.OnScrollChangeListener,
    AnnotationOptions, ITextNoteHandler {
    /**
     * Rows for the adapter. Only SimpleTextNoteDetailBean entries take part in selection and
     * export, and the filters skip header and other ListItem types.
     */
    @JvmField val items = arrayListOf<ListItem>()
    /**
     * Set in onViewCreated from the intent. loadData finishes the activity while it is null.
     */
    @JvmField var annotation: AnnotationListItemBean? = null
    @JvmField val annotationApi: Lazy<Any?> = lazy(AnnotationServiceLambda.ANNOTATION_API)
    @JvmField val expandHelper: Lazy<Any?> = lazy(AnnotationServiceLambda.COLLECTION_API)
    val resId = 2131558414
    @JvmField val titleHolder = HeaderItem("批注", 2)
    /**
     * Resolved when the fragment is constructed, so the app context must already exist or
     * construction throws AppContextNotInitializedException.
     */
    private val emptyHint: String = (ViewFinder.appContext
        ?: throw AppContextNotInitializedException("AppContext must be initialized before accessing the context."))
        .getString(2131820823)
    private var itemType = ContentDataItemType.CollectionListItemLite
    private var dataType = DataItemType.Unknow
    private var loadState = LoadState.Loading

    /**
     * Stays 0 until onViewCreated converts 56 dp. onScrollChange compares the list's scroll offset
     * against it.
     */
    var scrollThreshold = 0f
    @JvmField var preview: NoteAnnotationPreviewBean? = null
    val animDuration = 200L
    @JvmField val pressedScale = 0.95f
    /**
     * Non-null while a title animation is running. onScrollChange starts a new animation only when
     * this is null, so overlapping animations cannot start.
     */
    @JvmField var scrollAnimator: AnimatorSet? = null
    /**
     * Guards loadData so a second request, such as a swipe refresh, is ignored while one is in
     * flight.
     */
    @JvmField var loading = false
    @JvmField var sort = Sort.Desc
    @JvmField var sortBy = SortBy.CreateTime
    @JvmField var selectionMode = false
    @JvmField var selectionActive = true
    /**
     * Nulled in onDestroyView. Every binding!! use throws if a callback arrives outside the view's
     * lifetime.
     */
    @JvmField var binding: Annotation2ndListBinding? = null
    /**
     * Base colour for the navigation bar. toggleSelectionMode applies it with alpha 0 or 210.
     */
    var navigationBarColor = 0
    /**
     * Assigned in onViewCreated. toggleSelectionMode or onEditNoteSuccess throw
     * UninitializedPropertyAccessException if called before then.
     */
    lateinit var adapter: NoteItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return Annotation2ndListBinding.inflate(inflater)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        // Dropping the binding and unregistering here stops edit callbacks from reaching a
        // fragment that has no views.
        binding = null
        NoteHandlerRegistry.removeHandler(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bean is keyed by its own fully qualified class name in the intent extras.
        val parcelable = activity?.intent
            ?.extras
            ?.getParcelable<AnnotationListItemBean>(AnnotationListItemBean::class.qualifiedName)
        annotation = parcelable
        // With no annotation there is nothing to show, so the screen closes before any view setup.
        if (parcelable == null) {
            activity?.finish()
            return
        }
        binding!!.apply {
            tvTitle.text = parcelable.title
            titleHolder.title = parcelable.title
            navigationBarColor = resources.getColor(2131034944, null)
            scrollThreshold = AtomicHelper.dpToPx(requireContext(), 56)
            ViewCompat.setOnApplyWindowInsetsListener(root, DispatchCallback(this@Annotation2ndListFragment, 4))
            adapter = NoteItemAdapter(items, this@Annotation2ndListFragment)
            recyclerView.adapter = adapter
            recyclerView.setOnScrollChangeListener(this@Annotation2ndListFragment)
            swipeRefresh.setOnRefreshListener(this@Annotation2ndListFragment::loadData)
            // Starts hidden at exactly 0, which is the value onScrollChange checks before fading
            // the title in.
            tvTitle.alpha = 0.0f
            tvTitle.setOnClickListener(AnnotationClickListener(this@Annotation2ndListFragment, 0))
            // The selection bar stays gone until toggleSelectionMode turns selection on.
            groupSelect.visibility = View.GONE
            ivLeft.setClick(AnnotationViewClickLambda(this@Annotation2ndListFragment, 2))
            ivRight.setClick(AnnotationViewClickLambda(this@Annotation2ndListFragment, 3))
            ivSearch.setClick(AnnotationViewClickLambda(this@Annotation2ndListFragment, 4))
            recyclerView.visibility = View.INVISIBLE
            mcvSelectAll.setClick(AnnotationViewClickLambda(this@Annotation2ndListFragment, 5))
            tvAction.setOnClickListener(AnnotationClickListener(this@Annotation2ndListFragment, 1))
            bottomAction1.tvName.setText(2131820619)
            bottomAction1.ivIcon.setImageResource(2131165417)
            bottomAction1.clContainer.setClick(AnnotationViewClickLambda(this@Annotation2ndListFragment, 6))

            bottomAction2.tvName.setText(2131820658)
            bottomAction2.ivIcon.setImageResource(2131165426)
            bottomAction2.clContainer.setClick(AnnotationViewClickLambda(this@Annotation2ndListFragment, 0))

            bottomAction3.tvName.text = UiUtils.createDefaultSpan()
            bottomAction3.ivIcon.setImageResource(2131165420)
            bottomAction3.clContainer.setClick(AnnotationViewClickLambda(this@Annotation2ndListFragment, 1))
        }
        // Registered only after adapter is assigned, so an edit callback cannot reach the lateinit
        // adapter too early.
        NoteHandlerRegistry.addHandler(this)
        loadData()
    }

    /**
     * Also the swipe-refresh callback. The actual fetch runs on the IO dispatcher through runOnIo.
     */
    fun loadData() {
        if (annotation == null) {
            activity?.finish()
            return
        }
        if (loading)
            return
        loading = true
        runOnIo(AnnotationActionLambda(this, 1))
    }

    /**
     * Also true when the list is empty or has no note entries.
     */
    fun noneSelected() = items.none {
        it is SimpleTextNoteDetailBean && it.isSelected
    }

    /**
     * Returns a new list of selected notes in list order. It is empty if nothing is selected.
     */
    fun getSelectedItems(): ArrayList<SimpleTextNoteDetailBean> {
        return items.filter {
            it is SimpleTextNoteDetailBean && it.isSelected
        }.mapTo(ArrayList()) { it as SimpleTextNoteDetailBean }
    }

    /**
     * Builds one menu with four entries, TXT, Markdown, HTML and PDF, and passes the same flags
     * and note to exportNotes with the chosen format.
     */
    fun showExportMenu(
        showEmpty: Boolean,
        showNested: Boolean, selected: SimpleTextNoteDetailBean?
    ) {
        val menu = ActionMenuBuilder(3).build()
        menu.addItem(2131165430, "导出TXT"
        ) { exportNotes(ExportFormat.Txt, showEmpty, showNested, selected) }
        menu.addItem(2131165428, "导出Markdown"
        ) { exportNotes(ExportFormat.Markdown, showEmpty, showNested, selected) }
        menu.addItem(2131165427, "导出Html"
        ) { exportNotes(ExportFormat.Html, showEmpty, showNested, selected) }
        menu.addItem(2131165429, "导出PDF"
        ) { exportNotes(ExportFormat.Pdf, showEmpty, showNested, selected) }
        menu.create().show(parentFragmentManager)
    }

    fun showDelayedToast() {
        // Vibration is skipped when the fragment is detached, but the warning toast still shows.
        context?.let { AtomicHelper.vibrate(it, 100L) }
        ToastHelper.showWarning(2131820829)
    }

    /**
     * showEmpty picks all notes, otherwise only the selected ones. When both flags are false, only
     * the given note's id is exported, so selected must be non-null there. Example: showEmpty
     * false, showNested true, three notes selected gives three ids and Zip; one note keeps the
     * chosen format; none shows a toast and returns.
     */
    fun exportNotes(
        format: ExportFormat,
        showEmpty: Boolean,
        showNested: Boolean, selected: SimpleTextNoteDetailBean?
    ) {
        val notes = if (showEmpty) {
            items.filterIsInstance<SimpleTextNoteDetailBean>()
        } else {
            getSelectedItems()
        }
        // Shared with the export task; switched to Zip when several notes are exported
        val finalFormat = Ref.ObjectRef<ExportFormat>()
        finalFormat.element = format
        val selectedIds: List<String>
        if (!showEmpty && !showNested) {
            selectedIds = arrayListOf(selected!!.id)
        } else {
            selectedIds = notes.map { it.id }
            if (selectedIds.isEmpty()) {
                ToastHelper.showPlainText("导出的内容")
                return
            }
            if (notes.size > 1) {
                finalFormat.element = ExportFormat.Zip
            }
        }
        ToastHelper.showPlainText("请稍后...")
        runOnIo(BackgroundTask(
            this@Annotation2ndListFragment, format,
            selectedIds, finalFormat, 2
        ))
    }

    override fun callJsClient(params: TextNoteParams?, json: List<IdeaBean>?) {
        AtomicHelper.callJsClient(params, json)
    }

    /**
     * Leaving selection mode clears every note's isSelected, so the next entry starts with nothing
     * selected. The adapter then redraws every row for the new mode.
     */
    fun toggleSelectionMode() {
        selectionMode = !selectionMode
        if (!selectionMode) for (item in items) {
            if (item is SimpleTextNoteDetailBean) {
                item.isSelected = false
            }
        }
        adapter.notifyDataSetChanged()
        if (selectionMode) {
            // The bar is made fully transparent while the selection group is visible. On exit,
            // alpha 210 of 255 is restored.
            activity?.window?.navigationBarColor =
                ColorUtils.setAlphaComponent(navigationBarColor, 0)
            selectionActive = true
            binding!!.apply {
                groupSelect.visibility = View.VISIBLE
                topBarRight.visibility = View.INVISIBLE
            }
            // Refreshes the counter right away, which shows the zero-count text after entering.
            updateSelectedCount()
        } else {
            activity?.window?.navigationBarColor =
                ColorUtils.setAlphaComponent(navigationBarColor, 210)
            binding!!.apply {
                groupSelect.visibility = View.GONE
                topBarRight.visibility = View.VISIBLE
            }
        }
        context?.let { AtomicHelper.vibrate(it, 100L) }
    }

    /**
     * Counts selected notes each time it is called. Zero shows a string resource, and three shows
     * "已选 3 项".
     */
    fun updateSelectedCount() {
        val count = items.count { it is SimpleTextNoteDetailBean && it.isSelected }
        binding!!.tvSelectedCount.text = when {
            count == 0 -> getString(2131820925)
            else -> "已选 $count 项"
        }
    }

    /**
     * Nothing to do, since creating a note does not change this list.
     */
    override fun onCreateNoteSuccess(params: TextNoteParams) {
    }

    /**
     * Only the first note with a matching id is updated, copying its card content and quote before
     * redrawing. If no id matches, the list is left unchanged.
     */
    override fun onEditNoteSuccess(params: TextNoteParams, data: ContentBean) {
        AtomicHelper.onEditNoteSuccess(params, data)
        for (item in items) {
            if (item is SimpleTextNoteDetailBean && item.id == data.id) {
                item.cardContent = data.cardContent
                item.quoteString = data.quoteString
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * Direction comes from scrollY minus oldScrollY, and position from the RecyclerView's vertical
     * offset. Example: with a threshold of 168, scrolling down to offset 200 while the title's
     * alpha is 0 runs a 200 ms fade and scale from 0.8 to 1.
     */
    override fun onScrollChange(
        v: View, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
        binding!!.run {
            val offset = recyclerView.computeVerticalScrollOffset()
            val duration = animDuration

            // A zero delta falls into the else branch and is treated like an upward scroll.
            if (scrollY - oldScrollY > 0) {
                if (offset > scrollThreshold && scrollAnimator == null) {
                    // These exact alpha checks mean a title caught mid-fade starts no new
                    // animation.
                    if (tvTitle.alpha == 0f) {
                        scrollAnimator = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(tvTitle, "scaleX", 0.8f, 1f),
                                ObjectAnimator.ofFloat(tvTitle, "scaleY", 0.8f, 1f),
                                ObjectAnimator.ofFloat(tvTitle, "alpha", 0f, 1f)
                            )
                            this.duration = duration
                            addListener(AnnotationAnimatorListener(this@Annotation2ndListFragment, 1))
                            start()
                        }
                    }
                }
            } else {
                // Scrolling back above the threshold reverses the animation, shrinking the title
                // to 0.8 and fading it to alpha 0.
                if (offset < scrollThreshold && scrollAnimator == null) {
                    if (tvTitle.alpha == 1f) {
                        scrollAnimator = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(tvTitle, "scaleX", 1f, 0.8f),
                                ObjectAnimator.ofFloat(tvTitle, "scaleY", 1f, 0.8f),
                                ObjectAnimator.ofFloat(tvTitle, "alpha", 1f, 0f)
                            )
                            this.duration = duration
                            addListener(AnnotationAnimatorListener(this@Annotation2ndListFragment, 0))
                            start()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val defaultZero = 0
    }
}
