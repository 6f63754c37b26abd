package app.ui;

import android.view.View;

import app.home.ui.HomeTabFragment;
import app.router.navigation.RouteTable;

import routing.RouteNavigator;

import zone.xinzhi.app.home.data.TopEntryItemBean;
import zone.xinzhi.app.home.page.SearchActivity;

/**
 * Clicks of the Ideas tab, told apart by kind. 9: one of the four entry cards opens the route in
 * its bean's scheme (a card without a bean does nothing; an unknown route shows the "not
 * supported" toast). 10: the toolbar's search icon opens search.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SimpleClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 9: {
                TopEntryItemBean bean = (TopEntryItemBean) this.owner;
                if (bean == null) {
                    return;
                }
                String scheme = bean.getScheme();
                if (RouteTable.findRoute(scheme) == null) {
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
                RouteNavigator.navigate(new RouteNavigator(scheme), null, 3);
                return;
            }
            case 10:
                SearchActivity.Companion.start(((HomeTabFragment) this.owner).requireContext());
                return;
            default:
                throw new IllegalStateException("SimpleClickListener has no kind " + this.kind);
        }
    }
}
