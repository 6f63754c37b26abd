/*
 * Packs many small callbacks into one function object: the integer kind picks the behaviour, and
 * target holds what it acts on, such as an activity, fragment, view holder, serial descriptor or
 * lambda. invoke is the single entry point. Kinds 5 and 7 go to formatEntry, and 9 and 11 go to
 * onError. Any kind that invoke does not list is treated as a click: the argument is cast to a
 * View and passed to onViewClick, which in turn runs target as a no-argument function for kinds it
 * does not list either. Each branch casts target and argument to the types it expects, so a
 * mismatched kind and target only fails, with a cast exception, when invoked.
 */
package app.action

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageActivity
import kotlin.concurrent.thread
import kotlinx.serialization.descriptors.SerialDescriptor
import annotation.first.callbacks.AnnotationAdapter
import annotation.first.callbacks.AnnotationViewHolder
import annotation.first.callbacks.AnnotationGridViewHolder
import app.annotation.ui.AnnotationNoteViewHolder
import views.ViewFinder
import app.dispatch.DispatchTask
import I4.MultiTypeViewHolder
import app.contact.ui.ContactQrFragment
import app.contact.ui.CopyFragment
import app.contact.ui.GoFragment
import app.content.ui.ContentItemViewHolder
import app.content.ui.HomeItemViewHolder as TextNoteViewHolder
import binding.CardRowBinding
import binding.CoordinatorTextBinding
import binding.ReadHighLightBinding
import app.callback.AppContextNotInitializedException
import flomo.FlomoLoginDialog
import app.integration.IntegrationViewHolder
import app.ui.grid.LoginDialog
import navigation.openAnnotationDetail
import navigation.openCollectionDetail
import app.network.Result
import app.note.edit.NoteEditFragment
import presenter.ListPresenter
import app.ui.obsidian.ObsidianLoginDialog
import N1.PopupMenu2
import app.parcel.ReaderParams
import app.result.DataResult
import app.result.ResultExtensionsKt
import zone.xinzhi.app.model.common.PageData
import app.ui.ToastHelper
import zone.xinzhi.app.home.data.TagItemBean
import zone.xinzhi.app.home.data.edit.IdeaBean
import zone.xinzhi.app.home.page.ReadHighLightActivity
import zone.xinzhi.app.home.page.ReaderActivity
import zone.xinzhi.app.home.view.edit.TextNoteParams
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment
import zone.xinzhi.app.ui.collection.module.CollectionModuleFragment
import zone.xinzhi.app.ui.integration.obsidian.QrActivity

/**
 * Both values are fixed at construction and never checked there; the branch that target must suit
 * is chosen by kind on every call.
 */
