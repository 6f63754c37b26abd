/*
 * Stores the views its caller passes in, then derives the alias fields from them in the
 * constructor. Each alias is the same object as its source, so a change made through one name
 * shows through the other. Two aliases are computed rather than copied: the bottom bar is the
 * parent of the left action's root view, and the select-all text is searched for inside the
 * select-all card.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import layouts.ActionItemBinding;
import zone.xinzhi.app.R;

/**
 * Views of the annotation list page (fragment_annotation_1st_list). Some views go by a second
 * name as well: the tool bar is clToolbar, the select bar clEditToolbar, the list recyclerView,
 * the refresh layout swipeRefresh and the empty/loading container loadingView; clBottomBar is the
 * bar holding the two bottom actions and selectAllButton the text of the select-all card.
 */
public final class ListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionItemBinding leftAction;
    public final ActionItemBinding rightAction;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clTopBar;
    public final ConstraintLayout clHeader;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final ImageView ivSearch;
    public final ConstraintLayout clSelectBar;
    public final MaterialCardView mcvSelectAll;
    public final RecyclerView rvList;
    public final Group groupSelect;
    public final SwipeRefreshLayout srlRefresh;
    public final TextView tvAction;
    public final TextView tvTitle;
    public final TextView tvSelectCount;
    public final TextView tvBackTop;

    public final ConstraintLayout clToolbar;
    public final ConstraintLayout clEditToolbar;
    public final View clBottomBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ConstraintLayout loadingView;
    public final TextView selectAllButton;

    /**
     * leftAction and mcvSelectAll must be non-null, since the constructor calls methods on both.
     * Every other argument is stored unchecked.
     */
    public ListBinding(ConstraintLayout root, ActionItemBinding leftAction, ActionItemBinding rightAction,
            ConstraintLayout clContent, ConstraintLayout clTopBar, ConstraintLayout clHeader, ImageView ivLeft,
            ImageView ivRight, ImageView ivSearch, ConstraintLayout clSelectBar, MaterialCardView mcvSelectAll,
            RecyclerView rvList, Group groupSelect, SwipeRefreshLayout srlRefresh, TextView tvAction,
            TextView tvTitle, TextView tvSelectCount, TextView tvBackTop) {
        this.root = root;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.clContent = clContent;
        this.clTopBar = clTopBar;
        this.clHeader = clHeader;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivSearch = ivSearch;
        this.clSelectBar = clSelectBar;
        this.mcvSelectAll = mcvSelectAll;
        this.rvList = rvList;
        this.groupSelect = groupSelect;
        this.srlRefresh = srlRefresh;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
        this.tvSelectCount = tvSelectCount;
        this.tvBackTop = tvBackTop;
        this.clToolbar = clTopBar;
        this.clEditToolbar = clSelectBar;
        // getParent returns a ViewParent, cast here to View. If leftAction's root has no parent
        // yet, clBottomBar is null. A parent that is not a View throws ClassCastException.
        this.clBottomBar = (View) leftAction.getRoot().getParent();
        this.recyclerView = rvList;
        this.swipeRefresh = srlRefresh;
        this.loadingView = clContent;
        // This lookup is not checked. If tvHeaderTitle is absent under mcvSelectAll,
        // selectAllButton is null rather than the constructor throwing.
        this.selectAllButton = mcvSelectAll.findViewById(R.id.tvHeaderTitle);
    }

    /**
     * Covariant return type: callers get the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
