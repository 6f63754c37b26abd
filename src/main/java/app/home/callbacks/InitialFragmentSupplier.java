/*
 * Two shared zero-argument suppliers: one builds the tab fragment list on demand, and the other
 * runs font setup on each call.
 */
package app.home.callbacks;

import androidx.fragment.app.Fragment;

import app.home.ProfileFragment;
import app.home.ui.HomeTabFragment;
import app.home.ui.ReadTabFragment;
import app.ui.base.FontFamilyManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

// Mode 0 supplies the home tab fragments, mode 1 initializes the FontFamilyManager.
public final class InitialFragmentSupplier extends Lambda implements Function0 {

    public static final InitialFragmentSupplier fragmentsInstance;
    public static final InitialFragmentSupplier initInstance;
    public final int lambdaType;

    public InitialFragmentSupplier(final int lambdaType) {
        super(0);
        this.lambdaType = lambdaType;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaType) {
            case 0: {
                // A new list with new fragments is built on each call, in the order read tab, home
                // tab, profile, so indices 0, 1 and 2 map to those tabs.
                return CollectionsKt.listOf(new Fragment[]{
                    ReadTabFragment.Companion.newInstance(),
                    HomeTabFragment.Companion.newInstance(),
                    ProfileFragment.Companion.newInstance()
                });
            }
            // Every mode other than 0 runs this, and each call runs init again.
            default: {
                final FontFamilyManager manager = FontFamilyManager.INSTANCE;
                FontFamilyManager.init();
                return Unit.INSTANCE;
            }
        }
    }

    // Static initializer
    static {
        // Both instances are created once, when the class is initialized.
        InitialFragmentSupplier instance;
        instance = new InitialFragmentSupplier(0);
        fragmentsInstance = instance;
        instance = new InitialFragmentSupplier(1);
        initInstance = instance;
    }
}
