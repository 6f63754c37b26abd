/*
 * Inflates the home screen layout and gathers its pager, tab bar and edit button into one binding.
 * inflate checks each view before building, so a binding it returns never holds a null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;

import zone.xinzhi.app.R;

/**
 * The home screen (layout tab): the pager of the three tabs, the tab bar under it and the floating
 * edit button.
 */
public final class TabBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final ImageView ivEdit;

    public TabBinding(ConstraintLayout rootView, ViewPager2 viewPager, TabLayout tabLayout, ImageView ivEdit) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.ivEdit = ivEdit;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the layout detached, leaving the caller
        // to add getRoot to a window or container.
        View view = inflater.inflate(R.layout.tab, null, false);
        // id is set before each lookup, so if that lookup gives null the exception below names the
        // missing view; for example, a missing tab bar leaves id at R.id.tabLayout.
        int id = R.id.viewPager;
        ViewPager2 viewPager = ViewFinder.findChildViewById(view, id);
        if (viewPager != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewFinder.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.ivEdit;
                ImageView ivEdit = ViewFinder.findChildViewById(view, id);
                if (ivEdit != null) {
                    return new TabBinding((ConstraintLayout) view, viewPager, tabLayout, ivEdit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
