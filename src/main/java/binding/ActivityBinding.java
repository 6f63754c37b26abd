/*
 * Holds typed references to the views of either the subscription list screen or a mailbox row, so
 * callers reach them as fields instead of looking them up. inflate builds the screen variant: it
 * inflates the layout, looks up each required view and hands them to the private constructor. The
 * public constructor takes row views the caller has already found. Each constructor fills its own
 * layout's fields plus a few alias fields that point at the same view objects, so a write through
 * either name reaches one view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
import zone.xinzhi.app.R;

/**
 * One binding class for two layouts: the subscription list screen (layout activity, built by
 * {@link #inflate}) and a mailbox row of the mailbox list (layout item_mail_box, built by the row
 * holder). The fields of the other layout stay null.
 */
public final class ActivityBinding implements ViewBinding {
    /**
     * Typed as ViewGroup because the screen constructor passes a ConstraintLayout and the row
     * constructor a FrameLayout; callers that need the concrete type must cast.
     */
    public final ViewGroup root;

    // Subscription list screen.
    public final TextView tvTitle;
    public final ImageView ivMenu;
    /** The popup menu's anchor: the same view as ivMenu. */
    public final ImageView menuButton;
    public final ImageView ivAdd;
    public final ConstraintLayout clEmpty;
    public final TextView tvEmptyHint;
    public final TextView tvSubViaCode;
    public final TextView tvSubViaEmail;
    /**
     * Found under the id srlRefresh, not srl.
     */
    public final SwipeRefreshLayout srl;
    /**
     * Found under the id rvList, not rv.
     */
    public final RecyclerView rv;

    // Mailbox row.
    public final ConstraintLayout cardDelete;
    public final ConstraintLayout cardDetail;
    public final ConstraintLayout layoutContainer;
    public final CardView layoutName;
    public final ImageView mailDelete;
    public final ImageView moreIndicator;
    /** The mailbox address; the row's popup menu is anchored on it. */
    public final TextView textAddress;
    public final TextView statusText;
    /** The title of the collection the mailbox delivers to. */
    public final TextView textContainerTitle;
    public final TextView title;
    public final TextView textSourceCount;
    public final TextView textWarn;

    /**
     * Reached only through inflate; the twelve row fields are set to null, so code that holds a
     * screen binding must not read them.
     */
    private ActivityBinding(ConstraintLayout root, TextView tvTitle, ImageView ivMenu, ImageView ivAdd,
            ConstraintLayout clEmpty, TextView tvEmptyHint, TextView tvSubViaCode, TextView tvSubViaEmail,
            SwipeRefreshLayout srl, RecyclerView rv) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.ivMenu = ivMenu;
        this.menuButton = ivMenu;
        this.ivAdd = ivAdd;
        this.clEmpty = clEmpty;
        this.tvEmptyHint = tvEmptyHint;
        this.tvSubViaCode = tvSubViaCode;
        this.tvSubViaEmail = tvSubViaEmail;
        this.srl = srl;
        this.rv = rv;
        this.cardDelete = null;
        this.cardDetail = null;
        this.layoutContainer = null;
        this.layoutName = null;
        this.mailDelete = null;
        this.moreIndicator = null;
        this.textAddress = null;
        this.statusText = null;
        this.textContainerTitle = null;
        this.title = null;
        this.textSourceCount = null;
        this.textWarn = null;
    }

    /**
     * Stores views the caller has already found; nothing here checks them for null, and the ten
     * screen fields are set to null.
     */
    public ActivityBinding(FrameLayout root, ConstraintLayout cardDelete, ConstraintLayout cardDetail,
            ConstraintLayout layoutContainer, CardView layoutName, ImageView mailDelete, ImageView moreIndicator,
            TextView textAddress, TextView textContainerTitle, TextView textSourceCount, TextView textWarn) {
        this.root = root;
        this.cardDelete = cardDelete;
        this.cardDetail = cardDetail;
        this.layoutContainer = layoutContainer;
        this.layoutName = layoutName;
        this.mailDelete = mailDelete;
        this.moreIndicator = moreIndicator;
        this.textAddress = textAddress;
        // statusText is the same TextView as textAddress, so setting a status text replaces the
        // address shown, and the other way round.
        this.statusText = textAddress;
        this.textContainerTitle = textContainerTitle;
        // title is the same TextView as textContainerTitle.
        this.title = textContainerTitle;
        this.textSourceCount = textSourceCount;
        this.textWarn = textWarn;
        this.tvTitle = null;
        this.ivMenu = null;
        this.menuButton = null;
        this.ivAdd = null;
        this.clEmpty = null;
        this.tvEmptyHint = null;
        this.tvSubViaCode = null;
        this.tvSubViaEmail = null;
        this.srl = null;
        this.rv = null;
    }

    /** Inflates the subscription list screen; the first view missing from the layout is named. */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the returned root has no parent until the
        // caller adds it.
        View view = inflater.inflate(R.layout.activity, null, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id for the message below. For example, if tvEmptyHint is absent, the first five
        // lookups succeed, the last three are never made and the message names tvEmptyHint.
        int id = R.id.clEmpty;
        ConstraintLayout clEmpty = ViewFinder.findChildViewById(view, id);
        if (clEmpty != null) {
            id = R.id.ivAdd;
            ImageView ivAdd = ViewFinder.findChildViewById(view, id);
            if (ivAdd != null) {
                id = R.id.ivMenu;
                ImageView ivMenu = ViewFinder.findChildViewById(view, id);
                if (ivMenu != null) {
                    id = R.id.rvList;
                    RecyclerView rv = ViewFinder.findChildViewById(view, id);
                    if (rv != null) {
                        id = R.id.srlRefresh;
                        SwipeRefreshLayout srl = ViewFinder.findChildViewById(view, id);
                        if (srl != null) {
                            id = R.id.tvEmptyHint;
                            TextView tvEmptyHint = ViewFinder.findChildViewById(view, id);
                            if (tvEmptyHint != null) {
                                id = R.id.tvSubViaCode;
                                TextView tvSubViaCode = ViewFinder.findChildViewById(view, id);
                                if (tvSubViaCode != null) {
                                    id = R.id.tvSubViaEmail;
                                    TextView tvSubViaEmail = ViewFinder.findChildViewById(view, id);
                                    if (tvSubViaEmail != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = ViewFinder.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            // The layout's root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException; the argument
                                            // order follows the private constructor, not the
                                            // lookup order.
                                            return new ActivityBinding((ConstraintLayout) view, tvTitle, ivMenu, ivAdd,
                                                    clEmpty, tvEmptyHint, tvSubViaCode, tvSubViaEmail, srl, rv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's full resource
        // name in the form package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns whichever root the constructor received: the screen's ConstraintLayout or the row's
     * FrameLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
