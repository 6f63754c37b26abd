package annotation.first.callbacks

import H0.n0_2
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.tag.list.TagListViewHolder
import app.ui.callbacks.CollectionListItemViewHolder
import app.ui.mail.MailSourceViewHolder
import app.util.UiUtils
import common.AppContext
import binding.ActivityBinding
import binding.StatsCardsBinding
import h.o_2
import i.t_2
import zone.xinzhi.app.R
import zone.xinzhi.app.model.sub.SubSourceItemBean

/**
 * action picks the holder type: 0 AnnotationViewHolder, 1 FlowViewHolder, 2
 * CollectionListItemViewHolder, 3 and 4 MailSourceViewHolder, anything else TagListViewHolder. A
 * mismatched holder throws ClassCastException.
 */
class ItemLongClickListener(
    val holder: n0_2,
    val view: View,
    val action: Int
): View.OnLongClickListener {

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(view: View, holder: n0_2, action: Int) : this(holder, view, action)

    override fun onLongClick(v: View): Boolean {
        when (action) {
            0 -> {
                (holder as AnnotationViewHolder).apply {
                    val b = binding
                    // The anchor is shifted to the holder's stored marginLeft/marginTop offsets
                    // before t_2 uses it; cases 3 and 4 skip this and use their view as laid out.
                    val params = (b.anchorView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = marginLeft
                        topMargin = marginTop
                    }
                    b.anchorView.layoutParams = params
                    t_2(view.context,b.anchorView).run {
                        e(R.menu.menu_collection_list_item)
                        val menu = this.b as o_2
                        menu.findItem(R.id.menu_id_delete).apply {
                            title = UiUtils.createDefaultSpan()
                        }
                        f()
                        e = this@apply
                        h()
                    }
                }
            }
            1 -> {
                (holder as FlowViewHolder).apply {
                    val b = binding
                    val params = (b.bottomView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = marginLeft
                        topMargin = marginTop
                    }
                    b.bottomView.layoutParams = params
                    t_2(view.context,b.bottomView).run {
                        e(R.menu.menu_collection_list_item)
                        val menu = this.b as o_2
                        menu.findItem(R.id.menu_id_delete).apply {
                            title = UiUtils.createDefaultSpan()
                        }
                        f()
                        e = this@apply
                        h()
                    }
                }
            }
            2 -> {
                (holder as CollectionListItemViewHolder).apply {
                    val b = binding
                    val params = (b.anchorView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = marginLeft
                        topMargin = marginTop
                    }
                    b.anchorView.layoutParams = params
                    t_2(view.context,b.anchorView).run {
                        e(R.menu.menu_collection_list_item_rss_setting)
                        val menu = this.b as o_2
                        menu.findItem(R.id.menu_id_delete).apply {
                            title = UiUtils.createDefaultSpan()
                        }
                        // Only the title changes; the pin item stays visible and reads pinned or
                        // pin according to bean.pin.
                        if(bean.pin){
                            menu.findItem(R.id.menu_id_pinned).setTitle(R.string.txt_pinned)
                        }else{
                            menu.findItem(R.id.menu_id_pinned).setTitle(R.string.txt_pin)
                        }
                        f()
                        e = this@apply
                        h()
                    }
                }
            }
            // Here the delete title is recolored over its full length with dangerColorActive
            // instead of using UiUtils.createDefaultSpan.
            3 -> (holder as MailSourceViewHolder).apply {
                t_2(view.context,(binding as ActivityBinding).statusText).run {
                    e(R.menu.menu_collection_list_item_mail_setting)
                    (this.b as o_2).findItem(R.id.menu_id_delete).apply {
                        val span = SpannableString(title.toString())
                        span.setSpan(
                            ForegroundColorSpan(AppContext.getColor(R.color.dangerColorActive)),
                            0,
                            span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setTitle(span)
                    }
                    f()
                    e = this@apply
                    h()
                }
            }
            4 -> (holder as MailSourceViewHolder).apply {
                t_2(view.context,(binding as StatsCardsBinding).anchorText).run {
                    e(R.menu.menu_collection_list_item_sub_setting)
                    // Exactly one of the active/deactive items is hidden; the safe calls tolerate
                    // a menu lacking either id.
                    if(
                        (bean as SubSourceItemBean).isActive){
                        (this.b as o_2).findItem(R.id.menu_id_active)?.isVisible = false
                    }else{
                        (this.b as o_2).findItem(R.id.menu_id_deactive)?.isVisible = false
                    }
                    f()
                    e = this@apply
                    h()
                }
            }
            else -> (holder as TagListViewHolder).apply {
                val params = (binding.contentView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin = marginLeft
                    topMargin = marginTop
                }
                binding.contentView.layoutParams = params
                t_2(view.context,binding.contentView).run {
                    e(R.menu.menu_collection_list_item_tag)
                    val menu = this.b as o_2
                    // The delete title is rebuilt from txt_delete rather than from the item's
                    // existing title.
                    val span = SpannableString(
                        binding.variant.resources.getString(R.string.txt_delete)
                    )
                    span.setSpan(
                        ForegroundColorSpan(AppContext.getColor(R.color.dangerColorActive)),
                        0,
                        span.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    menu.findItem(R.id.menu_id_delete).apply {
                        setTitle(span)
                    }
                    // pinned and unpinned are shown mutually exclusively, so only the action
                    // matching bean.pin appears.
                    menu.findItem(R.id.menu_id_pinned).isVisible = !bean.pin
                    menu.findItem(R.id.menu_id_unpinned).isVisible = bean.pin
                    f()
                    e = this@apply
                    h()
                }
            }
        }

        // Always consumes the long press, so no click is delivered after it.
        return true
    }

}
