package app.ui.grid

import H0.S_2
import H0.j0_2

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(totalSpacing: Int) : S_2() {
    
    // 间距的一半（因为相邻item各占一半）
    val spacing = totalSpacing / 2
    
    override fun f(outRect: Rect, view: View, parent: RecyclerView, state: j0_2) {
        super.f(outRect, view, parent, state)
        
        val position = RecyclerView.L(view)?.e() ?: RecyclerView.NO_POSITION
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.F
        
        // 水平间距
        outRect.left = if (position % spanCount == 0) 0 else spacing
        outRect.right = if ((position + 1) % spanCount == 0) 0 else spacing
        
        // 垂直间距
        outRect.top = if (position < spanCount) 0 else spacing
        outRect.bottom = spacing
    }
}
