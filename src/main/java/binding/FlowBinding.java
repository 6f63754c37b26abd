/*
 * Holds the views of a flow-style block in one of two layouts. The first constructor sets variant
 * 1 with a ConstraintLayout content frame, and the second sets variant 0 with a FrameLayout. Both
 * fill the same text, extra and bottom fields, and getRoot uses variant to choose between
 * contentFrame and root. The three Object fields are mutable and set by no constructor, so they
 * start as null.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.home.view.FlowLayout;

public final class FlowBinding implements ViewBinding {

    public Object firstValue;

    public Object secondValue;

    public Object thirdValue;

    // Tells which of the layouts sharing this class the binding was created for.
    public final int variant;

    /**
     * Holds a ConstraintLayout under variant 1 and a FrameLayout under variant 0, hence the
     * ViewGroup type.
     */
    public final ViewGroup contentFrame;

    public final ConstraintLayout root;

    public final View extraView;

    public final TextView textA;

    public final TextView textB;

    public final TextView textC;

    public final View bottomView;

    public FlowBinding(
        ConstraintLayout root,
        ConstraintLayout contentFrame,
        View bottomView,
        FlowLayout flowLayout,
        ImageView iconA,
        ImageView iconB,
        TextView textA,
        TextView textB,
        TextView textC,
        TextView extraView
    ) {
        this.variant = 1;
        this.root = root;
        this.contentFrame = contentFrame;
        this.bottomView = bottomView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.extraView = extraView;
    }

    public FlowBinding(
        FrameLayout contentFrame,
        ConstraintLayout root,
        FrameRowBinding extraA,
        FrameRowBinding extraB,
        FrameRowBinding extraC,
        LinearLayout extraView,
        TextView textA,
        TextView textB,
        TextView textC,
        View bottomView
    ) {
        this.variant = 0;
        this.contentFrame = contentFrame;
        this.root = root;
        this.extraView = extraView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.bottomView = bottomView;
    }

    @Override
    public View getRoot() {
        // Variant 0 returns contentFrame cast to FrameLayout, matching the second constructor. Any
        // other value returns root.
        switch (variant) {
            case 0:
                return (FrameLayout) contentFrame;
            default:
                return root;
        }
    }

}
