/*
 * Wraps a single scrollable child placed inside a ViewPager2 and decides per gesture whether the
 * pager may take over the touch stream. On a down event it blocks interception by its ancestors.
 * On each move, once the weighted distance from the down point passes touchSlop, it hands the
 * gesture back if the drag crosses the pager's axis or the child cannot scroll further that way.
 * downX and downY carry the down position to the later move events, and only the first child is
 * consulted.
 */
package zone.xinzhi.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
	/**
	 * Set on ACTION_DOWN and read on every ACTION_MOVE of the same gesture to get the total drag
	 * distance.
	 */
	public float downX;
	public float downY;
	public final int touchSlop;

	public NestedScrollableHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	private View getChild() {
		return (getChildCount() > 0) ? getChildAt(0) : null;
	}

	// 向上查找最近的 ViewPager2 父视图
	private ViewPager2 getParentViewPager() {
		ViewParent parent = getParent();
		View current = (parent instanceof View) ? (View) parent : null;

		while (current != null) {
			if (current instanceof ViewPager2) {
				return (ViewPager2) current;
			}
			ViewParent p = current.getParent();
			current = (p instanceof View) ? (View) p : null;
		}
		return null;
	}

	/**
	 * The sign of dx is negated for the child. A finger moving right or down (dx = 30, signX = 1)
	 * asks canScrollHorizontally(-1), which means whether content can still scroll back toward its
	 * start.
	 */
	public boolean canScrollInDirection(float dx, int orientation) {
		float signX = Math.signum(dx);

		switch (orientation) {
		case ViewPager2.ORIENTATION_HORIZONTAL:
			View child = getChild();
			return child != null && child.canScrollHorizontally(-(int) signX);
		case ViewPager2.ORIENTATION_VERTICAL:
			View child_ = getChild();
			return child_ != null && child_.canScrollVertically(-(int) signX);
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		ViewPager2 viewPager = getParentViewPager();

		if (viewPager != null) {
			int orientation = viewPager.getOrientation();

			// If the child cannot scroll either way along the pager's axis, the host never
			// interferes and the pager handles the gesture as usual.
			if (canScrollInDirection(-1f, orientation) || canScrollInDirection(1f, orientation)) {

				int action = e.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					// 记录初始点
					downX = e.getX();
					downY = e.getY();

					// 按下时先告诉父容器不要拦截，把控制权留给子 View
					getParent().requestDisallowInterceptTouchEvent(true);

				} else if (action == MotionEvent.ACTION_MOVE) {
					float dx = e.getX() - downX;
					float dy = e.getY() - downY;

					// ViewPager2 是否为垂直方向
					boolean isVertical = orientation == ViewPager2.ORIENTATION_VERTICAL;

					float absDx = Math.abs(dx);
					float absDy = Math.abs(dy);

					// 加权计算：ViewPager2 方向上的位移按一半计算
					float weightedX = absDx * (isVertical ? 1.0f : 0.5f);
					// Example: a horizontal pager with touchSlop 16 and dx 40, dy 10 gives
					// weightedX 20 and weightedY 10, so the drag passes the threshold as
					// horizontal and goes to the same-direction branch.
					float weightedY = absDy * (isVertical ? 0.5f : 1.0f);

					// 阈值过滤：只有当加权位移超过 touchSlop 时，才开始争夺
					if (weightedX > touchSlop || weightedY > touchSlop) {

						// 滑动方向与 ViewPager2 方向垂直时，允许父视图拦截
						boolean isActiveDirectionVertical = weightedY > weightedX;
						// True for a vertical drag in a horizontal pager or a horizontal drag in a
						// vertical pager.
						boolean isCrossDirection = (orientation == ViewPager2.ORIENTATION_HORIZONTAL) == isActiveDirectionVertical;
						if (isCrossDirection) {
							// requestDisallowInterceptTouchEvent propagates up through all
							// ancestors, so it reaches the ViewPager2 even when the pager is not
							// the direct parent.
							getParent().requestDisallowInterceptTouchEvent(false);
						} else {
							// 与 ViewPager2 同方向：子 View 还能继续滚动则不让父视图拦截
							float delta = isVertical ? dy : dx;
							if (canScrollInDirection(delta, orientation)) {
								getParent().requestDisallowInterceptTouchEvent(true);
							} else {
								// 子 View 滚不动了，交还给父 View (ViewPager)
								getParent().requestDisallowInterceptTouchEvent(false);
							}
						}
					}
				}
			}
		}

		// The host never consumes the gesture itself. It only steers its ancestors through the
		// disallow flag.
		return super.onInterceptTouchEvent(e);
	}
}
