/*
 * Runs on the holder once a tag delete request returns. When the flag is true it shows a toast
 * from a string resource, then reports the removal through the holder's onRemove callback with the
 * stored position and the holder's bean.
 */
package app.tag.list;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;

import app.ui.ToastHelper;

public final class PinResultNotifier extends LambdaBase implements Function0 {
    public final boolean success;
    public final TagViewHolder owner;
    public final int position;

    public PinResultNotifier(boolean success, TagViewHolder owner, int position) {
        super(0);
        this.success = success;
        this.owner = owner;
        this.position = position;
    }

    @Override // functions.Action0
    public final Object invoke() {
        // A false flag does nothing, so no toast is shown and the row stays.
        if (this.success) {
            ToastHelper.INSTANCE.showError(2131820641);
            TagViewHolder holder = this.owner;
            holder.onRemove.invoke(this.position, holder.getBean());
        }
        return Unit.INSTANCE;
    }
}
