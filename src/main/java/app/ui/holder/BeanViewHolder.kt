package app.ui.holder

import B1.WrappedAction
import H0.BaseViewHolder
import H4.ContentItem
import H4.HeaderItem
import H4.ItemChangeListener
import I4.HomeItemView
import I4.ListItem
import K4.AnnotationOptions
import Y3.TextCardBinding
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import u.ViewUtils

class BeanViewHolder(view: View, options: AnnotationOptions) : BaseViewHolder(view), ItemChangeListener, HomeItemView {

    val binding = TextCardBinding.bind(view)

    lateinit var bean: HeaderItem

    init {
        ViewUtils.setOnClickListener(view, WrappedAction(options, 15))
    }

    override fun bind(item: ListItem) {
        // The list must hand this holder a HeaderItem; any other ListItem throws
        // ClassCastException here.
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
            // The label's parent must be a ConstraintLayout, or this cast throws.
            val params = label.layoutParams as ConstraintLayout.LayoutParams
            // sortIndex doubles as both the start and end margin, in pixels.
            params.marginStart = this.bean.sortIndex
            params.marginEnd = this.bean.sortIndex
        }
    }
}
