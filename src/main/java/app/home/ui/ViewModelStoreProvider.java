/*
 * Zero-argument function that returns the ViewModelStore of an owner held behind a Lazy, for lazy
 * view-model creation. All three action branches perform the same lookup, so the action code never
 * changes the result.
 */
package app.home.ui;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
    public final int action;
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazyValue, int i) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.action = i;
        this.owner = lazyValue;
    }

    public final ViewModelStore getViewModelStore() {
        int action = this.action;
        Lazy owner = this.owner;
        switch (action) {
            case 0:
                {
                    // getValue resolves the Lazy on first use, and the cast throws
                    // ClassCastException if the value is not a ViewModelStoreOwner.
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                    return viewModelStore;
                }
            case 1:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                    return viewModelStore;
                }
            default:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                    return viewModelStore;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }
}
