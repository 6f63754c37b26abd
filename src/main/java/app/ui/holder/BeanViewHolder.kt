/*
 * Shows a header item as a text card, with its title in the label and its sortIndex used as equal
 * start and end margins, or the label's inflated margins when sortIndex is -1. Both bind and
 * onItemChanged cast the item to HeaderItem, keep it in bean and call refresh, so refresh needs
 * one of them to run first. A click on the card runs a WrappedAction built from options.
 */
package app.ui.holder

import app.action.WrappedAction
import recycler.BaseViewHolder
import app.content.ui.ContentItem
import app.content.ui.HeaderItem
import app.content.ui.ItemChangeListener
import I4.HomeItemView
import I4.ListItem
import app.annotation.ui.AnnotationOptions
import binding.TextCardBinding
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import util.ViewUtils

class BeanViewHolder(view: View, options: AnnotationOptions) : BaseViewHolder(view), ItemChangeListener, HomeItemView {

    val binding = TextCardBinding.bind(view)

    /**
     * Read once at construction, before any refresh changes them, so a recycled holder can get
     * back its inflated margins; 0 when the params carry no margins.
     */
    private val defaultMarginStart = (binding.label.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    private val defaultMarginEnd = (binding.label.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

    lateinit var bean: HeaderItem

    init {
        ViewUtils.setOnClickListener(view, WrappedAction(options, 15))
    }

    override fun bind(item: ListItem) {
        this.bean = item as HeaderItem
        refresh()
    }

    override fun onItemChanged(item: ContentItem) {
        this.bean = item as HeaderItem
        refresh()
    }

    fun refresh() {
        val label = binding.label
        label.text = this.bean.title
        // -1 means no horizontal margin override
        if (this.bean.sortIndex != -1) {
            val params = label.layoutParams as ConstraintLayout.LayoutParams
            // For example, sortIndex 24 gives the label 24 pixels of margin on each side.
            params.marginStart = this.bean.sortIndex
            params.marginEnd = this.bean.sortIndex
            // Assigning the params again makes the label lay out with the new margins.
            label.layoutParams = params
        } else {
            (label.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = defaultMarginStart
                it.marginEnd = defaultMarginEnd
                label.layoutParams = it
            }
        }
    }
}
