/*
 * Click listener for the collection list screen whose int action type chooses one of three actions
 * on the held activity. Type 0 finishes the activity. Type 1 opens a collection edit dialog with
 * no collection set. Any other value scrolls the list back to its first item.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import binding.CollectionListActivityBinding;

import app.annotation.CollectionEditDialog;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

public final class CollectionListClickListener implements View.OnClickListener {
    public final int actionType;
    public final CollectionListActivity activity;

    public CollectionListClickListener(CollectionListActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        CollectionListActivity activity = this.activity;
        switch (actionType) {
            case 0: {
                int defaultIndex = CollectionListActivity.DEFAULT_INDEX;
                // checkNotNullParameter throws if the held activity is null, before any action
                // runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                int defaultIndex = CollectionListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // If the activity has no fragment manager, the click does nothing.
                if (supportFragmentManager != null) {
                    CollectionEditDialog collectionEditDialog = new CollectionEditDialog();
                    // No collection is handed in here, whereas the row menu's edit action passes
                    // one built from the row's bean.
                    collectionEditDialog.collection = null;
                    collectionEditDialog.show(supportFragmentManager, "CollectionEditFragment");
                    collectionEditDialog.undimmed = false;
                }
                return;
            }
            default: {
                int defaultIndex = CollectionListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((CollectionListActivityBinding) viewBinding).recyclerView.scrollToPosition(0);
                return;
            }
        }
    }
}
