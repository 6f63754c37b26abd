/*
 * Binds a stats card layout that comes in several forms. Each constructor stores its widgets in
 * the shared image, text and slot fields and fixes variant to 0, 2, 4 or 1. bind looks the views
 * up by ID and produces a variant-1 binding. getRoot uses variant to decide whether frame or
 * rootView is the layout root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
import zone.xinzhi.app.R;

public final class StatsCardsBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the binding was created for.
    public final int variant;

    /**
     * Holds a plain FrameLayout under variant 0, and a CardView (a FrameLayout subclass) under the
     * other constructors.
     */
    public final FrameLayout frame;

    public final ConstraintLayout rootView;

    /**
     * Typed as View because it takes a ConstraintLayout, a CardView or a TextView depending on the
     * constructor.
     */
    public final View secondaryView;

    public final ImageView image;

    public final View secondaryImage;

    public final View trailingView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    /**
     * The only constructor that stores a plain FrameLayout in frame, which matches getRoot
     * returning frame for variant 0.
     */
    public StatsCardsBinding(
        FrameLayout frame,
        ConstraintLayout rootView,
        ConstraintLayout secondaryView,
        ImageView image,
        ImageView secondaryImage,
        ImageView trailingView,
        TextView titleText,
        TextView subtitleText,
        TextView detailText
    ) {
        this.variant = 0;
        this.frame = frame;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.image = image;
        this.secondaryImage = secondaryImage;
        this.trailingView = trailingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Its parameter list starts with ConstraintLayout, CardView and three ImageViews. A second
     * CardView in the third position therefore cannot select this overload, which keeps bind off
     * variant 2.
     */
    public StatsCardsBinding(
        ConstraintLayout rootView,
        CardView frame,
        ImageView image,
        ImageView secondaryImage,
        ImageView trailingView,
        TextView titleText,
        TextView subtitleText,
        TextView detailText,
        View secondaryView
    ) {
        this.variant = 2;
        this.rootView = rootView;
        this.frame = frame;
        this.image = image;
        this.secondaryImage = secondaryImage;
        this.trailingView = trailingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.secondaryView = secondaryView;
    }

    public StatsCardsBinding(
        ConstraintLayout rootView,
        CardView frame,
        ImageView image,
        TextView titleText,
        TextView subtitleText,
        TextView detailText,
        TextView secondaryView,
        View secondaryImage,
        View trailingView
    ) {
        this.variant = 4;
        this.rootView = rootView;
        this.frame = frame;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.secondaryView = secondaryView;
        this.secondaryImage = secondaryImage;
        this.trailingView = trailingView;
    }

    /**
     * This is the overload bind reaches. Its exact parameter types, two CardViews followed by two
     * ImageViews and four TextViews, match what bind finds, and it fixes variant 1.
     */
    public StatsCardsBinding(
        ConstraintLayout rootView,
        CardView frame,
        CardView secondaryView,
        ImageView image,
        ImageView secondaryImage,
        TextView titleText,
        TextView subtitleText,
        TextView detailText,
        TextView trailingView
    ) {
        this.variant = 1;
        this.rootView = rootView;
        this.frame = frame;
        this.secondaryView = secondaryView;
        this.image = image;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.trailingView = trailingView;
    }

    /**
     * Looks up eight children in order, setting i before each lookup so the exception names the
     * first one missing. For instance, if both icon layouts and icon_left are found but icon_right
     * is absent, the message ends with the icon_right resource name.
     */
    public static StatsCardsBinding bind(View rootView) {
        int i = R.id.icon_left_layout;
        CardView frame = ViewFinder.findView(rootView, R.id.icon_left_layout);
        if (frame != null) {
            i = R.id.icon_right_layout;
            CardView secondaryView = ViewFinder.findView(rootView, R.id.icon_right_layout);
            if (secondaryView != null) {
                i = R.id.icon_left;
                ImageView image = ViewFinder.findView(rootView, R.id.icon_left);
                if (image != null) {
                    i = R.id.icon_right;
                    ImageView secondaryImage = ViewFinder.findView(rootView, R.id.icon_right);
                    if (secondaryImage != null) {
                        i = R.id.time_hour_tens;
                        TextView titleText = ViewFinder.findView(rootView, R.id.time_hour_tens);
                        if (titleText != null) {
                            i = R.id.time_hour_ones;
                            TextView subtitleText = ViewFinder.findView(rootView, R.id.time_hour_ones);
                            if (subtitleText != null) {
                                i = R.id.time_minute_tens;
                                TextView detailText = ViewFinder.findView(rootView, R.id.time_minute_tens);
                                if (detailText != null) {
                                    i = R.id.value_text;
                                    TextView trailingView = ViewFinder.findView(rootView, R.id.value_text);
                                    if (trailingView != null) {
                                        // The root must be a ConstraintLayout, or the cast throws
                                        // ClassCastException. The four TextViews go to titleText,
                                        // subtitleText, detailText and trailingView, in that
                                        // order.
                                        return new StatsCardsBinding((ConstraintLayout) rootView, frame, secondaryView, image, secondaryImage, titleText, subtitleText, detailText, trailingView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Variants 0 and 3 treat frame as the root. Variants 1 and 2, and every other value
        // including the 4 set by the third constructor, return rootView. The bind result, with
        // variant 1, therefore returns its ConstraintLayout.
        switch (variant) {
            case 0:
                return frame;
            case 1:
            case 2:
                return rootView;
            case 3:
                return frame;
            default:
                return rootView;
        }
    }
}
