/*
 * Zero-argument supplier that returns the default ViewModel CreationExtras of the activity it
 * holds. invoke forwards to getCreationExtras, which asks the activity on each call; nothing is
 * cached here.
 */
package app.home.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default ViewModel creation extras.
public final class CreationExtrasSupplier extends Lambda implements Function0 {

    /**
     * Only selects a switch branch; every branch, including the default, gives the same result, so
     * any int is accepted.
     */
    public final int resultType;
    /**
     * Kept for the supplier's whole lifetime, since each call reads from it.
     */
    public final ComponentActivity activity;

    public CreationExtrasSupplier(
            final ComponentActivity activity,
            final int resultType
    ) {
        super(0);
        this.resultType = resultType;
        this.activity = activity;
    }

    /**
     * Returns exactly what invoke returns, so callers can use either one.
     */
    public final CreationExtras getCreationExtras() {
        switch (this.resultType) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getDefaultViewModelCreationExtras();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        // For example, resultType 3 hits case 3, while 9 matches no case and reaches the final
        // return; both yield the same extras.
        switch (this.resultType) {
            case 0: {
                return getCreationExtras();
            }
            case 1: {
                return getCreationExtras();
            }
            case 2: {
                return getCreationExtras();
            }
            case 3: {
                return getCreationExtras();
            }
            case 4: {
                return getCreationExtras();
            }
            case 5: {
                return getCreationExtras();
            }
        }
        return getCreationExtras();
    }
}
