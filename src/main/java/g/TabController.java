package g;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The home screen's tab bar and pager, kept together for the tab callbacks: HomeActivity fills the
 * fields, then attaches the mediator that names the tabs and keeps bar and pager in step.
 */
public final class TabController {
    public FragmentActivity activity;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TabLayoutMediator tabLayoutMediator;
}
