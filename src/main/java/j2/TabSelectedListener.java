package j2;

import com.google.android.material.tabs.TabLayout;

import g.TabController;

/**
 * Kind 1 (the only kind), on the home tab bar: a picked tab shows its page at once, without the
 * pager's sliding animation (the pages also have over-scroll turned off).
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TabController controller;
    public final int kind;

    public TabSelectedListener(TabController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        controller.viewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
