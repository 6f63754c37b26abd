package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a mailbox's senders sheet (layout dialog_date_time_picker): a close button, the list of
 * senders and the title, which also scrolls the list back to the top.
 */
public final class SubSourceDetailBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /** compose: closes the sheet. */
    public final ImageView fab;
    /** item_list. */
    public final RecyclerView itemList;
    public final RecyclerView list;
    /** scroll_top_button: the title with the sender count. */
    public final TextView scrollTopButton;
    public final TextView titleText;

    public SubSourceDetailBinding(CoordinatorLayout root, ImageView compose, RecyclerView itemList, TextView scrollTopButton) {
        this.root = root;
        this.fab = compose;
        this.itemList = itemList;
        this.list = itemList;
        this.scrollTopButton = scrollTopButton;
        this.titleText = scrollTopButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
