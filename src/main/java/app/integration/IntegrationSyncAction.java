/*
 * Sends a row's delete or retry request to the server and passes the server's Boolean back to the
 * row. The response is unwrapped against the row's frame view, and only a non-null Boolean is
 * posted to the holder as an IntegrationUnbindResultAction of the same type. Callers run it
 * through runOnIo, and postToHandler carries the outcome back to the holder.
 */
package app.integration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import binding.StatsCardsBinding;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.integration.IntegrationItemBean;
import zone.xinzhi.app.model.integration.IntegrationPlatformParamBean;

import retrofit2.Call;
import app.net.api.IntegrationApi;
import app.result.DataResult;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

public final class IntegrationSyncAction extends LambdaBase implements Function0 {
    public final int type;

    public final IntegrationItemHolder owner;

    public IntegrationSyncAction(IntegrationItemHolder owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    /**
     * Type 0 deletes the integration for the row's platform. Other types retry the failed sync of
     * the row's platform.
     */
    public final void syncPlatform() {
        int k = type;
        IntegrationItemHolder owner = this.owner;
        switch (k) {
            case 0: {
                IntegrationItemBean bean = owner.bean;
                // Stays null for an unknown platform, so no request is sent.
                Call<BaseResponse<Boolean>> callIntegrationDelete = null;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                String platform = bean.getPlatform();
                // The hash of the platform string picks a case and equals confirms it; a different
                // string with a matching hash, or any other name, only shows a warning with the
                // platform appended.
                int hashCode = platform.hashCode();
                IntegrationApi api = owner.api;

                switch (hashCode) {
                    case -1986360235:
                        if (platform.equals("NOTION")) {
                            callIntegrationDelete = api.deleteNotionIntegration();
                        } else {
                            ToastHelper.showWarningText("未知 ".concat(platform));
                        }
                        break;
                    case 66988971:
                        if (platform.equals("FLOMO")) {
                            callIntegrationDelete = api.deleteFlomoIntegration();
                        } else {
                            ToastHelper.showWarningText("未知 ".concat(platform));
                        }
                        break;
                    case 1134498395:
                        if (platform.equals("OBSIDIAN")) {
                            callIntegrationDelete = api.deleteObsidianIntegration();
                        } else {
                            ToastHelper.showWarningText("未知 ".concat(platform));
                        }
                        break;
                    default:
                        ToastHelper.showWarningText("未知 ".concat(platform));
                        break;
                }
                if (callIntegrationDelete != null) {
                    // A null from unwrapOnView means there is no value, and nothing is posted.
                    DataResult result = ResultExtensionsKt.toDataResult(callIntegrationDelete);
                    StatsCardsBinding binding = owner.binding;
                    Boolean _remove = (Boolean) ResultExtensionsKt.unwrapOnView(result, binding.frame);
                    if (_remove != null) {
                        boolean isRemove = _remove;
                        // Type 0 of the result action shows the unbind message and calls the
                        // unbind callback.
                        ResultExtensionsKt.postToHandler(owner, new IntegrationUnbindResultAction(isRemove, owner, 0));
                    }
                }
                break;
            }
            default: {
                // The retry sends the platform in a parameter bean, with no check that the
                // platform is a known one.
                DataResult result = ResultExtensionsKt.toDataResult(owner.api.retryIntegration(new IntegrationPlatformParamBean(owner.bean.getPlatform())));
                StatsCardsBinding binding = owner.binding;
                Boolean _remove = (Boolean) ResultExtensionsKt.unwrapOnView(result, binding.frame);
                if (_remove != null) {
                    boolean isRemove = _remove;
                    ResultExtensionsKt.postToHandler(owner, new IntegrationUnbindResultAction(isRemove, owner, 1));
                }
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit it = Unit.INSTANCE;
        // Both branches run syncPlatform, which switches on type itself.
        switch (type) {
            case 0: {
                syncPlatform();
                break;
            }
            default: {
                syncPlatform();
                break;
            }
        }
        return it;
    }
}
