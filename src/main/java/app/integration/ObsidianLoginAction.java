/*
 * Logs in to Obsidian with a token on behalf of the integration fragment, in two steps. A non-zero
 * type only schedules a type 0 copy with the same token through runOnIo. Type 0 sends the login
 * request, unwraps the response against the fragment's root view and hands the Boolean to a
 * ResultFlagAction run on the fragment's activity.
 */
package app.integration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import binding.CoordinatorListBinding2;

import app.result.DataResult;
import app.result.ResultExtensionsKt;

import kotlin.jvm.functions.Function0;

import handlers.ResultFlagAction;

import reflect.internal.LambdaBase;

import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.model.integration.ObsidianLoginParamBean;

public final class ObsidianLoginAction extends LambdaBase implements Function0 {
    public final int type;

    public final IntegrationFragment owner;
    public final String token;

    public ObsidianLoginAction(IntegrationFragment owner, String token, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
        this.token = token;
    }

    public final void execute() {
        int k = type;
        String token = this.token;
        IntegrationFragment owner = this.owner;
        switch (k) {
            case 0: {
                // The request is sent before the binding check, so it goes out even if the view is
                // gone by then.
                DataResult result = ResultExtensionsKt.toDataResult(owner.apiService.loginObsidian(new ObsidianLoginParamBean(token)));
                ViewBinding _binding = owner.binding;
                // Skips the result if the fragment's binding is null by the time the request completes.
                if (_binding == null) {
                    break;
                }
                CoordinatorListBinding2 binding = (CoordinatorListBinding2) _binding;
                CoordinatorLayout content = binding.coordinatorRoot;
                Boolean _result = (Boolean) ResultExtensionsKt.unwrapOnView(result, content);
                // A null from unwrapOnView ends the work here with no follow-up.
                if (_result != null) {
                    boolean login = _result;
                    ResultExtensionsKt.runOnFragmentActivity(owner, new ResultFlagAction(login, owner, 1));
                }
                break;
            }
            default: {
                int flag = IntegrationFragment.DEFAULT_FLAG;
                owner.getClass();
                // The new action keeps the same token, and this step is the only one that moves
                // the work onto IO.
                ResultExtensionsKt.runOnIo(new ObsidianLoginAction(owner, token, 0));
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit it = Unit.INSTANCE;
        switch (type) {
            case 0: {
                execute();
                break;
            }
            default: {
                execute();
                break;
            }
        }
        return it;
    }
}
