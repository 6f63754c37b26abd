/*
 * Shares one class among several layouts by storing the root as a View and two children in Object
 * slots whose real types depend on variant. bind fills the slots with an ImageView and a
 * MaterialCardView under variant 3, bindSwipe fills them with a RecyclerView and a
 * SwipeRefreshLayout under variant 5, and the three-view constructor fixes variant 6. getRoot maps
 * each variant to the root type its layout uses, handing the ConstraintLayout cases to
 * getConstraintRoot.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;
import zone.xinzhi.app.R;

public final class ImageCardBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the binding was created for.
    public final int variant;

    public final View rootView;

    /**
     * Holds an ImageView after bind and a RecyclerView after bindSwipe. Callers must cast it to
     * the type their variant implies.
     */
    public final Object image;

    public final Object cardView;

    public ImageCardBinding(
        ViewGroup rootView,
        Object image,
        Object cardView,
        int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.image = image;
        this.cardView = cardView;
    }

    /**
     * Variant 6 stores a LinearLayout in cardView, which getRoot's default branch returns as the
     * root. In this overload rootView holds a TextView.
     */
    public ImageCardBinding(
        LinearLayout cardView,
        TextView rootView,
        TextView image
    ) {
        this.variant = 6;
        this.cardView = cardView;
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * Checks card_image and then color_card_view, updating i before each lookup so the thrown
     * message names the first one that is absent. The root must be a FrameLayout, or the cast
     * throws.
     */
    public static ImageCardBinding bind(View rootView) {
        int i = R.id.card_image;
        ImageView image = ViewFinder.findView(rootView, R.id.card_image);
        if (image != null) {
            i = R.id.color_card_view;
            MaterialCardView cardView = ViewFinder.findView(rootView, R.id.color_card_view);
            if (cardView != null) {
                return new ImageCardBinding((FrameLayout) rootView, image, cardView, 3);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Follows the same pattern as bind, using feed_list and swipe_refresh. The refresh layout
     * lands in the cardView slot, and variant 5 makes getRoot return the root as a FrameLayout.
     */
    public static ImageCardBinding bindSwipe(View rootView) {
        int i = R.id.feed_list;
        RecyclerView feedList = ViewFinder.findView(rootView, R.id.feed_list);
        if (feedList != null) {
            i = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewFinder.findView(rootView, R.id.swipe_refresh);
            if (swipeRefresh != null) {
            return new ImageCardBinding(
                (FrameLayout) rootView, feedList, swipeRefresh, 5);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        View rootView = this.rootView;
        int variant = this.variant;
        // A bindSwipe result, for example, has variant 5, reaches case 5 and returns rootView cast
        // to FrameLayout. Variant 0 expects a CoordinatorLayout root, variants 1, 2 and 4 expect a
        // ConstraintLayout, and any value above 5 returns cardView as a LinearLayout.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                {
                    FrameLayout layout;
                    switch (variant) {
                        case 3:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 4:
                return getConstraintRoot();
            case 5:
                {
                    FrameLayout layout;
                    switch (variant) {
                        case 3:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
            default:
                return (LinearLayout) cardView;
        }
    }

    /**
     * Casts rootView to ConstraintLayout whatever the variant. Calling it on a variant-3 or
     * variant-5 binding, whose root is a FrameLayout, therefore throws ClassCastException.
     */
    public ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        View rootView = this.rootView;
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