class WrappedAction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Returns what the chosen branch produces: a String for kinds 1, 2, 3, 5 and 7, a Throwable or
     * null for kind 4, and Unit for the rest.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Leaves the crop screen with RESULT_CANCELED, so the caller sees the crop as
                // cancelled rather than getting an image.
                val activity: Activity = target as CropImageActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            // Renders one element of a collection's text form; when the element is the collection
            // itself (target), a placeholder is printed, because calling its toString would
            // recurse into this same rendering without end.
            1 -> if (p1 === target) "(this Collection)" else p1.toString()
            2 -> (target as String) + (p1 as String)
            // The range is inclusive at both ends, so for "hello" and 1..3 the result is "ell".
            3 -> (target as CharSequence).substring(p1 as IntRange)
            4 -> {
                val e = p1 as Throwable
                val create = target as (Throwable) -> Any?
                // Keep the rebuilt exception only if it still carries the original message
                runCatching {
                    val recovered = create(e) as Throwable
                    // The rebuilt exception is also accepted when its message equals the
                    // original's toString(), e.g. IOException("disk full") rebuilt with the
                    // message "java.io.IOException: disk full". Anything create throws, and a
                    // result that is not a Throwable, becomes null through runCatching.
                    if (e.message != recovered.message && recovered.message != e.toString()) null else recovered
                }.getOrNull()
            }
            // The argument is an element index; a non-integer Number is truncated by toInt().
            5 -> formatEntry((p1 as Number).toInt())
            7 -> formatEntry((p1 as Number).toInt())
            9 -> onError(p1 as String)
            10 -> (target as MutableLiveData<Result>).postValue(p1 as Result)
            11 -> onError(p1 as String)
            17 -> {
                target as CollectionModuleFragment
                // A null unwrap result returns early, so the current items and list view stay
                // exactly as they were.
                val data = ResultExtensionsKt.unwrapOnActivity(p1 as DataResult, target.activity) as PageData<*>? ?: return Unit
                // Replaces the whole list instead of appending, so each result shows one full
                // page.
                target.items.clear()
                target.items.addAll(data.list)
                // Hides the list when the new page is empty, and shows it otherwise, before the
                // adapter is told to redraw.
                if (target.items.isEmpty()) {
                    (target.binding!!.footerText as RecyclerView).visibility = View.GONE
                } else {
                    (target.binding!!.footerText as RecyclerView).visibility = View.VISIBLE
                }
                (target.binding!!.footerText as RecyclerView).adapter?.notifyDataSetChanged()
                Unit
            }
            else -> onViewClick(p1 as View)
        }
    }

    /**
     * Builds "name: serialName" for element i; e.g. an element "id" whose descriptor is named
     * "kotlin.String" gives "id: kotlin.String". An index outside the descriptor's elements
     * throws.
     */
    fun formatEntry(i: Int): String {
        return when (kind) {
            5 -> (target as SerialDescriptor).let { it.getElementName(i) + ": " + it.getElementDescriptor(i).serialName }
            else -> (target as SerialDescriptor).let { it.getElementName(i) + ": " + it.getElementDescriptor(i).serialName }
        }
    }

    fun onViewClick(view: View) {
        when (kind) {
            12 -> {
                target as AnnotationViewHolder
                val fragment = target.options as Annotation1stListFragment
                // In select mode a tap toggles the item and refreshes its style and the fragment's
                // count; otherwise it opens the annotation's detail.
                if (fragment.selectMode) {
                    target.bean.isSelected = !target.bean.isSelected
                    target.refreshStyle()
                    fragment.updateSelectedCount()
                } else {
                    openAnnotationDetail(target.itemView.context, target.bean)
                }
            }
            // Only asks the list fragment that owns the adapter to fetch the next page.
            13 -> ((target as AnnotationAdapter).owner as Annotation1stListFragment).loadMore()
            14 -> {
                target as AnnotationGridViewHolder
                val fragment = target.options as Annotation1stListFragment
                if (fragment.selectMode) {
                    target.bean.isSelected = !target.bean.isSelected
                    target.refreshStyle()
                    fragment.updateSelectedCount()
                } else {
                    openAnnotationDetail(target.itemView.context, target.bean)
                }
            }
            15 -> {
                target as Annotation2ndListFragment
                // Taps are ignored in selection mode, and when there is no preview or its link is
                // null or empty.
                if (!target.selectionMode) {
                    target.preview?.let {
                        if (!it.link.isNullOrEmpty()) {
                            // Each tag of the preview becomes a TagItemBean with only its id and
                            // name carried over; the reader is not opened as a new item, as no
                            // final argument is passed.
                            ReaderActivity.startReader(
                                target.requireContext(),
                                ReaderParams(
                                    it.id,
                                    it.link,
                                    it.archived,
                                    it.tagList.map { t ->
                                        TagItemBean(
                                            t.id,
                                            t.name,
                                            false,
                                            0.0
                                        )
                                    },
                                    null
                                )
                            )
                        }
                    }
                }
            }
            19 -> {
                target as ContentItemViewHolder
                // While the list allows selection a tap toggles this item, redraws its background
                // and reports the new state; otherwise it only binds the item's extras.
                if (target.options.canSelect()) {
                    target.requireBean().isSelected = !target.requireBean().isSelected
                    target.applyBackground()
                    target.options.onSelectionChanged(target.requireBean())
                } else {
                    target.bindExtras()
                }
            }
            20 -> {
                target as TextNoteViewHolder
                // Opens the note editor only when selection is off. The quote icon and title flags
                // are both false, and the view's context must be a FragmentActivity or the cast
                // throws.
                if (!target.options.canSelect()) {
                    val params = createParams(
                        target.requireBean().id,
                        target.requireBean().cardContent,
                        target.requireBean().quoteString,
                        false,
                        false
                    )
                    val dialog: DialogFragment = NoteEditFragment(params)
                    dialog.show(
                        (target.itemView.context as FragmentActivity).supportFragmentManager,
                        TextNoteViewHolder::class.simpleName
                    )
                }
            }
            21 -> {
                target as AnnotationNoteViewHolder
                // Same toggle as elsewhere while the host fragment is in selection mode; otherwise
                // the editor opens with the note's own quote icon and title flags.
                if ((target.host as Annotation2ndListFragment).selectionMode) {
                    target.bean.isSelected = !target.bean.isSelected
                    target.refreshBackground()
                    (target.host as Annotation2ndListFragment).updateSelectedCount()
                } else {
                    val params = createParams(
                        target.bean.id,
                        target.bean.cardContent,
                        target.bean.quoteString,
                        target.bean.quoteNote,
                        target.bean.quoteIsTitle
                    )
                    val dialog: DialogFragment = NoteEditFragment(params)
                    // Shown under an empty tag, so it cannot be found by tag later.
                    dialog.show((target.itemView.context as FragmentActivity).supportFragmentManager, "")
                }
            }
            22 -> {
                target as CopyFragment
                val content = (target.binding!! as CoordinatorTextBinding).text.text.toString()
                // Copying fails with an exception if the shared app context was never set.
                val context = ViewFinder.appContext
                    ?: throw AppContextNotInitializedException("AppContext must be initialized before accessing the context.")
                val clipboard: ClipboardManager = context.getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText("nl", content))
                ToastHelper.showToastDefaults(2131820704)
            }
            23 -> (target as GoFragment).dismiss()
            24 -> {
                target as ContactQrFragment
                val context = target.context
                if (context != null) {
                    // DispatchTask runs on a new background thread, so the click does not block
                    // the UI; a fragment that is not attached has no context and does nothing.
                    thread { DispatchTask(context, 16, target).invoke() }
                }
            }
            25 -> {
                target as IntegrationViewHolder
                when {
                    // Platform names are matched exactly and are case-sensitive; each match opens
                    // its own login dialog, passing the holder's success callback.
                    target.bean.platform == "FLOMO" -> FlomoLoginDialog(target.onBindSuccess).show(
                        target.fragmentManager,
                        FlomoLoginDialog::class.simpleName
                    )
                    target.bean.platform == "NOTION" -> ListPresenter(target.onBindSuccess).show(
                        target.fragmentManager,
                        ListPresenter::class.simpleName
                    )
                    target.bean.platform == "OBSIDIAN" -> ObsidianLoginDialog(target.onBindSuccess).show(
                        target.fragmentManager,
                        ObsidianLoginDialog::class.simpleName
                    )
                    else -> {
                        // Any other platform, including a null one, only shows a default toast.
                        ToastHelper.showDefault()
                    }
                }
            }
            26 -> (target as QrActivity).finish()
            27 -> {
                target as PopupMenu2
                // Opens the reader for the menu's current item as not archived, with no tags.
                ReaderActivity.startReader(
                    (target.binding as CardRowBinding).root.context,
                    ReaderParams(
                        target.item().noteId,
                        target.item().link,
                        false,
                        emptyList<TagItemBean>(),
                        null
                    )
                )
            }
            28 -> {
                target as MultiTypeViewHolder
                // Opens the collection detail with the reduced form of the bound list item.
                openCollectionDetail(target.itemView.context, target.getListBean().toMini())
            }
            else -> (target as () -> Any?).invoke()
        }
    }

    /** The editor's arguments for editing a note (originId set), with its quote shown as given. */
    private fun createParams(
        originId: String?,
        cardContent: List<IdeaBean>?,
        quoteString: String?,
        quoteShowIcon: Boolean,
        quoteIsTitle: Boolean,
    ) = TextNoteParams(originId, cardContent, null, quoteString, null, quoteShowIcon, quoteIsTitle, false, null, null)

    /**
     * Resets the screen after a failed request; which screen depends on kind.
     */
    fun onError(message: String) {
        // Kind 9 turns off the dialog's loading state and swaps in failure artwork and texts.
        // Every other kind, in practice 11, only stops the highlight page's pull-to-refresh
        // spinner.
        when (kind) {
            9 -> {
                val dialog = target as LoginDialog
                dialog.showLoading(false)
                val animation = dialog.binding.animationView
                animation.setImageDrawable(ContextCompat.getDrawable(dialog.context, 2131165512))
                dialog.binding.titleText.text = dialog.context.getString(2131820937)
                dialog.binding.subtitleText.text = dialog.context.getString(2131820938)
            }
            else -> ((target as ReadHighLightActivity).binding!! as ReadHighLightBinding).refreshLayout.isRefreshing = false
        }
    }
}
