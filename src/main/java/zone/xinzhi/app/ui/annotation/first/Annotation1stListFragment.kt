/*
 * Shows the user's annotations as a paged RecyclerView with pull-to-refresh, a select mode for
 * batch export and deletion, and a back-to-top button that fades in and out as the list scrolls.
 * onCreateView builds the ListBinding by hand. onViewCreated wires the adapter, the paging scroll
 * listener and the toolbar and action clicks, publishes the fragment through ActivityRefs and
 * NoteHandlerRegistry, and starts the first load. refresh and loadMore share the loading flag and
 * return at once while it is set, then hand their work to runOnIo through callback objects that
 * hold this fragment. The items list is shared with the adapter and the paging listener, and
 * selection lives on each AnnotationListItemBean, so the selection helpers rescan that list.
 */
package zone.xinzhi.app.ui.annotation.first

import app.content.ui.HeaderItem

import app.insets.RefreshTask

import app.ui.ToastHelper

import layouts.ActionItemBinding
import binding.ListBinding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView

import reflect.internal.ObjectBox

import app.result.ResultExtensionsKt.runOnIo

import paging.LoadState
import paging.LoadStateHolder

import export.ExportFormat

import annotation.first.callbacks.ClickListener
import annotation.first.callbacks.DeleteClickListener
import annotation.first.callbacks.PresenterFactory
import annotation.first.callbacks.AnnotationListLambda
import annotation.first.callbacks.FadeOutAnimatorListener
import annotation.first.callbacks.PageLoadLambda
import annotation.first.callbacks.ToolbarClickLambda
import annotation.first.callbacks.ExportFormatLambda
import annotation.first.callbacks.AnnotationAdapter
import annotation.first.callbacks.ActionHost
import annotation.first.callbacks.AnnotationViewHolder
import navigation.openAnnotationDetail

import zone.xinzhi.app.home.view.edit.ITextNoteHandler
import zone.xinzhi.app.home.view.edit.TextNoteParams
import zone.xinzhi.app.home.data.edit.IdeaBean
import zone.xinzhi.app.model.common.content.ContentBean
import zone.xinzhi.app.model.annotation.AnnotationListItemBean
import zone.xinzhi.app.model.common.PageData
import zone.xinzhi.app.model.common.Sort
import zone.xinzhi.app.model.common.SortBy

import app.annotation.ExportToDownloadsTask
import app.home.callback.DismissDialogListener
import app.camera.ActionMenuBuilder
import app.ui.callbacks.DispatchCallback
import app.util.UiUtils
import app.util.ActivityRefs
import app.util.NoteHandlerRegistry
import coroutine.context.AtomicHelper
import util.ViewUtils
import I4.PagingScrollListener
import I4.ListItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Acts as its own scroll-change listener for the back-to-top button, as the ActionHost handed to
 * AnnotationAdapter, and as a note handler that reloads the list after a note is created.
 */
class Annotation1stListFragment : Fragment(), View.OnScrollChangeListener, ActionHost, ITextNoteHandler {

