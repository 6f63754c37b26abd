package handlers;

import app.integration.IntegrationFragment;
import app.ui.ToastHelper;
import app.ui.obsidian.ObsidianLoginDialog;

import binding.ObsidianLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Main-thread step after a request that answers true or false, told apart by kind:
 * 1, the Obsidian plugin login by QR from the integration list (owner IntegrationFragment);
 * 3, the Obsidian bind and its first sync (owner ObsidianLoginDialog).
 */
public final class ResultFlagAction implements Function0<Object> {
    public final boolean flag;
    public final Object owner;
    public final int kind;

    public ResultFlagAction(boolean flag, Object owner, int kind) {
        this.flag = flag;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                if (flag) {
                    ToastHelper.INSTANCE.showPlainText("登录成功");
                    ((IntegrationFragment) owner).reloadList();
                } else {
                    ToastHelper.showWarningText("登录失败，请重新扫码");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ObsidianLoginDialog dialog = (ObsidianLoginDialog) owner;
                if (flag) {
                    ToastHelper.INSTANCE.showPlainText("绑定成功");
                    Function1 listener = dialog.listener;
                    if (listener != null) {
                        listener.invoke("OBSIDIAN");
                    }
                    dialog.dismissAllowingStateLoss();
                } else if (dialog.binding != null) {
                    // The first sync was refused: the bind row can be used again.
                    ((ObsidianLoginBinding) dialog.binding).clBind.setEnabled(true);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ResultFlagAction has no kind " + kind);
        }
    }
}
