/*
 * Holds the search screen's views as final fields, filled once by the constructor, so the search
 * screen's code reaches the input, the lists and the buttons without its own lookups. getRoot
 * returns the root layout that was passed in.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.home.view.FlowLayout;

/**
 * Binding for activity_search: the input, the history chips (flowLayout) with their group, the
 * note types (historyList), the results (suggestionList) and the buttons.
 */
public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText searchInput;
    public final FlowLayout flowLayout;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references together, so the
     * history chips can be shown or hidden as one.
     */
    public final Group historyGroup;
    public final ImageView clearButton;
    public final RecyclerView suggestionList;
    public final RecyclerView historyList;
    public final TextView cancelButton;
    public final TextView labelView;

    /**
     * Takes the views in field order and keeps them as given; nothing here checks for null.
     */
    public SearchBinding(ConstraintLayout root, AppCompatEditText searchInput, FlowLayout flowLayout, Group historyGroup,
            ImageView clearButton, RecyclerView suggestionList, RecyclerView historyList, TextView cancelButton,
            TextView labelView) {
        this.root = root;
        this.searchInput = searchInput;
        this.flowLayout = flowLayout;
        this.historyGroup = historyGroup;
        this.clearButton = clearButton;
        this.suggestionList = suggestionList;
        this.historyList = historyList;
        this.cancelButton = cancelButton;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