  /**
   * Set in onCreateView and nulled in onDestroyView; every binding!! access assumes the view
   * exists, so a call after onDestroyView throws NullPointerException.
   */
  @JvmField var binding: ListBinding? = null
  /**
   * Built by the PresenterFactory initializer on first access, not when the fragment is
   * constructed.
   */
  @JvmField val presenter: Lazy<Any> = lazy(PresenterFactory.INSTANCE)
  /**
   * Holds the running back-to-top fade; onScrollChange starts a new one only while this is null,
   * so two fades never overlap.
   */
  @JvmField var scrollAnimator: AnimatorSet? = null
  /**
   * Backing list shared with the adapter and PagingScrollListener; it mixes row types, and the
   * selection helpers only look at AnnotationListItemBean entries.
   */
  @JvmField val items = ArrayList<ListItem>()
  lateinit var adapter: AnnotationAdapter
  /**
   * Paging state for the next page; loadMore does nothing while this is null.
   */
  @JvmField var pageData: PageData<*>? = null
  /**
   * Guards against overlapping loads: refresh and loadMore set it and return early while it is
   * true.
   */
  @JvmField var loading: Boolean = false
  /**
   * The scale that showBottomBar shrinks the list to and grows the content container from.
   */
  @JvmField val pressedScale = 0.95f
  /**
   * Length of each back-to-top fade in milliseconds.
   */
  val animDuration = 200L
  /**
   * Written by onOptionClick, which then rebinds every row.
   */
  @JvmField var listLayout: Boolean = false
  /**
   * Changes what a row tap does; flipped only by toggleSelectMode.
   */
  @JvmField var selectMode: Boolean = false
  @JvmField val annotationType: HeaderItem = HeaderItem("批注", 2)
  /**
   * loadMore sets this to Loading and rebinds the last row so it can show the state.
   */
  @JvmField val loadStatus = LoadStateHolder()
  /**
   * 56dp converted to pixels in onViewCreated, e.g. 168px at density 3; the back-to-top button
   * appears past this scroll offset.
   */
  var scrollThreshold: Float = 0f
  @JvmField var needsRefresh: Boolean = true
  /**
   * Base navigation bar color; select mode writes it back with alpha 0, and leaving select mode
   * uses alpha 210.
   */
  var navBarColor: Int = 0
  @JvmField var sort: Sort = Sort.Desc
  @JvmField var sortBy: SortBy = SortBy.UpdateTime
  /**
   * Consumed in onResume: one reload, then cleared.
   */
  var pendingReload: Boolean = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with no parent and attachToRoot false, so the fragment machinery attaches the
    // returned root.
    val view = inflater.inflate(2131427418, null, false)
    // Looks up every view of the layout; the first missing one aborts with its id
    var missingId = 2131230839
    val leftActionView = ViewBindings.findChildViewById<View>(view, 2131230839)
    if (leftActionView != null) {
      val leftAction = ActionItemBinding.bind(leftActionView)
      missingId = 2131230840
      val rightActionView = ViewBindings.findChildViewById<View>(view, 2131230840)
      if (rightActionView != null) {
        val rightAction = ActionItemBinding.bind(rightActionView)
        missingId = 2131230902
        val clContent = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131230902)
        if (clContent != null) {
          missingId = 2131230925
          val clTopBar = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131230925)
          if (clTopBar != null) {
            missingId = 2131230926
            val clHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131230926)
            if (clHeader != null) {
              missingId = 2131231169
              if (ViewBindings.findChildViewById<ImageView>(view, 2131231169) != null) {
                missingId = 2131231182
                val ivLeft = ViewBindings.findChildViewById<ImageView>(view, 2131231182)
                if (ivLeft != null) {
                  missingId = 2131231195
                  val ivRight = ViewBindings.findChildViewById<ImageView>(view, 2131231195)
                  if (ivRight != null) {
                    missingId = 2131231196
                    val ivSearch = ViewBindings.findChildViewById<ImageView>(view, 2131231196)
                    if (ivSearch != null) {
                      missingId = 2131231224
                      val clSelectBar = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231224)
                      if (clSelectBar != null) {
                        missingId = 2131231269
                        val mcvSelectAll = ViewBindings.findChildViewById<MaterialCardView>(view, 2131231269)
                        if (mcvSelectAll != null) {
                          missingId = 2131231394
                          val rvList = ViewBindings.findChildViewById<RecyclerView>(view, 2131231394)
                          if (rvList != null) {
                            missingId = 2131231427
                            val groupSelect = ViewBindings.findChildViewById<Group>(view, 2131231427)
                            if (groupSelect != null) {
                              missingId = 2131231461
                              val srlRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131231461)
                              if (srlRefresh != null) {
                                missingId = 2131231561
                                val tvAction = ViewBindings.findChildViewById<TextView>(view, 2131231561)
                                if (tvAction != null) {
                                  missingId = 2131231567
                                  if (ViewBindings.findChildViewById<TextView>(view, 2131231567) != null) {
                                    missingId = 2131231604
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131231604)
                                    if (tvTitle != null) {
                                      missingId = 2131231605
                                      val tvSelectCount = ViewBindings.findChildViewById<TextView>(view, 2131231605)
                                      if (tvSelectCount != null) {
                                        missingId = 2131231622
                                        val tvBackTop = ViewBindings.findChildViewById<TextView>(view, 2131231622)
                                        if (tvBackTop != null) {
                                          missingId = 2131231637
                                          if (ViewBindings.findChildViewById<View>(view, 2131231637) != null) {
                                            missingId = 2131231638
                                            if (ViewBindings.findChildViewById<View>(view, 2131231638) != null) {
                                              // The layout root must be a ConstraintLayout,
                                              // otherwise this cast throws ClassCastException.
                                              val root = view as ConstraintLayout
                                              // Arguments are positional and must follow the
                                              // ListBinding constructor order.
                                              binding = ListBinding(
                                                root,
                                                leftAction,
                                                rightAction,
                                                clContent,
                                                clTopBar,
                                                clHeader,
                                                ivLeft,
                                                ivRight,
                                                ivSearch,
                                                clSelectBar,
                                                mcvSelectAll,
                                                rvList,
                                                groupSelect,
                                                srlRefresh,
                                                tvAction,
                                                tvTitle,
                                                tvSelectCount,
                                                tvBackTop
                                              )
                                              return root
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the numeric id into its resource name for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroy() {
    // Registered in onViewCreated; unregistering here drops the registry's reference before the
    // fragment goes away.
    NoteHandlerRegistry.removeHandler(this)
    super.onDestroy()
  }

  override fun onDestroyView() {
    binding = null
    // Clears the static pointer set at the end of onViewCreated so it does not outlive the view.
    ActivityRefs.annotationFragment = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Cleared before refreshing so the reload happens once per request.
    if (pendingReload) {
      pendingReload = false
      refresh()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    navBarColor = resources.getColor(2131034944, null)
    // Depends on the activity's display density, so it is computed here rather than as a field
    // initializer.
    scrollThreshold = AtomicHelper.dpToPx(requireActivity(), 56)
    // Window insets are handled by DispatchCallback in mode 3.
    ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, DispatchCallback(this, 3))
    adapter = AnnotationAdapter(items, this)
    binding!!.rvList.adapter = adapter
    // The paging listener reads the shared items and the layout manager to decide when to load
    // more; the cast requires rvList to already use a LinearLayoutManager, since none is set here.
    binding!!.rvList.addOnScrollListener(
      PagingScrollListener(
        items,
        binding!!.rvList.layoutManager as LinearLayoutManager,
        AnnotationListLambda(this, 3)
      )
    )
    // Two separate hooks: the scroll listener above drives paging, and this one drives the
    // back-to-top fades.
    binding!!.rvList.setOnScrollChangeListener(this)
    binding!!.srlRefresh.setOnRefreshListener { refresh() }
    // onScrollChange tests alpha for exactly 0 or 1, so this starting value lets the first fade-in
    // fire.
    binding!!.tvBackTop.alpha = 0.0f
    binding!!.tvBackTop.setOnClickListener(ClickListener(this, 0))
    binding!!.groupSelect.visibility = View.GONE
    // ToolbarClickLambda dispatches on its index; 0 through 5 are spread over the top bar icons,
    // select-all and the two bottom actions.
    ViewUtils.onClick(binding!!.ivLeft, ToolbarClickLambda(this, 2))
    ViewUtils.onClick(binding!!.ivRight, ToolbarClickLambda(this, 3))
    ViewUtils.onClick(binding!!.ivSearch, ToolbarClickLambda(this, 4))
    // Content and list both start hidden; showBottomBar reveals clContent with an animation.
    binding!!.clContent.visibility = View.INVISIBLE
    binding!!.rvList.visibility = View.INVISIBLE
    ViewUtils.onClick(binding!!.mcvSelectAll, ToolbarClickLambda(this, 5))
    binding!!.tvAction.setOnClickListener(ClickListener(this, 1))
    binding!!.leftAction.tvTitle.setText(2131820657)
    binding!!.leftAction.ivIcon.setImageResource(2131165426)
    ViewUtils.onClick(binding!!.leftAction.clContainer as ConstraintLayout, ToolbarClickLambda(this, 0))
    // The right action title is a span from UiUtils, not a string resource.
    binding!!.rightAction.tvTitle.text = UiUtils.createDefaultSpan()
    binding!!.rightAction.ivIcon.setImageResource(2131165420)
    ViewUtils.onClick(binding!!.rightAction.clContainer as ConstraintLayout, ToolbarClickLambda(this, 1))
    // Starts the first load before the fragment is published to ActivityRefs and the note
    // registry.
    refresh()
    ActivityRefs.annotationFragment = this
    NoteHandlerRegistry.addHandler(this)
  }

  fun refresh() {
    // A second pull-to-refresh during a load returns here without starting another.
    if (loading) return
    loading = true
    runOnIo(AnnotationListLambda(this, 1))
  }

  /**
   * Needs paging state and no load in flight; it marks the footer as loading, rebinds the last
   * row, then loads the next page from the captured pageData on the IO side.
   */
  fun loadMore() {
    val data = pageData ?: return
    if (loading) return
    loading = true
    loadStatus.state = LoadState.Loading
    adapter.notifyItemChanged(items.size - 1)
    runOnIo(PageLoadLambda(this, data, 2))
  }

  fun hasNoSelection(): Boolean {
    // Also true when the list is empty or holds no annotation rows.
    return !items.any { it is AnnotationListItemBean && it.isSelected }
  }

  fun getSelectedItems(): ArrayList<AnnotationListItemBean> {
    // Keeps list order; non-annotation rows are skipped by the filter before the cast in map.
    return items.filter { it is AnnotationListItemBean && it.isSelected }
      .map { it as AnnotationListItemBean } as ArrayList<AnnotationListItemBean>
  }

  // A row tap: in select mode it toggles the row's selection, otherwise it opens the document's
  // annotation page.
  fun gotoAnotationListFragment(holder: AnnotationViewHolder, bean: AnnotationListItemBean) {
    if (selectMode) {
      bean.isSelected = !bean.isSelected
      // Only the tapped holder is restyled rather than the whole list, then the count label is
      // recomputed.
      holder.refreshStyle()
      updateSelectedCount()
      return
    }
    openAnnotationDetail(requireContext(), bean)
  }

  /**
   * Confirmation dialog showing the item title; the positive button's listener receives both the
   * item and its adapter position.
   */
  fun showDeleteDialog(item: AnnotationListItemBean, position: Int) {
    val builder = MaterialAlertDialogBuilder(requireContext(), 2131886744)
    builder.setTitle(2131820614)
    builder.setMessage(item.title)
    builder.setNegativeButton(2131820595, DismissDialogListener(3))
    builder.setPositiveButton(UiUtils.createDefaultSpan(), DeleteClickListener(this, item, position, 0))
    builder.show()
  }

  /**
   * allSelected and item are forwarded unchanged to each of the four format entries, which end in
   * performAction.
   */
  fun showExportDialog(allSelected: Boolean, item: AnnotationListItemBean?) {
    val menu = ActionMenuBuilder(3).createMenu()
    menu.addItem(2131165430, "导出TXT", ExportFormatLambda(this, allSelected, item, 0))
    menu.addItem(2131165428, "导出Markdown", ExportFormatLambda(this, allSelected, item, 1))
    menu.addItem(2131165427, "导出Html", ExportFormatLambda(this, allSelected, item, 2))
    menu.addItem(2131165429, "导出PDF", ExportFormatLambda(this, allSelected, item, 3))
    menu.build().show(parentFragmentManager)
  }

  /**
   * Flips select mode, rebinds all rows, swaps the top bar for the select group, and gives a short
   * vibration.
   */
  fun toggleSelectMode() {
    selectMode = !selectMode
    if (!selectMode) {
      // Leaving select mode clears every selection
      for (item in items) {
        if (item is AnnotationListItemBean) {
          item.isSelected = false
        }
      }
    }
    // Full rebind so every row picks up both the new mode and any cleared selection.
    adapter.notifyDataSetChanged()
    if (selectMode) {
      // Alpha 0 makes the navigation bar fully transparent while the select bar is shown;
      // needsRefresh is also raised on entry.
      activity?.window?.navigationBarColor = ColorUtils.setAlphaComponent(navBarColor, 0)
      needsRefresh = true
      binding!!.groupSelect.visibility = View.VISIBLE
      binding!!.clTopBar.visibility = View.INVISIBLE
      updateSelectedCount()
    } else {
      // Alpha 210 of 255, about 82% opaque, once the normal top bar returns.
      activity?.window?.navigationBarColor = ColorUtils.setAlphaComponent(navBarColor, 210)
      binding!!.groupSelect.visibility = View.GONE
      binding!!.clTopBar.visibility = View.VISIBLE
    }
    val context = context
    if (context != null) {
      // context is null once detached, and then the vibration is skipped.
      AtomicHelper.vibrate(context, 100L)
    }
  }

  fun updateSelectedCount() {
    // Zero shows a string resource; otherwise the count is formatted, e.g. three selected rows
    // give "已选 3 项".
    val selectedCount = items.count { it is AnnotationListItemBean && it.isSelected }
    binding!!.tvSelectCount.text =
      if (selectedCount == 0) getString(2131820925) else "已选 $selectedCount 项"
  }

  /**
   * A newly created note reloads the whole list; edits and JS calls are delegated to AtomicHelper.
   */
  override fun onCreateNoteSuccess(params: TextNoteParams) {
    refresh()
  }

  override fun onEditNoteSuccess(params: TextNoteParams, contentBean: ContentBean) =
    AtomicHelper.onEditNoteSuccess(params, contentBean)

  override fun callJsClient(params: TextNoteParams?, cardContent: List<IdeaBean>?) =
    AtomicHelper.callJsClient(params, cardContent)

  // Fades the floating button in when scrolling down past the threshold and out again above it
  override fun onScrollChange(
    v: View,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    // The threshold compares against the list's computed offset, while the sign of scrollY -
    // oldScrollY only picks the direction.
    val offset = binding!!.rvList.computeVerticalScrollOffset()
    val duration = animDuration
    // With a 168px threshold, scrolling down at offset 200 with alpha 0 fades the button in, and
    // scrolling up at offset 100 with alpha 1 fades it out; between these, or mid-animation,
    // nothing starts. A zero delta takes the upward branch.
    if (scrollY - oldScrollY > 0) {
      if (offset > scrollThreshold && scrollAnimator == null && binding!!.tvBackTop.alpha == 0.0f) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
          ObjectAnimator.ofFloat(binding!!.tvBackTop, "scaleX", 0.8f, 1.0f),
          ObjectAnimator.ofFloat(binding!!.tvBackTop, "scaleY", 0.8f, 1.0f),
          ObjectAnimator.ofFloat(binding!!.tvBackTop, "alpha", 0.0f, 1.0f)
        )
        animatorSet.setDuration(duration)
        // Variant 3 of the listener handles the end of a fade-in, and variant 2 below handles a
        // fade-out.
        animatorSet.addListener(FadeOutAnimatorListener(this, 3))
        animatorSet.start()
        scrollAnimator = animatorSet
      }
    } else if (offset < scrollThreshold && scrollAnimator == null) {
      if (binding!!.tvBackTop.alpha == 1.0f) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
          ObjectAnimator.ofFloat(binding!!.tvBackTop, "scaleX", 1.0f, 0.8f),
          ObjectAnimator.ofFloat(binding!!.tvBackTop, "scaleY", 1.0f, 0.8f),
          ObjectAnimator.ofFloat(binding!!.tvBackTop, "alpha", 1.0f, 0.0f)
        )
        animatorSet.setDuration(duration)
        animatorSet.addListener(FadeOutAnimatorListener(this, 2))
        animatorSet.start()
        scrollAnimator = animatorSet
      }
    }
  }

  companion object {
    const val ID = 0
    const val INITIAL_FLAG = 0


    // Exports the selected annotations, or only [item]; more or fewer than one selected item switches to zip
    @JvmStatic
    fun performAction(
      fragment: Annotation1stListFragment,
      format: ExportFormat,
      allSelected: Boolean,
      item: AnnotationListItemBean?
    ) {
      // Read even when only item is exported. The title and format sit in ObjectBox holders that
      // the export task reads.
      val selectedItems = fragment.getSelectedItems()
      val title = ObjectBox()
      val exportFormat = ObjectBox()
      exportFormat.value = format
      val ids: List<String>
      // E.g. three selected rows in TXT give three ids, exportFormat set to Zip and no title;
      // exactly one selected row keeps the chosen format and uses its title.
      if (allSelected) {
        ids = selectedItems.map { it.id }
        if (selectedItems.size == 1) {
          title.value = selectedItems.first().title
        } else {
          exportFormat.value = ExportFormat.Zip
        }
      } else {
        // When allSelected is false, item must be non-null, otherwise this throws
        // NullPointerException.
        ids = arrayListOf(item!!.id)
        title.value = item.title
      }
      // The toast appears immediately; the export itself runs on the IO side with a copied id
      // list.
      ToastHelper.showPlainText("请稍后...")
      runOnIo(ExportToDownloadsTask(fragment, format, ArrayList(ids), exportFormat, title))
    }

    @JvmStatic
    fun onOptionClick(
      fragment: Annotation1stListFragment,
      listLayout: Boolean,
      popup: RefreshTask
    ) {
      // Gives a 50ms vibration, stores the layout choice, closes the popup, then rebinds every row
      // so it takes effect.
      val context = fragment.binding!!.root.context
      AtomicHelper.vibrate(context, 50L)
      fragment.listLayout = listLayout
      popup.dismiss()
      fragment.adapter.notifyDataSetChanged()
    }

    // Swaps the list out for the content container with a scale and fade animation
    @JvmStatic
    fun showBottomBar(fragment: Annotation1stListFragment) {
      // The visibility check makes repeated calls no-ops once the content is shown.
      if (fragment.binding!!.clContent.visibility != View.VISIBLE) {
        fragment.binding!!.clContent.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val scale = fragment.pressedScale
        // With pressedScale 0.95, the list shrinks from 1.0 to 0.95 and fades out while the
        // content grows from 0.95 to 1.0 and fades in, over 300ms.
        animatorSet.playTogether(
          ObjectAnimator.ofFloat(fragment.binding!!.rvList, "scaleX", 1.0f, scale),
          ObjectAnimator.ofFloat(fragment.binding!!.rvList, "scaleY", 1.0f, scale),
          ObjectAnimator.ofFloat(fragment.binding!!.rvList, "alpha", 1.0f, 0.0f),
          ObjectAnimator.ofFloat(fragment.binding!!.clContent, "scaleX", scale, 1.0f),
          ObjectAnimator.ofFloat(fragment.binding!!.clContent, "scaleY", scale, 1.0f),
          ObjectAnimator.ofFloat(fragment.binding!!.clContent, "alpha", 0.0f, 1.0f)
        )
        animatorSet.setDuration(300L)
        animatorSet.addListener(FadeOutAnimatorListener(fragment, 0))
        animatorSet.start()
      }
    }
  }
}
