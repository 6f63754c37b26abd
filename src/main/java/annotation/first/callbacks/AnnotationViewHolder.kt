/*
 * Shows one annotation group as a card in a RecyclerView list and sends taps, long presses and
 * menu choices to the owning Annotation1stListFragment. bind stores the item and fills the text
 * fields, then refreshStyle picks the padding, progress bar and card shape. That choice depends on
 * whether this row is the first or last AnnotationListItemBean in the AnnotationAdapter's items.
 * In select mode the card is also tinted by the item's selection. Every use of options casts it to
 * Annotation1stListFragment, and refreshStyle casts bindingAdapter to AnnotationAdapter, so any
 * other host or adapter throws ClassCastException.
 */
package annotation.first.callbacks

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.View
import binding.AnnotationItemBinding
import common.ArrayUtils
import androidx.appcompat.widget.PopupMenu
import kotlin.math.roundToInt
import I4.HomeItemView
import I4.ListItem
import coroutine.context.AtomicHelper
import app.dispatch2.TouchListener
import util.clickThrottle
import zone.xinzhi.app.R
import zone.xinzhi.app.model.annotation.AnnotationListItemBean
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment

open class AnnotationViewHolder(
    view: View,
    val options: ActionHost
) : ViewHolder(view), HomeItemView, PopupMenu.OnMenuItemClickListener {

    companion object {
        const val DEFAULT_TYPE = 0
    }
    val binding = AnnotationItemBinding.bind(view)
    /**
     * Set only in bind; a click or menu choice that arrives before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean: AnnotationListItemBean
    /**
     * ItemLongClickListener reads marginLeft and marginTop as the popup anchor's left and top
     * margins; this class only starts them at 0.
     */
    var marginLeft = 0
    var marginTop = 0

    init {
        // The lambda reads bean when the click fires, not when the holder is built, so a recycled
        // holder opens the item it was last bound to.
        binding.cardContainer.clickThrottle{
            (options as Annotation1stListFragment)
                .gotoAnotationListFragment(this,bean)
        }
        binding.cardContainer.setOnTouchListener(TouchListener(this, 0))
        // Action 0 selects the AnnotationViewHolder branch of ItemLongClickListener, which shows
        // the export and delete popup menu.
        binding.cardContainer.setOnLongClickListener(
            ItemLongClickListener(this,view,0)
        )
    }


    /**
     * Must store bean before calling refreshStyle, because refreshStyle reads bean.isSelected in
     * select mode.
     */
    override fun bind(item: ListItem) {
         bean = item as AnnotationListItemBean
        binding.nameText.text = bean.title
        binding.timeText.text = ArrayUtils.formatTime(bean.updateTime)
        // Shows the count followed by a fixed suffix; a count of 5 becomes "5" plus that suffix.
        binding.titleText.text = bean.count.toString() +"\u6761"
        refreshStyle()
    }

    /**
     * A null item and any unmatched id are still reported as handled by returning true.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if(item == null){
            return true
        }
        when (item.itemId) {
            R.id.menu_id_export -> {
                (options as Annotation1stListFragment)
                    .showExportDialog(false,bean)
            }
            R.id.menu_id_delete -> {
                (options as Annotation1stListFragment)
                    .showDeleteDialog(bean,adapterPosition)
            }
            else -> {}
        }
        return true
    }

    /**
     * Scans the adapter's whole item list from both ends on every bind, so the cost grows with
     * list size. Items of other types are skipped. Example: for items [header, A, B, C], first is
     * 1 and last is 3. Row 1 gets top padding and a top shape, row 2 gets a middle shape, and row
     * 3 hides its progress bar and gets a bottom shape.
     */
    fun refreshStyle(){
        var firstBeanTypeViewHolderPosition = -1
        var lastBeanTypeViewHolderPosition = -1
        var currentAdapterPosition = -1
        (bindingAdapter as AnnotationAdapter).items.run {
            for((i,e) in this.withIndex()){
                if(e is AnnotationListItemBean){
                    firstBeanTypeViewHolderPosition = i
                    break
                }
            }
            // The iterator starts past the end; after previous() returns the element at index k,
            // nextIndex() is k, so the stored value is that element's own index.
            val listIterator = listIterator(this.size)
            while (listIterator.hasPrevious()) {
                if(listIterator.previous() is AnnotationListItemBean){
                    lastBeanTypeViewHolderPosition = listIterator.nextIndex()
                    break
                }
            }
            //当前序号
            currentAdapterPosition = adapterPosition
        }
        //隐藏最后一个进度条
        if(currentAdapterPosition
            == lastBeanTypeViewHolderPosition){
            binding.progressView.visibility = View.GONE
        }else{
            binding.progressView.visibility = View.VISIBLE
        }
        if(currentAdapterPosition
            == firstBeanTypeViewHolderPosition){
            // Only the first annotation row gets a top gap of 8 dp, converted to pixels by
            // AtomicHelper.dpToPx and rounded. All other rows reset their padding to 0, so a
            // recycled holder does not keep the gap.
            binding.frameRoot.setPadding(0,AtomicHelper.dpToPx(itemView, 8).roundToInt(),0,0)
        }else{
            binding.frameRoot.setPadding(0,0,0,0)
        }

        if(!(options as Annotation1stListFragment).selectMode){
            // The single-item case must be tested first; otherwise a lone card would match the
            // first-row branch and get only a top shape.
            if(currentAdapterPosition
                == firstBeanTypeViewHolderPosition
                && currentAdapterPosition
                == lastBeanTypeViewHolderPosition){
                binding.cardContainer.setBackgroundResource(zone.xinzhi.app.R.drawable.bg_card_nor)
            }else if(currentAdapterPosition
                == firstBeanTypeViewHolderPosition){
                binding.cardContainer.setBackgroundResource(zone.xinzhi.app.R.drawable.bg_card_top)
            }else if(currentAdapterPosition
                == lastBeanTypeViewHolderPosition){
                binding.cardContainer.setBackgroundResource(zone.xinzhi.app.R.drawable.bg_card)
            }else{
                binding.cardContainer.setBackgroundResource(zone.xinzhi.app.R.drawable.bg_card_medium)
            }
            // Clears any tint left from select mode, so a recycled holder does not keep its
            // selection colour.
            binding.cardContainer.backgroundTintList = null
        }else{
            if(currentAdapterPosition
                == firstBeanTypeViewHolderPosition
                && currentAdapterPosition
                == lastBeanTypeViewHolderPosition){
                binding.cardContainer.setBackgroundResource(R.drawable.checkbox_state_rect_filleted)
            }else if(currentAdapterPosition
                == firstBeanTypeViewHolderPosition){
                binding.cardContainer.setBackgroundResource(R.drawable.checkbox_state_rect_filletedtop)
            }else if(currentAdapterPosition
                == lastBeanTypeViewHolderPosition){
                binding.cardContainer.setBackgroundResource(R.drawable.checkbox_state_rect_filletedbottom)
            }else{
                binding.cardContainer.setBackgroundResource(R.drawable.checkbox_state_rect_filletedmedium)
            }
            // The tint comes from bean.isSelected, so this method has to run again after selection
            // changes to update the colour.
            binding.cardContainer.backgroundTintList =
                if(bean.isSelected){
                    ColorStateList.valueOf(binding.frameRoot.resources.getColor(
                        zone.xinzhi.app.R.color.colorPrimary, null))
                }else{
                    ColorStateList.valueOf(binding.frameRoot.resources.getColor(R.color.normalSeparateColor, null))
                }
        }
    }


}
