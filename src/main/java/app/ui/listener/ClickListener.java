package app.ui.listener;

import android.view.View;

import navigation.NavigationKt;
import util.ViewUtils;

import zone.xinzhi.app.home.data.CollectionItemBean;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.model.common.HomeTabBgType;

/**
 * Click on an item of the home tabs, told apart by kind; bean is the clicked item. Tag chips
 * (kinds 1, 2 and 7) open the tag's content list in the background of their tab; a collection
 * card (kind 3) opens the collection.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object bean;

    public ClickListener(Object owner, int kind, Object bean) {
        this.owner = owner;
        this.kind = kind;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
                // A tag chip of the Ideas tab.
                openTag(view, HomeTabBgType.IDEA);
                return;
            case 2:
                // A tag chip of the Read tab.
                openTag(view, HomeTabBgType.READ);
                return;
            case 3:
                // A collection card of the Ideas tab's strip.
                NavigationKt.openCollectionDetail(view.getContext(), ((CollectionItemBean) this.bean).toMini());
                return;
            case 7:
                // One of "my tags" on the profile.
                openTag(view, HomeTabBgType.PARK);
                return;
            default:
                throw new IllegalStateException("ClickListener has no kind " + this.kind);
        }
    }

    private void openTag(View view, HomeTabBgType bgType) {
        TagItemBean tag = (TagItemBean) this.bean;
        ViewUtils.openTag(view.getContext(), tag.getId(), tag.getName(), bgType);
    }
}
