package input;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.verification.VerificationFragment;

import binding.PreviewBinding;

/**
 * Watches a text field of a screen, told apart by kind. Kind 4: the code field of the
 * subscribe-by-code sheet, whose action button is enabled only while a code is typed.
 */
public final class CodeTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public CodeTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 4: {
                VerificationFragment fragment = (VerificationFragment) owner;
                PreviewBinding binding = (PreviewBinding) fragment.binding;
                if (binding != null) {
                    binding.actionButton.setEnabled(s != null && s.toString().trim().length() > 0);
                }
                return;
            }
            default:
                throw new IllegalStateException("CodeTextWatcher has no kind " + kind);
        }
    }
}
