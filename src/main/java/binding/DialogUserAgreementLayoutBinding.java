/*
 * Stores the agreement sheet's views exactly as the caller passes them to the constructor, with no
 * lookup or null check.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the agreement sheet (layout dialog_user_agreement_layout): "agree" (btnCancel),
 * "disagree" (btnExit) and the message with its links.
 */
public final class DialogUserAgreementLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnExit;
    public final TextView message;

    public DialogUserAgreementLayoutBinding(ConstraintLayout root, AppCompatButton btnCancel, AppCompatButton btnExit,
            TextView message) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.message = message;
    }

    /**
     * Declared to return View, so callers that need the ConstraintLayout read the root field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
