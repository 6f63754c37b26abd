/*
 * Handles row clicks for four adapters with one class. The type chosen at construction says which
 * adapter the stored Adapter is and what a click does. Each branch reads the item at the stored
 * position from that adapter's items when the click happens. It then navigates to a scheme, opens
 * the reader, or hands the item to a listener.
 */
package app.home.adapter;

import routing.RouteNavigator;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import J3.ReaderLauncher;

import app.router.navigation.RouteTable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ToastHelper;

import android.content.Context;
import android.view.View;

import java.util.LinkedList;

import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.TopEntryItemBean;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Adapter adapter;
    public final int position;

    public ItemClickListener(Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is the one captured at bind; the item is looked up fresh from items on each
        // click.
        int position = this.position;
        Adapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                EntryListAdapter entryListAdapter = (EntryListAdapter) adapter;
                Intrinsics.checkNotNullParameter(entryListAdapter, "this$0");
                String scheme = ((TopEntryItemBean) entryListAdapter.items.get(position)).getScheme();
                Intrinsics.checkNotNullParameter(scheme, "path");
                // An unknown scheme only shows a toast and stops, so navigate is called only for a
                // path that has a route.
                if (RouteTable.findRoute(scheme) == null) {
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
                RouteNavigator.navigate(new RouteNavigator(scheme), null, 3);
                return;
            case 1:
                // Types 1 and 2 do the same thing for ReadDocAdapter and DocListAdapter: convert
                // the ReadDocItem to reader parameters and open the reader from the clicked view's
                // context.
                ReadDocAdapter readDocAdapter = (ReadDocAdapter) adapter;
                Intrinsics.checkNotNullParameter(readDocAdapter, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ReaderLauncher.openReader(context, ((ReadDocItem) readDocAdapter.items.get(position)).convertReaderParams());
                return;
            case 2:
                DocListAdapter docListAdapter = (DocListAdapter) adapter;
                Intrinsics.checkNotNullParameter(docListAdapter, "this$0");
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                ReaderLauncher.openReader(context2, ((ReadDocItem) docListAdapter.items.get(position)).convertReaderParams());
                return;
            default:
                // Any other type treats the adapter as an OptionListAdapter and passes the raw
                // item to its listener.
                OptionListAdapter optionListAdapter = (OptionListAdapter) adapter;
                Intrinsics.checkNotNullParameter(optionListAdapter, "this$0");
                Object item = optionListAdapter.items.get(position);
                optionListAdapter.listener.onItemClick(item);
                return;
        }
    }
}
