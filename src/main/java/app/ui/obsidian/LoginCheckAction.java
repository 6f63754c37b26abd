/*
 * Drives the bind request for a code in two stages, selected by variant. A non-zero variant
 * disables the bind button and queues a variant-0 copy of itself with runOnIo. Variant 0 performs
 * the bind call through the dialog's loginApi and unwraps the result against the binding root; on
 * true it performs the init call and posts a ResultFlagAction with its outcome. A null or false
 * bind result posts EnableButtonAction instead, so the button becomes usable again.
 */
package app.ui.obsidian;

import androidx.viewbinding.ViewBinding;

import app.result.DataResult;
import app.result.ResultExtensionsKt;

import binding.ObsidianLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import handlers.ResultFlagAction;

import zone.xinzhi.app.model.integration.ObsidianLoginParamBean;

public final class LoginCheckAction extends Lambda implements Function0 {
    public final int variant;
    public final ObsidianLoginDialog dialog;
    public final String code;

    public LoginCheckAction(ObsidianLoginDialog dialog, String code, int variant) {
        super(0);
        this.variant = variant;
        this.dialog = dialog;
        this.code = code;
    }

    public final void run() {
        int i = this.variant;
        String code = this.code;
        ObsidianLoginDialog dialog = this.dialog;
        switch (i) {
            case 0: {
                // Bind with the code; on success initialise the integration, otherwise re-enable the button.
                DataResult result = ResultExtensionsKt.toDataResult(dialog.loginApi.bindObsidianIntegration(new ObsidianLoginParamBean(code)));
                ViewBinding viewBinding = dialog.binding;
                Intrinsics.checkNotNull(viewBinding);
                // A null unwrap result is handled like failure: the button is re-enabled and the
                // init call is skipped.
                Boolean bound = (Boolean) ResultExtensionsKt.unwrapOnView(result, ((ObsidianLoginBinding) viewBinding).root);
                if (bound == null) {
                    ResultExtensionsKt.runOnFragmentActivity(dialog, new EnableButtonAction(dialog, 0));
                } else if (bound) {
                    // Runs right after the bind call within the same run, so both requests happen
                    // on whatever thread runOnIo chose.
                    DataResult initResult = ResultExtensionsKt.toDataResult(dialog.loginApi.initObsidianIntegration());
                    ViewBinding viewBinding2 = dialog.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    Boolean initialized = (Boolean) ResultExtensionsKt.unwrapOnView(initResult, ((ObsidianLoginBinding) viewBinding2).root);
                    // If init unwraps to null nothing is posted, so the button stays disabled.
                    if (initialized != null) {
                        boolean booleanValue = initialized;
                        ResultExtensionsKt.runOnFragmentActivity(dialog, new ResultFlagAction(booleanValue, dialog, 3));
                    }
                } else {
                    ResultExtensionsKt.runOnFragmentActivity(dialog, new EnableButtonAction(dialog, 1));
                }
                return;
            }
            default: {
                ViewBinding viewBinding = dialog.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ObsidianLoginBinding) viewBinding).clBind.setEnabled(false);
                // The copy keeps the same dialog and code; only its variant differs, so both
                // network calls run inside the queued task.
                ResultExtensionsKt.runOnIo(new LoginCheckAction(dialog, code, 0));
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
