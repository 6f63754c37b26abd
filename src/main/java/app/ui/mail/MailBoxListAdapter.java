/*
 * Shows the list that ScreenCallbacks builds and changes. The view type of each row is the layout
 * resource id of that row. onCreateViewHolder inflates that id directly and picks a holder by
 * comparing it. Every holder implements HomeItemView, and binding hands it the row's ListItem. The
 * guide's close button and the mailbox rows' clicks are routed back to the owning fragment.
 */
package app.ui.mail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import I4.DataItemType;
import I4.HomeItemView;
import I4.ListItem;

import app.content.ui.HeaderItem;

import java.util.ArrayList;

import kotlin.Unit;

import zone.xinzhi.app.R;

/**
 * Rows of the mailbox list: the title, the closable guide, one row per mailbox and the "new
 * mailbox" row. The view type is the row's layout.
 */
public final class MailBoxListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object that ScreenCallbacks adds rows to and removes rows from; this
     * adapter only reads it.
     */
    public final ArrayList items;
    public final FragmentManager fragmentManager;
    public final ScreenCallbacks owner;

    public MailBoxListAdapter(ArrayList items, FragmentManager fragmentManager, ScreenCallbacks owner) {
        this.items = items;
        this.fragmentManager = fragmentManager;
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only these four row kinds may be in items; any other DataItemType throws when the row is
        // laid out.
        DataItemType type = ((ListItem) items.get(position)).getDataItemType();
        switch (type) {
            case Header:
                return R.layout.item_mail_header;
            case MailSubGuide:
                return R.layout.item_mail_guide;
            case MailBox:
                return R.layout.item_mail_box;
            case MailSubNewButton:
                return R.layout.item_mail_new;
            default:
                throw new IllegalStateException("Mailbox list has no row for " + type);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated against the parent for its layout params but not attached;
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_mail_guide) {
            // Closing the guide calls ScreenCallbacks.closeGuide, which saves the closed flag so
            // the guide stays hidden on later opens.
            return new GuideViewHolder(view, () -> {
                owner.closeGuide();
                return Unit.INSTANCE;
            });
        }
        if (viewType == R.layout.item_mail_box) {
            // Each mailbox row gets a click handler of kind 0 bound to the owning fragment.
            return new MailSourceViewHolder(view, fragmentManager, new ItemClickHandler(owner, 0));
        }
        if (viewType == R.layout.item_mail_new) {
            return new GuideViewHolder(view, fragmentManager);
        }
        // Anything else, in practice the title row, must have a TextView as its root, because
        // HeaderHolder sets the title text on it directly.
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeItemView) holder).bind((ListItem) items.get(position));
    }

    /** The title row. */
    static final class HeaderHolder extends RecyclerView.ViewHolder implements HomeItemView {
        HeaderHolder(View itemView) {
            super(itemView);
        }

        /**
         * The item is cast to HeaderItem, so only the title row may reach this holder.
         */
        @Override
        public void bind(ListItem item) {
            ((TextView) itemView).setText(((HeaderItem) item).title);
        }
    }
}
