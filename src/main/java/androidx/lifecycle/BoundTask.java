package androidx.lifecycle;

import app.dispatch.DispatchTask;
import app.result.ResultExtensionsKt;
import app.subsource.SubSourceDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zone.xinzhi.app.model.sub.SubSourceBean;

/**
 * Small no-argument functions bound to one screen, told apart by kind; owner is the screen. Kinds
 * not listed here belong to other screens and are added beside these.
 */
public final class BoundTask implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public BoundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6: {
                // The Read tab's import menu handler, made on the first tap of the import icon.
                app.home.ui.ReadTabFragment fragment = (app.home.ui.ReadTabFragment) owner;
                return new app.home.MainMenuItemClickListener(fragment.requireActivity(), fragment.getChildFragmentManager());
            }
            case 24: {
                // IO: the senders of one mailbox; DispatchTask 28 rebuilds the two groups on the main
                // thread.
                SubSourceDetailFragment fragment = (SubSourceDetailFragment) owner;
                SubSourceBean bean = (SubSourceBean) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(fragment.subSourceApi.getSubscribeSource(fragment.mailId)),
                        fragment.getActivity());
                if (bean != null) {
                    ResultExtensionsKt.runOnFragmentActivity(fragment, new DispatchTask(bean, 28, fragment));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BoundTask has no kind " + kind);
        }
    }
}
