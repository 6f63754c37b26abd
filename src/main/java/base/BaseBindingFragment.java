package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose content is a view binding. The binding is created with the dialog, so
 * {@link #binding} is set from {@link #onViewCreated()} on; it is kept after the sheet closes, so
 * work that finishes late (a reload, an animation's end) still finds its views.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public ViewBinding binding;

    /** Inflates the sheet's layout and looks up its views. */
    public abstract ViewBinding createBinding();

    /** Called once the binding is in the dialog: subclasses set up their views here. */
    public void onViewCreated() {
    }

    /** Whether the sheet takes the whole screen height; otherwise it wraps its content. */
    public boolean showFullScreen() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        binding = createBinding();
        dialog.setContentView(binding.getRoot());
        onViewCreated();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            // The sheet opens fully and a drag down closes it.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (showFullScreen()) {
                View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (sheet != null) {
                    sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    sheet.requestLayout();
                }
            }
        }
    }
}
