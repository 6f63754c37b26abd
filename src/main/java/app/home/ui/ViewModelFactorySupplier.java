/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. It resolves the owner
 * through the shared Lazy and uses that owner's default factory. When the owner does not provide
 * one, it falls back to the fragment's own default factory. ReadTabFragment passes itself both as
 * the fragment and as the Lazy's owner, so in that use both paths reach the same fragment.
 */
package app.home.ui;

import support.RuntimeHelpers;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

public final class ViewModelFactorySupplier extends LambdaBase implements Function0 {
    /**
     * Selects a branch in viewModelFactory and invoke; all branches run identical code.
     */
    public final int kind;
    public final Fragment owner;
    /**
     * Shared with the store and extras suppliers, so every supplier reads the same resolved owner.
     */
    public final Lazy ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy, int kind) {
        // Passes 0 to LambdaBase, matching the zero-argument Function0.
        super(0);
        this.kind = kind;
        this.owner = fragment;
        this.ownerLazy = lazy;
    }

    /**
     * Tries the owner's default factory first. A non-factory owner, a null owner or a null factory
     * falls through to the fragment's default factory. The chosen factory is passed through
     * checkNotNullExpressionValue before it is returned.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        switch (this.kind) {
            case 0:
                Lazy lazy = this.ownerLazy;
                ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (ownerProducer instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) ownerProducer;
                }
                ViewModelProvider.Factory factory;
                // The assignment inside the condition runs only when factoryOwner is non-null, so
                // factory is definitely assigned on both paths.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = this.owner.getDefaultViewModelProviderFactory();
                }
                RuntimeHelpers.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            case 1:
                Lazy lazy2 = this.ownerLazy;
                ViewModelStoreOwner ownerProducer2 = (ViewModelStoreOwner) lazy2.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = null;
                if (ownerProducer2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner2 = (HasDefaultViewModelProviderFactory) ownerProducer2;
                }
                ViewModelProvider.Factory factory2;
                if (factoryOwner2 == null || (factory2 = factoryOwner2.getDefaultViewModelProviderFactory()) == null) {
                    factory2 = this.owner.getDefaultViewModelProviderFactory();
                }
                RuntimeHelpers.checkNotNullExpressionValue(factory2, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory2;
            default:
                Lazy lazy3 = this.ownerLazy;
                ViewModelStoreOwner ownerProducer3 = (ViewModelStoreOwner) lazy3.getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = null;
                if (ownerProducer3 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner3 = (HasDefaultViewModelProviderFactory) ownerProducer3;
                }
                ViewModelProvider.Factory factory3;
                if (factoryOwner3 == null || (factory3 = factoryOwner3.getDefaultViewModelProviderFactory()) == null) {
                    factory3 = this.owner.getDefaultViewModelProviderFactory();
                }
                RuntimeHelpers.checkNotNullExpressionValue(factory3, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory3;
        }
    }

    @Override // functions.Action0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return viewModelFactory();
            case 1:
                return viewModelFactory();
            default:
                return viewModelFactory();
        }
    }
}
