/*
 * A zero-argument Kotlin function that sets the clBind view of the dialog's binding back to
 * enabled and returns Unit. LoginCheckAction hands it to runOnFragmentActivity after a null or
 * false bind result, undoing the disable applied before the network call.
 */
package app.ui.obsidian;

import androidx.viewbinding.ViewBinding;

import binding.ObsidianLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Re-enables the bind button of the dialog. */
public final class EnableButtonAction extends Lambda implements Function0 {
    public final int variant;
    public final ObsidianLoginDialog dialog;

    public EnableButtonAction(ObsidianLoginDialog dialog, int variant) {
        super(0);
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unitInvoke = Unit.INSTANCE;
        // Variants 0 and 1 and any other value run identical code.
        switch (i) {
            case 0: {
                int defaultMode = ObsidianLoginDialog.DEFAULT_MODE;
                ViewBinding viewBinding = this.dialog.binding;
                // Throws NullPointerException if the dialog's binding is null when this runs.
                Intrinsics.checkNotNull(viewBinding);
                ((ObsidianLoginBinding) viewBinding).clBind.setEnabled(true);
                return unitInvoke;
            }
            default: {
                int defaultMode = ObsidianLoginDialog.DEFAULT_MODE;
                ViewBinding viewBinding = this.dialog.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ObsidianLoginBinding) viewBinding).clBind.setEnabled(true);
                return unitInvoke;
            }
        }
    }
}
