/*
 * Applies the outcome of a pin or unpin request on the holder: kind 0 is the pin outcome, and any
 * other kind is the unpin outcome. On success it updates the bean's pin flag and passes the bean
 * to onPin or onUnpin. On failure it only shows a toast. Four different string resources are used,
 * one per case.
 */
package app.tag.list;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;

import app.ui.ToastHelper;

import zone.xinzhi.app.model.tag.TagBean;

public final class PinStatusAction extends LambdaBase implements Function0 {
    public final int kind;
    public final boolean pinned;
    public final TagViewHolder owner;

    public PinStatusAction(boolean pinned, TagViewHolder owner, int kind) {
        super(0);
        this.kind = kind;
        this.pinned = pinned;
        this.owner = owner;
    }

    public final void showPinResult() {

        int kind = this.kind;
        TagViewHolder owner = this.owner;
        boolean isPinned = this.pinned;
        TagBean bean;
        switch (kind) {
            
            case 0:
                if (isPinned) {
                    ToastHelper.INSTANCE.showError(2131820844);
                    // The flag is set before the callback, so the listener receives the bean
                    // already in its new state.
                    owner.getBean().setPin(true);
                    bean = owner.getBean();
                    
                    owner.onPin.invoke(bean);
                } else {
                    ToastHelper.INSTANCE.showError(2131820843);
                }
                return;
            default:
                if (isPinned) {
                    ToastHelper.INSTANCE.showError(2131820972);
                    owner.getBean().setPin(false);
                    bean = owner.getBean();
                    
                    owner.onUnpin.invoke(bean);
                } else {
                    ToastHelper.INSTANCE.showError(2131820971);
                }
                return;
        }
    }

    @Override // functions.Action0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call the same method, which switches on the kind again.
        switch (this.kind) {
            case 0:
                showPinResult();
                return unit;
            default:
                showPinResult();
                return unit;
        }
    }
}
