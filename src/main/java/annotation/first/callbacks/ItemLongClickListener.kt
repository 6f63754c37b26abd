/*
 * Opens a popup menu when a list row is long-pressed, anchored to a view inside the row's binding.
 * The holder itself is registered as the menu's click listener, so for action 0
 * AnnotationViewHolder.onMenuItemClick handles export and delete. Actions 0 and 2 first move the
 * anchor view by margins taken from the holder. Actions 3 and 4 use the same holder type and tell
 * the cases apart by which binding class the holder carries.
 */
package annotation.first.callbacks

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.CollectionListItemViewHolder
import app.ui.mail.MailSourceViewHolder
import app.util.UiUtils
import views.ViewFinder
import binding.ActivityBinding
import binding.StatsCardsBinding
import androidx.appcompat.widget.PopupMenu
import zone.xinzhi.app.R
import zone.xinzhi.app.model.sub.SubSourceItemBean

/**
 * action picks the holder type: 0 AnnotationViewHolder, 2 CollectionListItemViewHolder, 3 and 4
 * MailSourceViewHolder; other values show nothing. A mismatched holder throws ClassCastException.
 */
class ItemLongClickListener(
    val holder: ViewHolder,
    val view: View,
    val action: Int
): View.OnLongClickListener {

    /**
     * Same as the primary constructor with view and holder swapped; it exists only for call sites
     * that pass them in that order.
     */
    constructor(view: View, holder: ViewHolder, action: Int) : this(holder, view, action)

    /**
     * Returns true for every action, including unmatched ones, so the long press is always
     * consumed.
     */
    override fun onLongClick(v: View): Boolean {
        when (action) {
            0 -> {
                (holder as AnnotationViewHolder).apply {
                    val b = binding
                    // The anchor is shifted to the holder's stored marginLeft/marginTop offsets
                    // before the popup uses it; cases 3 and 4 skip this and use their view as laid out.
                    val params = (b.anchorView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = marginLeft
                        topMargin = marginTop
                    }
                    b.anchorView.layoutParams = params
                    // The context comes from the stored view field, not from the v passed to
                    // onLongClick.
                    PopupMenu(view.context,b.anchorView).run {
                        inflate(R.menu.menu_collection_list_item)
                        val menu = this.menu
                        menu.findItem(R.id.menu_id_delete).apply {
                            title = UiUtils.createDefaultSpan()
                        }
                        setForceShowIcon(true)
                        // this@apply is the holder here, since the menu item's apply block has
                        // already closed; the holder receives the menu clicks.
                        setOnMenuItemClickListener(this@apply)
                        show()
                    }
                }
            }
            2 -> {
                (holder as CollectionListItemViewHolder).apply {
                    val b = binding
                    // Case 2 uses the holder's selectedPosition and scrollOffset as the anchor's
                    // left and top margins.
                    val params = (b.secondaryView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = selectedPosition
                        topMargin = scrollOffset
                    }
                    b.secondaryView.layoutParams = params
                    PopupMenu(view.context,b.secondaryView).run {
                        inflate(R.menu.menu_collection_list_item_rss_setting)
                        val menu = this.menu
                        menu.findItem(R.id.menu_id_delete).apply {
                            title = UiUtils.createDefaultSpan()
                        }
                        // The pin item's label follows bean.pin: a pinned item shows txt_pinned
                        // and an unpinned one shows txt_pin.
                        if(bean.pin){
                            menu.findItem(R.id.menu_id_pinned).setTitle(R.string.txt_pinned)
                        }else{
                            menu.findItem(R.id.menu_id_pinned).setTitle(R.string.txt_pin)
                        }
                        setForceShowIcon(true)
                        setOnMenuItemClickListener(this@apply)
                        show()
                    }
                }
            }
            3 -> (holder as MailSourceViewHolder).apply {
                // This case needs the holder's binding to be an ActivityBinding, while case 4
                // needs a StatsCardsBinding; the wrong pairing throws ClassCastException.
                PopupMenu(view.context,(binding as ActivityBinding).statusText).run {
                    inflate(R.menu.menu_collection_list_item_mail_setting)
                    this.menu.findItem(R.id.menu_id_delete).apply {
                        // Rebuilds the delete title as a span coloured dangerColorActive over its
                        // full length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end
                        // uncoloured.
                        val span = SpannableString(title.toString())
                        span.setSpan(
                            ForegroundColorSpan(ViewFinder.appContext.getColor(R.color.dangerColorActive)),
                            0,
                            span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setTitle(span)
                    }
                    setForceShowIcon(true)
                    setOnMenuItemClickListener(this@apply)
                    show()
                }
            }
            4 -> (holder as MailSourceViewHolder).apply {
                PopupMenu(view.context,(binding as StatsCardsBinding).subtitleText).run {
                    inflate(R.menu.menu_collection_list_item_sub_setting)
                    // Only the opposite state's action is offered: an active source hides the
                    // activate item, and an inactive one hides the deactivate item. The safe calls
                    // ignore a menu that lacks that item.
                    if(
                        (bean as SubSourceItemBean).isActive){
                        this.menu.findItem(R.id.menu_id_active)?.isVisible = false
                    }else{
                        this.menu.findItem(R.id.menu_id_deactive)?.isVisible = false
                    }
                    setForceShowIcon(true)
                    setOnMenuItemClickListener(this@apply)
                    show()
                }
            }
            else -> {}
        }

        return true
    }

}
