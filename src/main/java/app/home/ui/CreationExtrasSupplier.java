/*
 * Supplies the CreationExtras used when a view model is created, taken from an owner that a shared
 * Lazy resolves. ReadTabFragment passes one instance to createViewModelLazy. It passes the same
 * Lazy to the store provider and the factory supplier, so all three read one owner. invoke
 * delegates to creationExtras, which returns the owner's default extras or an empty set.
 */
package app.home.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Built as a zero-argument function so it can be handed to createViewModelLazy as the extras
 * producer.
 */
public final class CreationExtrasSupplier extends LambdaBase implements Function0 {
    /**
     * Selects a branch in creationExtras and invoke, but every branch runs identical code, so any
     * value gives the same result.
     */
    public final int kind;
    /**
     * Read through getValue on each call; a Kotlin Lazy computes its value once, so repeated calls
     * see the same owner.
     */
    public final Lazy ownerLazy;

    public CreationExtrasSupplier(Lazy lazy, int kind) {
        // Passes 0 to LambdaBase, matching the zero-argument Function0 this implements.
        super(0);
        this.kind = kind;
        this.ownerLazy = lazy;
    }

    /**
     * The first call reads the lazy value, which resolves the owner. An owner that does not
     * implement HasDefaultViewModelProviderFactory, or that returns null extras, yields
     * CreationExtras.Empty.INSTANCE, so the result is never null.
     */
    public final CreationExtras creationExtras() {
        switch (this.kind) {
            case 0:
                Lazy lazy = this.ownerLazy;
                ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                // instanceof is false for null, so a null owner also falls through to the empty
                // extras.
                if (ownerProducer instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) ownerProducer;
                }
                CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 1:
                Lazy lazy2 = this.ownerLazy;
                ViewModelStoreOwner ownerProducer2 = (ViewModelStoreOwner) lazy2.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = null;
                if (ownerProducer2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner2 = (HasDefaultViewModelProviderFactory) ownerProducer2;
                }
                CreationExtras defaultViewModelCreationExtras2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras2 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras2;
            default:
                Lazy lazy3 = this.ownerLazy;
                ViewModelStoreOwner ownerProducer3 = (ViewModelStoreOwner) lazy3.getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = null;
                if (ownerProducer3 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner3 = (HasDefaultViewModelProviderFactory) ownerProducer3;
                }
                CreationExtras defaultViewModelCreationExtras3 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras3 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras3;
        }
    }

    @Override // functions.Action0
    public final Object invoke() {
        // kind does not change the outcome; each branch calls creationExtras.
        switch (this.kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
