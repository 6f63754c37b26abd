/*
 * Holds the views of a card row. Several layouts share this class, and variant records which one a
 * binding came from. Each constructor fills the same six view fields from a different parameter
 * order and set of widget types. The first two constructors take variant from the caller, and the
 * others fix it at 1, 3 or 4. bind looks up four child views by ID and builds a variant-2 binding,
 * and getRoot reads variant to pick which stored view is the layout root.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;
import zone.xinzhi.app.R;

public final class CardRowBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the binding was created for.
    public final int variant;

    /**
     * Typed as View so that each constructor can store a different widget here: a FrameLayout, a
     * ConstraintLayout or a ProgressBar.
     */
    public final View containerView;

    public final ConstraintLayout rootView;

    public final View cardView;

    public final TextView titleText;

    public final View subtitleText;

    public final View footerText;

    /**
     * This is the overload bind uses, with variant 2. It stores the caller's variant unchanged, so
     * getRoot follows whatever number the caller passes.
     */
    public CardRowBinding(
        ConstraintLayout rootView,
        View containerView,
        View cardView,
        TextView titleText,
        TextView subtitleText,
        TextView footerText,
        int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.containerView = containerView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public CardRowBinding(
        ConstraintLayout rootView,
        ConstraintLayout containerView,
        ImageView cardView,
        ViewGroup subtitleText,
        ViewGroup footerText,
        TextView titleText,
        int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.containerView = containerView;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    /**
     * A FrameLayout container is paired with variant 1 here because getRoot casts containerView to
     * FrameLayout for that variant.
     */
    public CardRowBinding(
        FrameLayout containerView,
        ConstraintLayout rootView,
        ImageView cardView,
        TextView titleText,
        TextView subtitleText,
        View footerText
    ) {
        this.variant = 1;
        this.containerView = containerView;
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public CardRowBinding(
        ConstraintLayout rootView,
        TextView titleText,
        ImageView cardView,
        ProgressBar containerView,
        TextView subtitleText,
        TextView footerText
    ) {
        this.variant = 3;
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.containerView = containerView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public CardRowBinding(
        ConstraintLayout rootView,
        ConstraintLayout containerView,
        CardView subtitleText,
        ImageView cardView,
        TextView titleText,
        TextView footerText
    ) {
        this.variant = 4;
        this.rootView = rootView;
        this.containerView = containerView;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    /**
     * Each required child is checked in turn, and i is updated before each lookup so that on the
     * first null result it names that ID. For example, if card_view and title_text are present but
     * subtitle_text is absent, control falls through with i set to subtitle_text, and the
     * exception message ends with that resource name.
     */
    public static CardRowBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException instead of the missing-view message.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int i = R.id.card_view;
        MaterialCardView cardView = ViewFinder.findView(rootView, R.id.card_view);
        if (cardView != null) {
            i = R.id.title_text;
            TextView titleText = ViewFinder.findView(rootView, R.id.title_text);
            if (titleText != null) {
                i = R.id.subtitle_text;
                TextView subtitleText = ViewFinder.findView(rootView, R.id.subtitle_text);
                if (subtitleText != null) {
                    i = R.id.value_text;
                    TextView footerText = ViewFinder.findView(rootView, R.id.value_text);
                    if (footerText != null) {
                        // The same ConstraintLayout fills both rootView and containerView. With
                        // variant 2, getRoot takes its default branch and returns rootView.
                        return new CardRowBinding(rootLayout, rootLayout, cardView,
                            titleText, subtitleText, footerText, 2);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Variant 1 returns containerView cast to FrameLayout, which throws ClassCastException if
        // it holds another type. Every other value returns rootView.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return (FrameLayout) containerView;
            default:
                return rootView;
        }
    }
}
