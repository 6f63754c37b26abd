/*
 * Two-step refresh for a CollectionDialogFragment, picked by mode. A non-zero mode, started on the
 * IO side by the fragment, calls SearchCompanion.prepare with the fragment's context and then
 * schedules a mode-0 instance via runOnFragmentActivity. Mode 0 refilters the fragment's items
 * from CACHED_ITEMS and tells the list adapter the whole data set changed.
 */
package app.collection.ui;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import search.SearchCompanion;

import lazy.LazyValue;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import binding.CoordinatorListBinding;

import app.result.ResultExtensionsKt;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

public final class CollectionUpdater extends LambdaBase implements Function0 {
    public final int mode;
    public final CollectionDialogFragment fragment;

    public CollectionUpdater(CollectionDialogFragment collectionDialogFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = collectionDialogFragment;
    }

    public final void refreshList() {
        int i = this.mode;
        CollectionDialogFragment collectionDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // Needs the view to still exist: the binding is null after onDestroyView and the
                // check throws then.
                CoordinatorListBinding coordinatorListBinding = collectionDialogFragment.binding;
                Intrinsics.checkNotNull(coordinatorListBinding);
                collectionDialogFragment.refreshItems();
                Adapter adapter = coordinatorListBinding.list.getAdapter();
                // A list without an adapter is left alone; the refilter has still happened.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                LazyValue lazyValue = CollectionDialogFragment.DEFAULT_BEHAVIOR;
                // requireContext throws if the fragment is no longer attached by the time this
                // runs.
                SearchCompanion.prepare(collectionDialogFragment.requireContext());
                ResultExtensionsKt.runOnFragmentActivity(collectionDialogFragment, new CollectionUpdater(collectionDialogFragment, 0));
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call refreshList, which does its own switch on mode.
        switch (this.mode) {
            case 0:
                refreshList();
                return unit;
            default:
                refreshList();
                return unit;
        }
    }
}
