/*
 * Binds a HeaderItem's title and optional side margins to a text card. onItemChanged and bind fill
 * it in the same way.
 */
package app.content.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import recycler.BaseViewHolder
import I4.HomeItemView
import I4.ListItem
import binding.TextCardBinding

class TextItemViewHolder(view: View) : BaseViewHolder(view), ItemChangeListener, HomeItemView {
    val binding = TextCardBinding.bind(view)
    lateinit var bean: HeaderItem

    override fun onItemChanged(item: ContentItem) {
        bean = item as HeaderItem
        updateViews()
    }

    override fun bind(item: ListItem) {
        bean = item as HeaderItem
        updateViews()
    }

    fun updateViews() {
        binding.label.text = bean.title
        // A sortIndex of -1 leaves the margins unchanged. Any other value is used as both the
        // start and end margin.
        if (bean.sortIndex != -1) {
            (binding.label.layoutParams as ConstraintLayout.LayoutParams).run {
                marginStart = bean.sortIndex
                marginEnd = bean.sortIndex
            }
        }
    }
}
