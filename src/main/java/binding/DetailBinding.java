/*
 * View binding for a detail layout with a card, four images, an icon with a label, an info row and
 * several text views. The static bind method finds each required child under the given root by
 * resource ID, one at a time in a fixed order. It returns the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first ID that came back null.
 * The constructor only stores references, and getRoot returns the ConstraintLayout passed in as
 * the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class DetailBinding implements ViewBinding {
    /**
     * Root of the layout; bind fills it by casting the view it was given, not by lookup.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final CardView card;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView iconImage;
    public final TextView iconLabel;
    public final LinearLayout infoLayout;
    public final TextView content;
    public final TextView subscribeTime;
    public final TextView price;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Kept as a plain View, so bind does not check the divider's widget type.
     */
    public final View divider;

    /**
     * Stores every view as given with no null check; bind is the path that guarantees each one is
     * non-null.
     */
    public DetailBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, CardView card, ImageView image1,
            ImageView image2, ImageView image3, ImageView image4, ImageView iconImage, TextView iconLabel,
            LinearLayout infoLayout, TextView content, TextView subscribeTime, TextView price, TextView subtitle,
            TextView title, View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.card = card;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.iconImage = iconImage;
        this.iconLabel = iconLabel;
        this.infoLayout = infoLayout;
        this.content = content;
        this.subscribeTime = subscribeTime;
        this.price = price;
        this.subtitle = subtitle;
        this.title = title;
        this.divider = divider;
    }

    public static DetailBinding bind(View view) {
        // missingId is updated just before each lookup, so at the throw below it holds the ID of
        // the first child that was null. Once one lookup fails, the later lookups never run.
        int missingId = 2131230897;
        // Each lookup result is cast to the field's type, so a child of another type fails here
        // with ClassCastException rather than the missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230897);
        if (contentLayout != null) {
            missingId = 2131230970;
            CardView card = (CardView) ViewFinder.findChildViewById(view, 2131230970);
            if (card != null) {
                missingId = 2131231140;
                // The four images are required in order, image1 to image4; a missing image2 stops
                // the chain before image3 is tried.
                ImageView image1 = (ImageView) ViewFinder.findChildViewById(view, 2131231140);
                if (image1 != null) {
                    missingId = 2131231141;
                    ImageView image2 = (ImageView) ViewFinder.findChildViewById(view, 2131231141);
                    if (image2 != null) {
                        missingId = 2131231142;
                        ImageView image3 = (ImageView) ViewFinder.findChildViewById(view, 2131231142);
                        if (image3 != null) {
                            missingId = 2131231143;
                            ImageView image4 = (ImageView) ViewFinder.findChildViewById(view, 2131231143);
                            if (image4 != null) {
                                missingId = 2131231181;
                                ImageView iconImage = (ImageView) ViewFinder.findChildViewById(view, 2131231181);
                                if (iconImage != null) {
                                    missingId = 2131231183;
                                    TextView iconLabel = (TextView) ViewFinder.findChildViewById(view, 2131231183);
                                    if (iconLabel != null) {
                                        missingId = 2131231232;
                                        LinearLayout infoLayout =
                                                (LinearLayout) ViewFinder.findChildViewById(view, 2131231232);
                                        if (infoLayout != null) {
                                            missingId = 2131231558;
                                            TextView content =
                                                    (TextView) ViewFinder.findChildViewById(view, 2131231558);
                                            if (content != null) {
                                                missingId = 2131231589;
                                                TextView subscribeTime =
                                                        (TextView) ViewFinder.findChildViewById(view, 2131231589);
                                                if (subscribeTime != null) {
                                                    missingId = 2131231593;
                                                    TextView price =
                                                            (TextView) ViewFinder.findChildViewById(view, 2131231593);
                                                    if (price != null) {
                                                        missingId = 2131231616;
                                                        TextView subtitle = (TextView) ViewFinder
                                                                .findChildViewById(view, 2131231616);
                                                        if (subtitle != null) {
                                                            missingId = 2131231622;
                                                            TextView title = (TextView) ViewFinder
                                                                    .findChildViewById(view, 2131231622);
                                                            if (title != null) {
                                                                missingId = 2131231635;
                                                                View divider =
                                                                        ViewFinder.findChildViewById(view, 2131231635);
                                                                if (divider != null) {
                                                                    // This last ID must also be present, but the view it
                                                                    // finds is not kept in any field or passed to the
                                                                    // constructor.
                                                                    missingId = 2131231640;
                                                                    if (ViewFinder.findChildViewById(view,
                                                                            2131231640) != null) {
                                                                        // The root is cast to ConstraintLayout only here, so
                                                                        // a wrong root type surfaces as a ClassCastException
                                                                        // only after all lookups have succeeded.
                                                                        return new DetailBinding((ConstraintLayout) view,
                                                                                contentLayout, card, image1, image2,
                                                                                image3, image4, iconImage, iconLabel,
                                                                                infoLayout, content, subscribeTime,
                                                                                price, subtitle, title, divider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns missingId into the resource
        // name shown in the message. For example, if card is null, missingId still holds the
        // card's ID, so the message names the card, not contentLayout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root given to the constructor; contentLayout is a separate child found by
     * lookup.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
