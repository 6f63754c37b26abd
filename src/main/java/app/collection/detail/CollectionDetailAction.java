package app.collection.detail;

import app.annotation.CollectionEditDialog;

import web.SearchCompanion;

import R2.p_2;

import S2.v_2;

import android.content.Context;

import androidx.fragment.app.M_2;

import reflect.internal.i_2;

import d3.a_2;

import app.home.callback.DismissDialogListener;

import R1.b_2;

import dialog.ConfirmClickListener;

import app.util.UiUtils;

import app.collection.ui.CollectionOptions;

import utils.ArrayUtils;

import java.util.ArrayList;

import zone.xinzhi.app.base.ui.WebActivity;
import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;

// 合集详情菜单项的回调：按编号执行帮助、编辑、选择、删除等操作
public final class CollectionDetailAction extends i_2 implements a_2 {

    /**
     * Ids 0 and 4 open help, 1 opens the edit dialog, 2 toggles edit mode and 3 asks before
     * deleting. Any other id makes h() return options instead of acting.
     */
    public final int actionId;

    public final CollectionDetailFragment fragment;

    public CollectionDetailAction(CollectionDetailFragment fragment, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object h() {
        p_2 unit = p_2.a;
        int actionId = this.actionId;
        CollectionDetailFragment fragment = this.fragment;
        switch (actionId) {
            case 0:
                this.perform();
                return unit;
            case 1:
                this.perform();
                return unit;
            case 2:
                this.perform();
                return unit;
            case 3:
                this.perform();
                return unit;
            case 4:
                this.perform();
                return unit;
            default:
                CollectionOptions options;

                // miniBean must already be set, otherwise this path throws.
                MiniCollectionBean miniBean = fragment.miniBean;
                if (miniBean != null) {
                    String id = miniBean.getId();
                    ArrayList ids = ArrayUtils.arrayListOf(new String[]{id});
                    options = new CollectionOptions(false, ids);
                } else {
                    v_2.G0("miniBean");
                    throw null;
                }

                return options;
        }
    }

    public final void perform() {
        CollectionDetailBean detail;
        int actionId = this.actionId;
        CollectionDetailFragment fragment = this.fragment;
        switch (actionId) {
            case 0:
                // Help opens only when l() returns a context; otherwise the tap is dropped.
                Context helpContext = fragment.l();
                if (helpContext != null) {
                    String helpTitle = fragment.p().getString(2131820673);
                    v_2.q(helpTitle, "getString(...)");
                    int flags = WebActivity.DEFAULT_FLAGS;
                    SearchCompanion.openWeb(helpContext, "https://help.example/", helpTitle);
                    return;
                }

                return;
            case 1:
                int defaultIndex = CollectionDetailFragment.DEFAULT_INDEX;
                int editIndex = CollectionEditDialog.DEFAULT_INDEX;
                M_2 fragmentManager = fragment.o();
                // Before the detail has loaded, the edit dialog receives a null miniBean.
                detail = fragment.collectionDetail;
                MiniCollectionBean bean;
                if (detail != null) {
                    bean = detail.toMini();
                } else {
                    bean = null;
                }

                CollectionEditDialog dialog = new CollectionEditDialog();
                dialog.miniBean = bean;
                dialog.b0(fragmentManager, "CollectionEditFragment");
                dialog.d1 = false;
                return;
            case 2:
                fragment.toggleEditMode();
                return;
            case 3:
                // Deletion needs both the loaded detail and a context. Without them the tap is
                // ignored and no confirmation appears.
                CollectionDetailBean toDelete = fragment.collectionDetail;
                if (toDelete != null) {
                    Context context = fragment.l();
                    if (context != null) {
                        b_2 builder = new b_2(context, 2131886744);
                        builder.m(2131820614);
                        // Plain string concatenation, so a null title shows as “null” in the
                        // message.
                        builder.h("即将删除合辑 “" + toDelete.getTitle() + "”");
                        builder.i(2131820595, new DismissDialogListener(6));
                        // Confirming hands off to ConfirmClickListener with code 5; cancelling
                        // only dismisses the dialog.
                        builder.k(UiUtils.createDefaultSpan(), new ConfirmClickListener(fragment, 5));
                        builder.f();
                    }
                }

                return;
            // Same as case 0, so id 4 and any unknown id open the help page.
            default:
                Context context = fragment.l();
                if (context != null) {
                    String title = fragment.p().getString(2131820673);
                    v_2.q(title, "getString(...)");
                    int webFlags = WebActivity.DEFAULT_FLAGS;
                    SearchCompanion.openWeb(context, "https://help.example/", title);
                }

        }
    }
}
