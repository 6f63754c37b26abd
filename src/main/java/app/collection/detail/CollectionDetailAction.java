/*
 * Runs one of the collection detail screen's menu actions, chosen by the integer passed in with
 * the fragment. For ids 0 to 4, invoke calls perform and returns Unit. Any other id instead
 * returns a CollectionOptions built from the fragment's miniBean id. perform reads the fragment's
 * context, resources and loaded collectionDetail at call time, so its effect depends on whether
 * the fragment is attached and whether the detail has been stored yet.
 */
package app.collection.detail;

import app.annotation.CollectionEditDialog;

import search.SearchCompanion;

import app.network.Hosts;

import kotlin.Unit;

import S2.v_2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function0;

import app.home.callback.DismissDialogListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialog.ConfirmClickListener;

import app.util.UiUtils;

import app.collection.ui.CollectionOptions;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;

// 合集详情菜单项的回调：按编号执行帮助、编辑、选择、删除等操作
public final class CollectionDetailAction extends LambdaBase implements Function0 {

    /**
     * Selects the action. The click listener below creates 0 for help on another user's
     * collection, and 1 to 4 for edit, select, delete and help on one's own.
     */
    public final int actionId;

    public final CollectionDetailFragment fragment;

    public CollectionDetailAction(CollectionDetailFragment fragment, int actionId) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
            // Reached for any id outside 0 to 4. The result wraps just this collection's id, for
            // example a one-element list holding the miniBean id, with the flag set to false.
            default:
                CollectionOptions options;

                MiniCollectionBean miniBean = fragment.miniBean;
                if (miniBean != null) {
                    String id = miniBean.getId();
                    ArrayList ids = CollectionsKt.arrayListOf(new String[]{id});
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
                // When getContext is null, meaning the fragment is not attached, nothing happens.
                Context helpContext = fragment.getContext();
                if (helpContext != null) {
                    String helpTitle = fragment.getResources().getString(2131820673);
                    v_2.q(helpTitle, "getString(...)");
                    SearchCompanion.openUrl(helpContext, Hosts.resolve("https://help.example/"), helpTitle);
                    return;
                }

                return;
            case 1:
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                // The dialog edits a mini copy of the loaded detail. If the detail has not been
                // stored yet, the dialog gets a null collection.
                detail = fragment.collectionDetail;
                MiniCollectionBean bean;
                if (detail != null) {
                    bean = detail.toMini();
                } else {
                    bean = null;
                }

                CollectionEditDialog dialog = new CollectionEditDialog();
                dialog.collection = bean;
                dialog.show(fragmentManager, "CollectionEditFragment");
                dialog.undimmed = false;
                return;
            case 2:
                fragment.toggleEditMode();
                return;
            case 3:
                // Deletion needs both a loaded detail and an attached context. Otherwise the click
                // does nothing.
                CollectionDetailBean toDelete = fragment.collectionDetail;
                if (toDelete != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131886744);
                        builder.setTitle(2131820614);
                        // The message quotes the collection's title, so the user sees which
                        // collection is about to go.
                        builder.setMessage("即将删除合辑 “" + toDelete.getTitle() + "”");
                        builder.setNegativeButton(2131820595, new DismissDialogListener(6));
                        // Only the positive button passes the fragment on, to ConfirmClickListener
                        // with code 5. The negative button's listener gets no fragment.
                        builder.setPositiveButton(UiUtils.createDefaultSpan(), new ConfirmClickListener(fragment, 5));
                        builder.show();
                    }
                }

                return;
            // Covers id 4 from the own-collection menu and any other id, opening the help page
            // exactly as case 0 does.
            default:
                Context context = fragment.getContext();
                if (context != null) {
                    String title = fragment.getResources().getString(2131820673);
                    v_2.q(title, "getString(...)");
                    SearchCompanion.openUrl(context, Hosts.resolve("https://help.example/"), title);
                }

        }
    }
}
