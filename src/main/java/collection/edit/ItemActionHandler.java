/*
 * Routes clicks from the collection dialog by kind. Kind 0 receives a list item and forwards it,
 * with the owning dialog, to that dialog's listener. Any other kind receives a View and shows a
 * new collection edit dialog. Both branches return Unit.
 */
package collection.edit;

import kotlin.Unit;

import support.RuntimeHelpers;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import android.view.View;

import androidx.fragment.app.FragmentManager;


import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

public final class ItemActionHandler extends LambdaBase implements Function1 {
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
                int mode = app.annotation.CollectionEditDialog.INITIAL_INDEX;
                FragmentManager manager = owner.getParentFragmentManager();
                app.annotation.CollectionEditDialog dialog = new app.annotation.CollectionEditDialog();
                // The new editor starts with no collection and is shown under the tag
                // CollectionEditFragment; undimmed is set only after show has been called.
                dialog.collection = null;
                dialog.show(manager, "CollectionEditFragment");
                dialog.undimmed = true;
                return unit;
        }
    }
}
