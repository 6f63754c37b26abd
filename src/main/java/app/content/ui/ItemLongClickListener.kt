/*
 * Handles long clicks for two row kinds, chosen by mode: 0 for content item rows and any other
 * value for annotation note rows. Each branch moves the holder's divider view to the touch
 * position the holder recorded and uses it as the popup anchor. Menu clicks go back to the holder.
 * The click is left unconsumed (false) while selection is active; otherwise it returns true.
 */
package app.content.ui

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.annotation.ui.AnnotationNoteViewHolder
import app.util.UiUtils.createDefaultSpan
import zone.xinzhi.app.R
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment

class ItemLongClickListener(
    val owner: RecyclerView.ViewHolder,
    val mode: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                // mode must match the holder type; a different holder makes this cast throw
                // ClassCastException.
                val holder = (owner as ContentItemViewHolder)
                val listener = holder.options
                if (listener.canSelect()) {
                    // 已在选择模式下
                    return false
                }

                val params = holder.dividerView().layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = holder.lastTouchX
                params.topMargin = holder.lastTouchY
                // Reassigning layoutParams makes the divider lay out again with the new margins.
                holder.dividerView().layoutParams = params
                val popup = PopupMenu(holder.itemView.context, holder.dividerView())
                // The listener fills this menu for the bean; nothing is inflated here.
                listener.onMenuCreate(popup, holder.requireBean())
                popup.setForceShowIcon(true)
                popup.setOnMenuItemClickListener(holder)
                popup.show()
                return true
            }
            else -> {
                val holder = owner as AnnotationNoteViewHolder
                val host = holder.host as Annotation2ndListFragment
                // While the host is in selection mode, no menu opens.
                if (host.selectionMode) {
                    return false
                }
                val binding = holder.binding
                val params = binding.divider.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = holder.pendingX
                params.topMargin = holder.pendingY
                val anchor = binding.divider
                anchor.layoutParams = params
                val popup = PopupMenu(holder.itemView.context, anchor)
                // The menu comes from the host's resource, so findItem may return null and the ?.
                // calls then skip that item.
                popup.inflate(host.resId)
                val menu = popup.menu as MenuBuilder
                val item = menu.findItem(R.id.option_delete)
                item?.setTitle(createDefaultSpan())
                val showPositionItem = menu.findItem(R.id.option_show_position)
                // The position option shows only when the bean's showPositionBtn is true.
                showPositionItem?.isVisible = holder.bean.showPositionBtn
                popup.setForceShowIcon(true)
                popup.setOnMenuItemClickListener(holder)
                popup.show()
                return true
            }
        }
    }

}
