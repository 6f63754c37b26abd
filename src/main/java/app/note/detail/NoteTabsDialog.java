/*
 * Dialog fragment that shows a tab strip over a ViewPager2 for a note, built from an Activity
 * context, a note id and a note count. createBinding inflates the layout and checks every required
 * child. initViews then installs a HomePagerAdapter and links the tabs to the pages with
 * TabLayoutMediator. initViews reads the binding made by createBinding and checks it for null on
 * each access.
 */
package app.note.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Q_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.TabPagerBinding;

import androidx.viewbinding.ViewBinding;

import app.home.callbacks.HomePagerAdapter;

import app.camera.CameraCallbacks;

import lazy.LazyValue;

import stdlib.KotlinUtils;

import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.BaseBindingDialogFragment;

import views.ViewFinder;

public final class NoteTabsDialog extends BaseBindingDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The Activity is kept for building the pager adapter in initViews.
     */
    public final Context context;
    public final int noteCount;
    public final LazyValue lazyTabs;
    public final String noteId;

    public NoteTabsDialog(Activity ctx, String noteId, int noteCount) {
        super();
        KotlinUtils.checkNotNullParameter(ctx, "ctx");
        KotlinUtils.checkNotNullParameter(noteId, "noteId");
        this.context = ctx;
        this.noteId = noteId;
        this.noteCount = noteCount;
        this.lazyTabs = new LazyValue(new Q_2(this, 10));
    }

    @Override // app.ui.BaseBindingDialogFragment
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427425, (ViewGroup) null, false);
        // id tracks the child being looked up, so a missing child's resource name ends up in the
        // exception thrown below. The first child is only checked for presence.
        int id = 2131230842;
        if (ViewFinder.findChildViewById(view, 2131230842) != null) {
            id = 2131231226;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231226) != null) {
                id = 2131231515;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, 2131231515);
                if (tabLayout != null) {
                    id = 2131231643;
                    ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(view, 2131231643);
                    if (pager != null) {
                        // The root is cast to LinearLayout; only the tab layout and the pager are
                        // kept in the binding.
                        return new TabPagerBinding((LinearLayout) view, tabLayout, pager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.BaseBindingDialogFragment
    public void initViews() {
        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach
        // requires the ViewPager2 to already have an adapter.
        ViewBinding binding = this.binding;
        KotlinUtils.checkNotNull(binding);
        ((TabPagerBinding) binding).pager.setAdapter(new HomePagerAdapter(this, this.context));
        ViewBinding tabsBinding = this.binding;
        KotlinUtils.checkNotNull(tabsBinding);
        ViewBinding pagerBinding = this.binding;
        KotlinUtils.checkNotNull(pagerBinding);
        CameraCallbacks tabCallbacks = new CameraCallbacks(this, 26);
        // The mediator keeps tabs and pages in step, and the CameraCallbacks instance is the
        // strategy called to configure each tab.
        new TabLayoutMediator(((TabPagerBinding) tabsBinding).tabLayout, ((TabPagerBinding) pagerBinding).pager, tabCallbacks).attach();
    }
}
