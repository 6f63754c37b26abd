/*
 * Handles clicks on an integration row. Type 0 shows the row's popup menu anchored on its
 * secondary image, with the holder as the menu listener; any other type starts a retry of the
 * row's platform through IntegrationSyncAction type 1 on the IO path. invoke only adapts the
 * Function1 call to handleClick, which switches on type itself.
 */
package app.integration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.widget.PopupMenu;

import reflect.internal.LambdaBase;

import app.result.ResultExtensionsKt;

import zone.xinzhi.app.model.integration.IntegrationItemBean;

public final class IntegrationMenuClick extends LambdaBase implements Function1 {
    public final int type;

    public final IntegrationItemHolder owner;

    public IntegrationMenuClick(IntegrationItemHolder owner, int type) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit it = Unit.INSTANCE;
        switch (type) {
            case 0:
                handleClick((View) p1);
                return it;
            default:
                handleClick((View) p1);
                return it;
        }
    }

    public final void handleClick(View it) {
        int k = type;
        IntegrationItemHolder owner = this.owner;
        switch (k) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                PopupMenu popupMenu = new PopupMenu(owner.itemView.getContext(), (ImageView) owner.binding.secondaryImage);
                popupMenu.inflate(2131558409);
                IntegrationItemBean bean = owner.bean;
                // The holder's bean must be set before a click, or this throws.
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                // The retry item is made visible only for the OBSIDIAN platform; for other
                // platforms it keeps the default from the menu resource.
                if (Intrinsics.areEqual(bean.getPlatform(), "OBSIDIAN")) {
                    MenuItem retry = popupMenu.getMenu().findItem(2131230790);
                    if (retry != null) {
                        retry.setVisible(true);
                    }
                }
                popupMenu.setOnMenuItemClickListener(owner);
                popupMenu.show();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                owner.getClass();
                // Type 1 of IntegrationSyncAction sends the retry request.
                ResultExtensionsKt.runOnIo(new IntegrationSyncAction(owner, 1));
                break;
            }
        }
    }
}
