/*
 * Supplies the default view-model creation extras of the activity hosting a fragment, packaged as
 * a zero-argument function for lazy view-model creation. Both action branches do the same lookup,
 * so the action code does not change the result.
 */
package app.home.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;

public final class CreationExtrasProvider extends LambdaBase implements Function0 {
    public final int action;
    public final Fragment owner;

    public CreationExtrasProvider(Fragment fragment, int i) {
        // Arity 0 is passed to the base because invoke takes no arguments.
        super(0);
        this.action = i;
        this.owner = fragment;
    }

    public final CreationExtras getCreationExtras() {
        int action = this.action;
        Fragment owner = this.owner;
        switch (action) {
            case 0:
                {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this may only be invoked while the fragment has a host
                    // activity.
                    CreationExtras defaultViewModelCreationExtras = owner.requireActivity().getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                    return defaultViewModelCreationExtras;
                }
            default:
                {
                    CreationExtras defaultViewModelCreationExtras = owner.requireActivity().getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                    return defaultViewModelCreationExtras;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
