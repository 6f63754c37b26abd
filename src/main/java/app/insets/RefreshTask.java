package app.insets;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zone.xinzhi.app.R;

/**
 * Base of the app's bottom sheet fragments: the dialog is always a BaseDialog, styled by
 * applyStyle/setupStyle with the modal bottom sheet theme.
 */
public class RefreshTask extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BaseDialog(requireContext(), getTheme());
    }

    /**
     * Gives the sheet the app's modal bottom sheet theme; called from onCreate.
     */
    public final void applyStyle() {
        setStyle(STYLE_NORMAL, R.style.ModalBottomSheetDialogTheme);
    }

    public final void setupStyle() {
        applyStyle();
    }
}
