package collection.edit;

import lang.Unit;

import runtime.RuntimeHelpers;

import functions.Action1;

import reflect.internal.LambdaBase;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import editor.CollectionEditFragment;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

/**
 * Two actions in one callback. Kind 0 passes an item bean to the owner's listener together with
 * the dialog. Any other kind opens the edit fragment when the add icon is clicked.
 */
public final class ItemActionHandler extends LambdaBase implements Action1 {
    public final int kind;
    public final CollectionEditDialog owner;

    public ItemActionHandler(CollectionEditDialog owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CollectionEditDialog owner = this.owner;
        switch (kind) {
            case 0:
                CollectionListItemBean it = (CollectionListItemBean) obj;
                RuntimeHelpers.checkNotNullParameter(it, "it");
                owner.listener.invoke(it, owner);
                return unit;
            default:
                RuntimeHelpers.checkNotNullParameter((View) obj, "it");
                int mode = CollectionEditFragment.mode;
                FragmentManager manager = owner.getParentFragmentManager();
                CollectionEditFragment dialog = new CollectionEditFragment();
                dialog.collectionViewModel = null;
                // Shown on the parent fragment manager, not this dialog's child manager.
                dialog.show(manager, "CollectionEditFragment");
                dialog.dimBehind = true;
                return unit;
        }
    }
}
