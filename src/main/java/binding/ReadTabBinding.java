/*
 * Holds the Read tab's views as supplied by its caller. Nothing is looked up or checked, so a null
 * argument becomes a null field.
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
 * Views of the Read tab (ReadTabFragment). The import icon is also reachable as ivImport and the
 * top-entry grid as rvTopEntry, the names the tab's binders use.
 */
public final class ReadTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clToolbar;
    public final FlowLayout flowTags;
    public final Group groupTags;
    public final ImageView searchButton;
    public final ImageView ivImport;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final RecyclerView rvTopEntry;
    public final TextView secondaryAction;
    public final TextView dateText;
    public final TextView primaryAction;

    /**
     * ivImport and rvTopEntry have no parameters of their own. They are assigned from searchButton
     * and recyclerView, so each pair is one object. The constructor therefore takes ten views to
     * fill twelve fields.
     */
    public ReadTabBinding(LinearLayout rootView, ConstraintLayout clToolbar, FlowLayout flowTags, Group groupTags,
            ImageView searchButton, ImageView backButton, RecyclerView recyclerView, TextView secondaryAction,
            TextView dateText, TextView primaryAction) {
        this.rootView = rootView;
        this.clToolbar = clToolbar;
        this.flowTags = flowTags;
        this.groupTags = groupTags;
        this.searchButton = searchButton;
        this.ivImport = searchButton;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.rvTopEntry = recyclerView;
        this.secondaryAction = secondaryAction;
        this.dateText = dateText;
        this.primaryAction = primaryAction;
    }

    /**
     * Returns the LinearLayout given as rootView.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
