package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the subscribe-by-code sheet (layout fragment_verification). The screen has two states:
 * the code form (code card, hint, code input) and, after a code is accepted, the result (cover
 * card, result text on the action button, animated logo). Callers name several views by the role
 * they play in each state, so some views have more than one field.
 */
public final class PreviewBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /** clCode: the content; layout changes are animated on it. */
    public final ConstraintLayout container;
    /** cvCode1: the card that shows the subscribed collection's cover. */
    public final CardView resultCard;
    public final CardView coverCard;
    /** cvCard: the card around the code input; it fades out once the code is accepted. */
    public final CardView codeCard;
    public final CardView previewCard;
    /** cvSubmit: the card holding the action button and the spinner. */
    public final CardView submitCard;
    /** etCode. */
    public final EditText codeInput;
    /** ivClose. */
    public final ImageView backButton;
    /** ivCodeIcon: the cover image inside the result card. */
    public final ImageView ivCove;
    /** ivSpinner: turns while the code is being checked. */
    public final ImageView spinner;
    public final ImageView loadingView;
    /** ivLogo: the animated mark shown after success. */
    public final ImageView previewImage;
    public final ImageView doneIcon;
    /** ivTip: the tip under the form; it fades out with the form. */
    public final ImageView previewFooter;
    /** tvHint. */
    public final TextView hintText;
    public final TextView previewTitle;
    /** tvSubmit: the action button; after success it shows the result and closes the sheet. */
    public final TextView actionButton;
    public final TextView resultText;
    public final TextView doneText;
    public final TextView previewText;
    /** tvTitle. */
    public final TextView titleText;

    public PreviewBinding(CoordinatorLayout root, ConstraintLayout clCode, CardView cvCode1, CardView cvCard,
            CardView cvSubmit, EditText etCode, ImageView ivClose, ImageView ivCodeIcon, ImageView ivSpinner,
            ImageView ivLogo, ImageView ivTip, TextView tvHint, TextView tvSubmit, TextView tvTitle) {
        this.root = root;
        this.container = clCode;
        this.resultCard = cvCode1;
        this.coverCard = cvCode1;
        this.codeCard = cvCard;
        this.previewCard = cvCard;
        this.submitCard = cvSubmit;
        this.codeInput = etCode;
        this.backButton = ivClose;
        this.ivCove = ivCodeIcon;
        this.spinner = ivSpinner;
        this.loadingView = ivSpinner;
        this.previewImage = ivLogo;
        this.doneIcon = ivLogo;
        this.previewFooter = ivTip;
        this.hintText = tvHint;
        this.previewTitle = tvHint;
        this.actionButton = tvSubmit;
        this.resultText = tvSubmit;
        this.doneText = tvSubmit;
        this.previewText = tvSubmit;
        this.titleText = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
