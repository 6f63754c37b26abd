/*
 * Turns a list of ListItem entries into RecyclerView rows in one of two fixed modes, chosen by
 * which constructor runs. getItemViewType maps each item's DataItemType to a layout resource id.
 * RecyclerView hands that id back to onCreateViewHolder as viewType, which inflates it and picks
 * the holder class. onBindViewHolder then passes the item to the holder through HomeItemView.bind.
 * The untyped host and options fields are cast differently per mode, so each must come from the
 * matching constructor, and any item or layout id a mode does not handle throws instead of
 * producing a row.
 */
package app.home.notelist;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import android.view.ViewGroup;
import recycler.BaseViewHolder;

import I4.DataItemType;
import I4.HomeItemView;
import I4.ListItem;
import I4.MultiTypeViewHolder;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.ContentActionListener;
import content.ContentViewHolder;
import app.content.ui.TextItemViewHolder;
import app.content.ui.ItemViewHolder;
import app.subsource.SubSourceItemCallback;
import app.ui.mail.MailSourceViewHolder;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class NoteItemAdapter extends Adapter<BaseViewHolder> {
    // 0: note list adapter, 1: sub source list adapter
    public final int mode;
    /**
     * Stored by reference, not copied, so the owner can change the list in place, though
     * RecyclerView still needs a notify call to redraw. Every element must be a ListItem, since
     * each method casts to it.
     */
    public final ArrayList data;
    /**
     * Mode 0 casts this to FragmentManager for WriteNoteViewHolder; mode 1 casts it to Function1
     * as the first callback of MailSourceViewHolder.
     */
    public final Object host;
    /**
     * Mode 0 casts this to ContentActionListener for ContentViewHolder; mode 1 casts it to
     * Function1 as the second MailSourceViewHolder callback.
     */
    public final Object options;

    /**
     * Builds a mode 1 adapter; only data is null-checked here, while the mode 0 constructor also
     * checks options.
     */
    public NoteItemAdapter(ArrayList arrayList, SubSourceItemCallback subSourceItemCallback, SubSourceItemCallback subSourceItemCallback2) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.data = arrayList;
        this.host = subSourceItemCallback;
        this.options = subSourceItemCallback2;
    }

    @Override
    public final int getItemCount() {
        // Both modes count every entry, so header and button entries each take one row.
        switch (this.mode) {
            case 0:
                return this.data.size();
            default:
                return this.data.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The checked Exception raised for an unhandled type goes through sneakyThrow, so it
        // leaves this override unchanged without a throws clause.
        try {
            int itemLayout;
            switch (this.mode) {
                case 0:
                    Object obj = this.data.get(position);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    ListItem listItem = (ListItem) obj;
                    // Trace: a Header item yields 2131427560, which onCreateViewHolder in mode 0
                    // turns into a TextItemViewHolder; SimpleTextNoteDetail yields 2131427539 and
                    // a ContentViewHolder.
                    if (listItem.getDataItemType() == DataItemType.Header) {
                        itemLayout = 2131427560;
                    } else {
                        if (listItem.getDataItemType() == DataItemType.WriteNoteButton) {
                            itemLayout = 2131427561;
                        } else if (listItem.getDataItemType() == DataItemType.SimpleTextNoteDetail) {
                            itemLayout = 2131427539;
                        } else {
                            throw new Exception("NRLVA \u672a\u77e5\u7684contentDataItemType");
                        }
                    }
                    return itemLayout;
                default:
                    Object obj2 = this.data.get(position);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    // Mode 1 matches on the enum ordinal, so reordering DataItemType constants
                    // changes which layout an item gets. Ordinal 6 gives 2131427559
                    // (TextItemViewHolder), 9 gives 2131427542 (MultiTypeViewHolder) and 10 gives
                    // 2131427556 (MailSourceViewHolder); any other ordinal throws.
                    int ordinal = ((ListItem) obj2).getDataItemType().ordinal();
                    if (ordinal != 6) {
                        if (ordinal != 9) {
                            if (ordinal != 10) {
                                throw new Exception("new sub list not supported.");
                            }
                            itemLayout = 2131427556;
                        } else {
                            itemLayout = 2131427542;
                        }
                    } else {
                        itemLayout = 2131427559;
                    }
                    return itemLayout;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Each holder must implement HomeItemView or the cast below throws ClassCastException;
        // both modes bind the same way.
        switch (this.mode) {
            case 0:
                Object obj = this.data.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ((HomeItemView) baseViewHolder).bind((ListItem) obj);
                return;
            default:
                Object obj2 = this.data.get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                ((HomeItemView) baseViewHolder).bind((ListItem) obj2);
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        try {
            BaseViewHolder viewHolder;
            switch (this.mode) {
                case 0:
                    Intrinsics.checkNotNullParameter(recyclerView, "parent");
                    // attachToRoot is false because RecyclerView attaches the row itself; passing
                    // the parent still gives the view its layout params.
                    View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(viewType, recyclerView, false);
                    if (viewType == 2131427539) {
                        Intrinsics.checkNotNull(inflate);
                        viewHolder = new ContentViewHolder(inflate, (ContentActionListener) this.options);
                    } else if (viewType == 2131427540) {
                        Intrinsics.checkNotNull(inflate);
                        viewHolder = new ItemViewHolder(inflate, 0);
                    } else if (viewType == 2131427560) {
                        Intrinsics.checkNotNull(inflate);
                        viewHolder = new TextItemViewHolder(inflate);
                    } else if (viewType == 2131427561) {
                        Intrinsics.checkNotNull(inflate);
                        // This cast holds only for the mode 0 constructor, whose host is a
                        // FragmentManager.
                        viewHolder = new WriteNoteViewHolder(inflate, (FragmentManager) this.host);
                    } else {
                        throw new Exception("NRLVA new sub list holder not supported.");
                    }
                    return viewHolder;
                default:
                    Intrinsics.checkNotNullParameter(recyclerView, "parent");
                    View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(viewType, recyclerView, false);
                    if (viewType != 2131427542) {
                        if (viewType == 2131427556) {
                            Intrinsics.checkNotNull(inflate2);
                            // Both stored callbacks are cast to Function1 here, although the mode
                            // 1 constructor received them as SubSourceItemCallback.
                            MailSourceViewHolder mailSourceViewHolder = new MailSourceViewHolder(inflate2, (Function1) this.host, (Function1) this.options);
                            return mailSourceViewHolder;
                        }
                        if (viewType == 2131427559) {
                            Intrinsics.checkNotNull(inflate2);
                            return new TextItemViewHolder(inflate2);
                        }
                        throw new Exception("new sub list holder not supported.");
                    }
                    Intrinsics.checkNotNull(inflate2);
                    return new MultiTypeViewHolder(inflate2, 0);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public NoteItemAdapter(ArrayList arrayList, FragmentManager fragmentManager, ContentActionListener contentActionListener) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        Intrinsics.checkNotNullParameter(contentActionListener, "options");
        this.data = arrayList;
        this.host = fragmentManager;
        this.options = contentActionListener;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
        // RuntimeException return is never reached; it only lets callers write throw
        // sneakyThrow(t) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
