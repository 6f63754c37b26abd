/*
 * Arranges child views left to right in rows, wrapping a child to a new row when it and its
 * horizontal margins would pass the inner width. onMeasure measures each child, adds up the
 * tallest height of each row, and stops once the row count passes maxLines. onLayout repeats the
 * same wrap test on the measured sizes to place each child. Both passes must keep the same fit
 * rule, or the measured height will not match where the children land. setMaxLines stores the
 * limit and asks for a new layout pass.
 */
package zone.xinzhi.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class FlowLayout extends ViewGroup {
    /**
     * Row limit read by onMeasure; the default Integer.MAX_VALUE lets rows grow without bound.
     * Writing the field directly skips the requestLayout that setMaxLines makes.
     */
    public int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
    }

    public final int getMaxLines() {
        return maxLines;
    }

    /**
     * Measure logic for flow arrangement
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for a row inside the horizontal padding. currentLineWidth starts at 0, so it is
        // compared against this inner width rather than the full width.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int currentLineWidth = 0;
        // Counts the row the current child sits on; a child that does not fit raises it before the
        // maxLines check.
        int lineCount = 1; // At least one line
        int totalHeight = 0;
        int currentLineHeight = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // measureChild measures against this view's specs minus its padding but not the
            // child's margins, so the margins are added separately below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Check if current line can fit the child
            if (currentLineWidth + childWidth + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) +
                    (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginEnd() : 0) <= maxWidth) { // Same line
                // The fit test above counts the child's width and its horizontal margins. They
                // join the running width once it is on the line.
                currentLineWidth += childWidth + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) +
                        (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginEnd() : 0);
                // A row is as tall as its tallest child including top and bottom margins; margins
                // count only when the params are MarginLayoutParams, otherwise 0.
                int childTotalHeight = childHeight + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0) +
                        (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0);
                if (currentLineHeight < childTotalHeight) {
                    currentLineHeight = childTotalHeight;
                }
            } else { // Move to new line
                lineCount++;
                // Once a child would open a row beyond maxLines, that child and all after it are
                // left out of the height, and later children are not measured.
                if (lineCount > maxLines) { // Stop processing if line count exceeds the max allowed
                    break;
                }
                currentLineWidth = childWidth + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) +
                        (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginEnd() : 0);
                // A finished row's height joins the total only when a new row starts; the last row
                // is added after the loop.
                totalHeight += currentLineHeight;
                currentLineHeight = childHeight + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0) +
                        (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0);
            }
        }

        // Example: spec width 300, padding 10 on each side, children 100, 100 and 100 wide and 40,
        // 50 and 30 tall, no margins. Inner width 280 fits the first two (200), the third (300)
        // wraps, so total = 50 + 30 + 10 + 10 = 100.
        totalHeight += currentLineHeight + getPaddingTop() + getPaddingBottom(); // Include the last line height and vertical padding
        // The height is the sum of line heights plus vertical padding, taken without consulting
        // heightMeasureSpec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight);
    }

    /**
     * Layout logic for flow arrangement
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // left is an absolute x that starts after the left padding, so the fit test compares it
        // with the width minus the right padding, the same room onMeasure uses.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int currentLineHeight = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Check if current line can fit the child
            if (left + childWidth + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) +
                    (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginEnd() : 0) <= r - l - getPaddingRight()) {
                // Same line
                child.layout(left + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0), top + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0),
                        left + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) + childWidth, top + childHeight + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0));
                // Advance past the child and both horizontal margins; the child itself was placed
                // after its start margin and below its top margin.
                left += (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) + childWidth + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginEnd() : 0);
                int childTotalHeight = childHeight + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0) +
                        (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0);
                if (currentLineHeight < childTotalHeight) {
                    currentLineHeight = childTotalHeight;
                }
            } else {
                // Move to new line
                left = getPaddingLeft();
                // The new row begins below the previous row's tallest child, and left has just
                // been reset to the padding so the child starts the row.
                top += currentLineHeight;
                currentLineHeight = childHeight + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0) +
                        (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0);
                child.layout(left + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0), top + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0),
                        left + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) + childWidth, top + childHeight + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).topMargin : 0));
                // The next x is past this child and both horizontal margins.
                left += (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginStart() : 0) + childWidth + (child.getLayoutParams() instanceof MarginLayoutParams ? ((MarginLayoutParams) child.getLayoutParams()).getMarginEnd() : 0);
            }
        }
    }

    /**
     * requestLayout makes the new limit take effect on the next measure pass.
     */
    public final void setMaxLines(int lines) {
        this.maxLines = lines;
        requestLayout();
    }
}
