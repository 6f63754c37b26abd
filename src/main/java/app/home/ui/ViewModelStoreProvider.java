package app.home.ui;

import app.common.LazyValue;
import app.util.Intrinsics;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import reflect.functions.Action0;
import reflect.internal.LambdaBase;

/**
 * Supplies a ViewModelStore from a lazily resolved owner. All action values behave the same.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Action0 {
    public final int action;
    public final LazyValue owner;

    public ViewModelStoreProvider(LazyValue lazyValue, int i) {
        super(0);
        this.action = i;
        this.owner = lazyValue;
    }

    public final ViewModelStore getViewModelStore() {
        int action = this.action;
        LazyValue owner = this.owner;
        switch (action) {
            case 0:
                {
                    // getValue resolves the owner on first use. The owner must implement
                    // ViewModelStoreOwner, or the cast throws ClassCastException.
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
        // Every branch returns the same store, so the action value does not change the result.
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
