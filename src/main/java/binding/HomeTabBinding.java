/*
 * Groups the Ideas tab's views under one LinearLayout root. It only stores what its caller passes
 * in, with no lookup and no null check, so a null argument becomes a null field. The four entry
 * cards are held as CardItemBinding objects, so their inner views are reached through those
 * bindings rather than through fields here.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.home.view.FlowLayout;

/**
 * Views of the Ideas tab (HomeTabFragment): the four entry cards, the collection strip, the tag
 * chips and the toolbar.
 */
public final class HomeTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardItemBinding atlasEntry;
    public final ConstraintLayout clToolbar;
    public final FlowLayout flowTags;
    public final Group groupTags;
    public final CardItemBinding inspirationEntry;
    public final ImageView ivAction;
    public final CardItemBinding noteEntry;
    public final CardItemBinding reviewEntry;
    public final RecyclerView rvCollection;
    public final TextView tvWastepaperBasket;
    public final TextView tvTodayThought;

    /**
     * Each argument goes into the field of the same name, unchanged. Two arguments of the same
     * type can be swapped without a compile error, binding the wrong views, so argument order must
     * match the parameter list.
     */
    public HomeTabBinding(LinearLayout rootView, CardItemBinding atlasEntry, ConstraintLayout clToolbar,
            FlowLayout flowTags, Group groupTags, CardItemBinding inspirationEntry, ImageView ivAction,
            CardItemBinding noteEntry, CardItemBinding reviewEntry, RecyclerView rvCollection,
            TextView tvWastepaperBasket, TextView tvTodayThought) {
        this.rootView = rootView;
        this.atlasEntry = atlasEntry;
        this.clToolbar = clToolbar;
        this.flowTags = flowTags;
        this.groupTags = groupTags;
        this.inspirationEntry = inspirationEntry;
        this.ivAction = ivAction;
        this.noteEntry = noteEntry;
        this.reviewEntry = reviewEntry;
        this.rvCollection = rvCollection;
        this.tvWastepaperBasket = tvWastepaperBasket;
        this.tvTodayThought = tvTodayThought;
    }

    /**
     * Returns the LinearLayout passed as rootView, the view a caller attaches to show this tab.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
