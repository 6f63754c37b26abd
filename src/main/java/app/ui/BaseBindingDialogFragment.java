/*
 * Provides a dialog base that owns a view binding for the dialog's life. onCreateDialog gets the
 * binding from the subclass's createBinding, makes its root the dialog content and then calls
 * initViews, and onDestroyView clears it. onStart stretches the window and a bottom sheet view to
 * the screen, while DialogHelper handles landscape insets on the decor view. binding, and so
 * getRoot2, is usable only between onCreateDialog and onDestroyView.
 */
package app.ui;

import app.insets.BaseDialog;
import app.insets.RefreshTask;

import support.Checks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import viewhooks.ViewHook;

public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends RefreshTask {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Non-null only from onCreateDialog until onDestroyView; the code that reads it checks it and
     * throws otherwise.
     */
    public VB binding;

    public abstract VB createBinding();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        View view;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the dialog window fills the screen both ways.
                window.setLayout(-1, -1);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            view = dialog2.findViewById(2131230981);
        } else {
            view = null;
        }
        // Stretch the bottom sheet to the full screen height and open it expanded.
        if (view != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            Checks.checkNotNullExpressionValue(behavior, "from(...)");
            view.getLayoutParams().height = -1;
            // The peek height equals the display height in pixels, so a peeking sheet already
            // shows its full height; skipCollapsed drops the collapsed state when the sheet hides.
            behavior.setPeekHeight(requireContext().getResources().getDisplayMetrics().heightPixels);
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The binding has to exist before setContentView and initViews, so initViews can read
        // binding.
        this.binding = createBinding();
        BaseDialog baseDialog = new BaseDialog(requireContext(), 2131886406);
        VB vb = this.binding;
        Checks.checkNotNull(vb);
        baseDialog.setContentView(vb.getRoot());
        initViews();
        Window window = baseDialog.getWindow();
        Checks.checkNotNull(window);
        ViewFinder.configureWindow(window, null);
        Window window2 = baseDialog.getWindow();
        Checks.checkNotNull(window2);
        ViewCompat.setOnApplyWindowInsetsListener(window2.getDecorView(), new DialogHelper());
        View root2 = getRoot2();
        // getRoot2 is not final, so the hook attaches to whatever view a subclass returns.
        Checks.attach(root2, new ViewHook(root2));
        return baseDialog;
    }

    public View getRoot2() {
        VB vb = this.binding;
        Checks.checkNotNull(vb);
        View root = vb.getRoot();
        Checks.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public abstract void initViews();
}
