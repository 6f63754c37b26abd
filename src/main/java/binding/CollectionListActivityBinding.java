package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;

/**
 * Views of the collection list page (collection_list_activity). The refresh layout is also
 * swipeRefresh. The empty-state block stands in as the placeholder shown until the first page
 * arrives (header / loadingLayout), and emptyView is the list that fades in over it, so the list
 * starts invisible.
 */
public final class CollectionListActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clToolbar;
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final ImageView btnAdd;
    public final Part emptyState;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView emptyView;
    public final Part header;
    public final Part loadingLayout;

    /**
     * A block of views with its outer root and its content container.
     */
    public static final class Part {
        public final View root;
        public final LinearLayout container;

        public Part(View root, LinearLayout container) {
            this.root = root;
            this.container = container;
        }
    }

    private CollectionListActivityBinding(ConstraintLayout root) {
        this.root = root;
        this.clToolbar = require(root, R.id.clToolbar);
        this.btnBack = require(root, R.id.btnBack);
        this.tvTitle = require(root, R.id.tvTitle);
        this.btnAdd = require(root, R.id.btnAdd);
        FrameLayout emptyRoot = require(root, R.id.emptyState);
        this.emptyState = new Part(emptyRoot, require(emptyRoot, R.id.container));
        this.refreshLayout = require(root, R.id.refreshLayout);
        this.recyclerView = require(root, R.id.recyclerView);
        this.swipeRefresh = refreshLayout;
        this.emptyView = recyclerView;
        this.header = new Part(emptyState.container, emptyState.container);
        this.loadingLayout = header;
        // The list starts hidden behind the placeholder; the first page fades it in.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static CollectionListActivityBinding inflate(LayoutInflater inflater) {
        return new CollectionListActivityBinding((ConstraintLayout) inflater.inflate(R.layout.collection_list_activity, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
