/*
 * Handles the two clicks of the collection detail screen's top bar: action 0 finishes the hosting
 * activity, and any other action opens a settings popup menu. Each menu item is a
 * CollectionDetailAction bound to the same fragment, so the chosen item is carried out later
 * through that class. Whether the user owns the collection decides which items appear. No menu
 * opens while the fragment is in edit mode.
 */
package app.collection.detail;

import S2.v_2;

import android.app.Activity;
import android.view.View;

import app.camera.ActionMenuBuilder;

import popup.PopupMenu2;

import menu.MenuConfig;
import menu.MenuItem;

import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;

// 合集详情界面点击事件监听类：返回 + 合集设置点击事件
public final class CollectionDetailClickListener implements View.OnClickListener {

    // 对应的事件类型
    public final int action;
    // Fragment
    public final CollectionDetailFragment fragment;

    public CollectionDetailClickListener(CollectionDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // ClickListener：根据点击方式做不同反应
    @Override
    public final void onClick(View view) {
        int type = this.action;
        CollectionDetailFragment fragment = this.fragment;
        switch (type) {
            case 0: {

                // 点击返回的反应，结束 Activity
                int defaultIndex = CollectionDetailFragment.DEFAULT_INDEX;
                v_2.r(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // A detached fragment has no activity, so the back click is then ignored.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {

                // 合集设置按钮

                int defaultIndex = CollectionDetailFragment.DEFAULT_INDEX;
                v_2.r(fragment, "this$0");

                // 非编辑模式，弹出菜单选项
                if (!fragment.getEditMode()) {
                    boolean oneself;

                    // Ownership comes from the full detail once it is stored, and from miniBean
                    // before that, so the menu can be built before the detail is available.
                    CollectionDetailBean detail = fragment.collectionDetail;
                    if (detail != null) {
                        oneself = detail.getOneself();
                    } else {
                        MiniCollectionBean miniBean = fragment.miniBean;
                        if (miniBean != null) {
                            oneself = miniBean.isMyself();
                        } else {
                            v_2.G0("miniBean");
                            throw null;
                        }
                    }


                    // 如果是自己的合集，提供编辑、选择、删除和帮助选项
                    if (oneself) {

                        // The first group holds edit (1), select (2) and delete (3). These ids
                        // must match the cases in CollectionDetailAction.perform.
                        PopupMenu2 menu = new ActionMenuBuilder(3).newGroup();
                        menu.addItem(2131165388, 2131820647, new CollectionDetailAction(fragment, 1));
                        menu.addItem(2131165509, 2131820924, new CollectionDetailAction(fragment, 2));
                        // Delete is added as a MenuItem directly rather than through addItem, with
                        // two empty strings and true as extra arguments.
                        CollectionDetailAction action = new CollectionDetailAction(fragment, 3);
                        ((MenuConfig) menu.config).items.add(new MenuItem(2131165418, 2131820637, "", "", true, action));
                        // endGroup closes the first group, and a separate group holds the help
                        // item, id 4.
                        PopupMenu2 helpMenu = menu.endGroup().newGroup();
                        helpMenu.addItem(2131165505, 2131820673, new CollectionDetailAction(fragment, 4));
                        helpMenu.endGroup().show(fragment.getParentFragmentManager());

                    } else {

                        // 如果不是自己的合集，提供跳转帮助页面
                        PopupMenu2 menu = new ActionMenuBuilder(3).newGroup();
                        // Id 0 here and id 4 above both lead to the same help-page opening in
                        // perform.
                        menu.addItem(2131165505, 2131820673, new CollectionDetailAction(fragment, 0));
                        menu.endGroup().show(fragment.getParentFragmentManager());
                    }
                }
                // Also reached in edit mode, where the settings click has no effect.
                return;
            }
        }
    }
}
