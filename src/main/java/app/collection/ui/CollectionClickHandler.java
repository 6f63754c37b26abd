/*
 * Serves the two click callbacks of the collection sheet, picked by mode: mode 0 passes the tapped
 * CollectionListItemBean and the owning fragment to the fragment's onItemClick, while any other
 * mode treats the argument as the tapped add View, opens a CollectionEditDialog on the parent
 * fragment manager and dismisses the sheet.
 */
package app.collection.ui;

import app.annotation.CollectionEditDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

public final class CollectionClickHandler extends LambdaBase implements Function1 {
    /**
     * 0 selects the item-click branch; every other value selects the add-button branch.
     */
    public final int mode;
    public final CollectionDialogFragment fragment;

    public CollectionClickHandler(CollectionDialogFragment collectionDialogFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = collectionDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        CollectionDialogFragment collectionDialogFragment = this.fragment;
        switch (i) {
            case 0:
                CollectionListItemBean collectionListItemBean = (CollectionListItemBean) obj;
                Intrinsics.checkNotNullParameter(collectionListItemBean, "it");
                collectionDialogFragment.onItemClick.invoke(collectionListItemBean, collectionDialogFragment);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The edit dialog goes on the parent manager, which outlives this sheet after the
                // dismiss call below.
                FragmentManager fragmentManager = collectionDialogFragment.getParentFragmentManager();
                CollectionEditDialog editDialog = new CollectionEditDialog();
                editDialog.collection = null;
                editDialog.show(fragmentManager, "CollectionEditFragment");
                editDialog.undimmed = false;
                collectionDialogFragment.dismiss();
                return unit;
        }
    }
}
