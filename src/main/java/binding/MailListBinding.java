/*
 * Binds the mailbox list sheet. inflate builds dialog_mail_list with no parent and looks up four
 * children in sequence. It sets id before each lookup, so the single throw at the end names
 * whichever view came back null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
import zone.xinzhi.app.R;

/**
 * Views of the mailbox list sheet (layout dialog_mail_list).
 */
public final class MailListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView ivClose;
    /** The sheet title; a tap scrolls the list back to the top. */
    public final TextView tvTitle;
    public final RecyclerView recyclerView;
    /**
     * Always the same object as recyclerView; the constructor assigns both from one parameter.
     */
    public final RecyclerView list;
    /** Shown when the first page could not be loaded; a tap loads it again. */
    public final TextView tvError;

    public MailListBinding(CoordinatorLayout root, ImageView ivClose, TextView tvTitle, RecyclerView recyclerView,
            TextView tvError) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.list = recyclerView;
        this.tvError = tvError;
    }

    public static MailListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_mail_list, null, false);
        // Lookups run ivClose, rvList, tvMailListError, tvTitle, which differs from the
        // constructor's parameter order. Only the exception message depends on this order.
        int id = R.id.ivClose;
        ImageView ivClose = ViewFinder.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.rvList;
            RecyclerView recyclerView = ViewFinder.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tvMailListError;
                TextView tvError = ViewFinder.findChildViewById(view, id);
                if (tvError != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewFinder.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // The cast requires dialog_mail_list's root to be a CoordinatorLayout.
                        return new MailListBinding((CoordinatorLayout) view, ivClose, tvTitle, recyclerView, tvError);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
