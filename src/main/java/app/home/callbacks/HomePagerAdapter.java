package app.home.callbacks;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.note.detail.NoteTabsDialog;

/**
 * Pages of a tab pager: the home screen's three tabs (read, ideas, profile) for an activity, or a
 * note's tabs (details, notes) for the note tabs dialog.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> pages;

    @SuppressWarnings("unchecked")
    public HomePagerAdapter(FragmentActivity activity) {
        super(activity);
        this.pages = (List<Fragment>) InitialFragmentSupplier.fragmentsInstance.invoke();
    }

    @SuppressWarnings("unchecked")
    public HomePagerAdapter(NoteTabsDialog dialog, Context context) {
        super(dialog);
        this.pages = (List<Fragment>) dialog.lazyTabs.getValue();
    }

    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
