/*
 * Adapts a view click to one of four list actions on the collection detail fragment, picked by
 * actionId: 0 opens the tag picker, 1 the move sheet, 2 the archive confirmation, and any other id
 * the delete confirmation. The clicked view arrives as the Function1 argument and is not passed on
 * to the fragment.
 */
package app.collection.detail;

import app.content.ui.ContentListFragment;

import kotlin.Unit;

import S2.v_2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;

// 合集详情页按钮的点击回调：按编号调用列表页的对应操作
public final class CollectionDetailViewAction extends LambdaBase implements Function1 {

    public final int actionId;
    public final CollectionDetailFragment fragment;

    public CollectionDetailViewAction(CollectionDetailFragment fragment, int actionId) {
        // Arity 1, because invoke takes the clicked view.
        super(1);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int actionId = this.actionId;
        // The argument must be a View. Any other type throws ClassCastException.
        View view = (View) arg;
        switch (actionId) {
            case 0:
                this.handleClick(view);
                return unit;
            case 1:
                this.handleClick(view);
                return unit;
            case 2:
                this.handleClick(view);
                return unit;
            default:
                this.handleClick(view);
                return unit;
        }
    }

    public final void handleClick(View view) {
        int actionId = this.actionId;
        // Held as a ContentListFragment, which compiles only because CollectionDetailFragment
        // extends it. The four called methods belong to that list fragment type.
        ContentListFragment fragment = this.fragment;
        switch (actionId) {
            case 0:
                v_2.r(view, "it");
                fragment.showTagPicker();
                return;
            case 1:
                v_2.r(view, "it");
                fragment.showMoveSheet();
                return;
            case 2:
                v_2.r(view, "it");
                fragment.confirmArchive();
                return;
            default:
                v_2.r(view, "it");
                fragment.confirmDelete();
        }
    }
}
