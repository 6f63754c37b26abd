/*
 * Binds the annotation page's views in one pass. inflate inflates the layout with no parent and
 * hands its root to the constructor, which looks up each view through require and fails on the
 * first one missing. swipeRefresh and srlRefresh are two fields holding one view, as are
 * recyclerView and rvList, so either name may be used. The three bottom actions are found as plain
 * views and wrapped by ActionItemBinding.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Views of one document's annotation page (annotation_2nd_list). The list is also rvList and the
 * refresh layout srlRefresh; selectAllText is the text of the select-all card.
 */
public final class Annotation2ndListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clToolbar;
    public final ImageView ivLeft;
    public final TextView tvTitle;
    public final LinearLayout topBarRight;
    public final ImageView ivRight;
    public final ImageView ivSearch;
    public final ConstraintLayout clEditToolbar;
    public final TextView tvAction;
    public final TextView tvSelectedCount;
    public final MaterialCardView mcvSelectAll;
    public final TextView selectAllText;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout srlRefresh;
    public final RecyclerView recyclerView;
    public final RecyclerView rvList;
    public final ConstraintLayout clBottomBar;
    public final ActionItemBinding bottomAction1;
    public final ActionItemBinding bottomAction2;
    public final ActionItemBinding bottomAction3;
    public final Group groupSelect;

    /**
     * Lookups run in field order, so the exception names the first missing view in that order;
     * mcvSelectAll must be assigned before the next line reads it.
     */
    private Annotation2ndListBinding(ConstraintLayout root) {
        this.root = root;
        this.clToolbar = require(root, R.id.clToolbar);
        this.ivLeft = require(root, R.id.ivLeft);
        this.tvTitle = require(root, R.id.tvTitle);
        this.topBarRight = require(root, R.id.topBarRight);
        this.ivRight = require(root, R.id.ivRight);
        this.ivSearch = require(root, R.id.ivSearch);
        this.clEditToolbar = require(root, R.id.clEditToolbar);
        this.tvAction = require(root, R.id.tvAction);
        this.tvSelectedCount = require(root, R.id.tvSelectedCount);
        this.mcvSelectAll = require(root, R.id.mcvSelectAll);
        // Takes the card's first child and casts it. If that child is not a TextView this throws
        // ClassCastException; if the card has no children, getChildAt returns null and the field
        // stays null.
        this.selectAllText = (TextView) mcvSelectAll.getChildAt(0);
        // The refresh layout's id is srlRefresh; the field name differs from it.
        this.swipeRefresh = require(root, R.id.srlRefresh);
        this.srlRefresh = swipeRefresh;
        this.recyclerView = require(root, R.id.recyclerView);
        this.rvList = recyclerView;
        this.clBottomBar = require(root, R.id.clBottomBar);
        this.bottomAction1 = ActionItemBinding.bind(require(root, R.id.bottomAction1));
        this.bottomAction2 = ActionItemBinding.bind(require(root, R.id.bottomAction2));
        this.bottomAction3 = ActionItemBinding.bind(require(root, R.id.bottomAction3));
        this.groupSelect = require(root, R.id.groupSelect);
    }

    /**
     * T is inferred from the assignment, so a view of the wrong type throws ClassCastException at
     * the caller's assignment, not here. findViewById also matches root itself if root carries the
     * id.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static Annotation2ndListBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new Annotation2ndListBinding((ConstraintLayout) inflater.inflate(R.layout.annotation_2nd_list, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
