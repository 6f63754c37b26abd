/*
 * View binding that serves several card layouts through one class, with an int variant recording
 * which layout produced it. The factory methods look up required children by resource ID and throw
 * an error naming the first one that is absent. getRoot then uses the variant to decide which
 * stored view is the root and how it is cast.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class CardItemBinding implements ViewBinding {
    // Selects which layout this binding wraps and so how the root view is typed
    public final int variant;
    public final ViewGroup root;
    public final View extraView;
    public final ImageView icon;
    public final TextView title;

    public CardItemBinding(ViewGroup root, ViewGroup extraView, ImageView icon, TextView title, int variant) {
        this.variant = variant;
        this.root = root;
        this.extraView = extraView;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Fixes variant 1 and stores a TextView as extraView; the argument order differs from the
     * field order.
     */
    public CardItemBinding(ConstraintLayout root, ImageView icon, TextView title, TextView extraView) {
        variant = 1;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.extraView = extraView;
    }

    public static CardItemBinding bind(View view) {
        // The root cast happens before any lookup, so a view that is not a ConstraintLayout fails
        // with ClassCastException rather than the missing-view message.
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId always holds the ID of the last lookup, so if the icon is found but the title
        // is null, the error names the title's ID.
        int missingId = 2131231176;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, 2131231176);
        if (icon != null) {
            missingId = 2131231622;
            TextView title = (TextView) ViewFinder.findChildViewById(view, 2131231622);
            if (title != null) {
                // The same layout is stored as both root and extraView, so variant 0 has no
                // separate extra view.
                return new CardItemBinding(layout, layout, icon, title, 0);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardItemBinding bindFramed(View view) {
        int missingId = 2131231068;
        FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(view, 2131231068);
        if (frame != null) {
            missingId = 2131231176;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(view, 2131231176);
            if (icon != null) {
                missingId = 2131231581;
                TextView title = (TextView) ViewFinder.findChildViewById(view, 2131231581);
                if (title != null) {
                    // Here the root cast comes only after all three children are found, and the
                    // frame becomes extraView.
                    return new CardItemBinding((ConstraintLayout) view, frame, icon, title, 2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Variants 0 to 2 return the root as a ConstraintLayout, 3 returns it as a FrameLayout,
        // and any other value returns extraView as a CardView.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return (FrameLayout) root;
            default:
                return (CardView) extraView;
        }
    }

    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
