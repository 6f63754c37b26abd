/*
 * Zero-argument supplier that returns either the held activity's default ViewModelProvider.Factory
 * or its ViewModelStore. invoke alone decides which, based on resultType; getViewModelFactory and
 * getViewModelStore each return the same thing for every resultType. Each call reaches the
 * activity afresh, and nothing is cached here.
 */
package app.home.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Even modes (up to 12) supply the activity's default ViewModel factory,
// the others its ViewModelStore.
public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    /**
     * Traced through invoke: 4 gives the factory, 7 the store, 12 the factory, and 13 or -2 match
     * no case and get the store.
     */
    public final int resultType;
    public final ComponentActivity activity;

    public ViewModelStoreSupplier(
            final ComponentActivity activity,
            final int resultType
    ) {
        super(0);
        this.resultType = resultType;
        this.activity = activity;
    }

    /**
     * The case labels do not change the result: every branch, default included, returns the
     * activity's default factory.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        switch (this.resultType) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 8:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Likewise, every branch returns the same store, whatever resultType holds.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.resultType) {
            case 1:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getViewModelStore();
            case 9:
                return this.activity.getViewModelStore();
            case 11:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // The even-gives-factory rule holds only from 0 to 12; any value outside that range falls
        // out of the switch to the store.
        switch (this.resultType) {
            case 0: {
                return getViewModelFactory();
            }
            case 1: {
                return getViewModelStore();
            }
            case 2: {
                return getViewModelFactory();
            }
            case 3: {
                return getViewModelStore();
            }
            case 4: {
                return getViewModelFactory();
            }
            case 5: {
                return getViewModelStore();
            }
            case 6: {
                return getViewModelFactory();
            }
            case 7: {
                return getViewModelStore();
            }
            case 8: {
                return getViewModelFactory();
            }
            case 9: {
                return getViewModelStore();
            }
            case 10: {
                return getViewModelFactory();
            }
            case 11: {
                return getViewModelStore();
            }
            case 12: {
                return getViewModelFactory();
            }
        }
        return getViewModelStore();
    }
}
