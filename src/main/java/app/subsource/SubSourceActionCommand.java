/*
 * Runs an action, chosen by kind, for the subscription source bound to a MailSourceViewHolder.
 * Kind 1 sends updateSubSourceStatus with true for the bean's from-address. The default branch,
 * any kind other than 0, 1 or 2, sends it with false. When the unwrapped result is non-null, kind
 * 1 posts kind 0 and the default branch posts kind 2. Kind 0 then hands the bean to onDelete, and
 * kind 2 hands it to fmOrOnInactive. Every kind reads the holder's bean, which must be set.
 */
package app.subsource;

import kotlin.Unit;

import support.RuntimeHelpers;

import app.network.MainApiClient;

import app.net.api.SubscribeApi;

import app.result.ResultExtensionsKt;

import app.ui.mail.MailSourceViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import zone.xinzhi.app.model.sub.SubSourceItemBean;
import zone.xinzhi.app.model.sub.SubSourceUpdateParamBean;

public final class SubSourceActionCommand extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * Supplies the bean, the two item callbacks and itemView used to unwrap results.
     */
    public final MailSourceViewHolder owner;

    public SubSourceActionCommand(MailSourceViewHolder mailSourceViewHolder, int kind) {
        // Passes 0 to LambdaBase, matching the zero-argument Function0.
        super(0);
        this.kind = kind;
        this.owner = mailSourceViewHolder;
    }

    public final void performAction() {
        switch (this.kind) {
            case 0:
                MailSourceViewHolder mailSourceViewHolder = this.owner;
                Function1 action1 = mailSourceViewHolder.onDelete;
                SubSourceItemBean bean = (SubSourceItemBean) mailSourceViewHolder.bean;
                // A null bean means the holder has no item; throw null after the helper ensures
                // execution never continues with it.
                if (bean == null) {
                    RuntimeHelpers.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                action1.invoke(bean);
                break;
            case 1:
                MailSourceViewHolder mailSourceViewHolder2 = this.owner;
                // A SubscribeApi is obtained from MainApiClient.api on each run of this branch.
                SubscribeApi subscribeApi = (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
                SubSourceItemBean bean2 = (SubSourceItemBean) mailSourceViewHolder2.bean;
                if (bean2 == null) {
                    RuntimeHelpers.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                SubSourceUpdateParamBean subSourceUpdateParamBean = new SubSourceUpdateParamBean(true, bean2.getFromAddress());
                // The result is unwrapped against itemView; a null result ends the branch without
                // any callback.
                if ((Boolean) ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(subscribeApi.updateSubSourceStatus(subSourceUpdateParamBean)), mailSourceViewHolder2.itemView) != null) {
                    // The follow-up runs as a separate posted command of kind 0 rather than being
                    // called inline here.
                    ResultExtensionsKt.postToHandler(mailSourceViewHolder2, new SubSourceActionCommand(mailSourceViewHolder2, 0));
                    break;
                }
                break;
            case 2:
                MailSourceViewHolder mailSourceViewHolder3 = this.owner;
                // Stored untyped on the holder, so it is cast to a one-argument function before
                // use.
                Function1 action12 = (Function1) mailSourceViewHolder3.fmOrOnInactive;
                SubSourceItemBean bean3 = (SubSourceItemBean) mailSourceViewHolder3.bean;
                if (bean3 == null) {
                    RuntimeHelpers.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                action12.invoke(bean3);
                break;
            default:
                MailSourceViewHolder mailSourceViewHolder4 = this.owner;
                SubscribeApi subscribeApi2 = (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
                SubSourceItemBean bean4 = (SubSourceItemBean) mailSourceViewHolder4.bean;
                if (bean4 == null) {
                    RuntimeHelpers.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                SubSourceUpdateParamBean subSourceUpdateParamBean2 = new SubSourceUpdateParamBean(false, bean4.getFromAddress());
                // Same flow as kind 1 with the status flag false, and kind 2 as the follow-up.
                if ((Boolean) ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(subscribeApi2.updateSubSourceStatus(subSourceUpdateParamBean2)), mailSourceViewHolder4.itemView) != null) {
                    ResultExtensionsKt.postToHandler(mailSourceViewHolder4, new SubSourceActionCommand(mailSourceViewHolder4, 2));
                    break;
                }
                break;
        }
    }

    @Override // functions.Action0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }
}
