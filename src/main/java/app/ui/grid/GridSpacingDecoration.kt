/*
 * Spaces the cells of a GridLayoutManager grid: each inner side gets half the gap, so two
 * neighbours together leave the full gap, while the first column, the last column and the first
 * row get no outer margin.
 */
package app.ui.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(totalSpacing: Int) : RecyclerView.ItemDecoration() {
    
    // 间距的一半（因为相邻item各占一半）
    val spacing = totalSpacing / 2
    
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        
        // 水平间距
        outRect.left = if (position % spanCount == 0) 0 else spacing
        // The column comes from the position alone, which holds only when each item takes one
        // span; with 3 columns and spacing 10, position 2 gets left 10, right 0 and top 0.
        outRect.right = if ((position + 1) % spanCount == 0) 0 else spacing
        
        // 垂直间距
        outRect.top = if (position < spanCount) 0 else spacing
        // Every row, the last one included, gets a bottom half-gap.
        outRect.bottom = spacing
    }
}
