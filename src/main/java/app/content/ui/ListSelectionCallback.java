/*
 * One-argument callback for ContentListFragment with two modes. Mode 0 receives the tag list
 * chosen in the batch tag picker and passes it with the fragment to a DispatchTask run on the IO
 * path. Any other mode handles a click on the filter card as a select-all toggle across the
 * fragment's items.
 */
package app.content.ui;

import android.content.Context;
import android.view.View;

import app.dispatch.DispatchTask;
import app.result.ResultExtensionsKt;
import coroutine.context.AtomicHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import zone.xinzhi.app.model.common.content.ContentBean;

public final class ListSelectionCallback extends Lambda implements Function1 {
    public final int mode;
    public final ContentListFragment fragment;

    public ListSelectionCallback(ContentListFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        ContentListFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                ResultExtensionsKt.runOnIo(new DispatchTask(fragment, 14, list));
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) value, "it");
                Context context = fragment.getContext();
                if (context != null) {
                    // Gives a 100 ms vibration as click feedback when a context is available.
                    AtomicHelper.vibrate(context, 100L);
                }
                // Applies selectionMode to every ContentBean, swaps the button label, then flips
                // the flag. Example: with the flag true, all entries are selected and the flag
                // becomes false, so the next click deselects them all.
                for (ContentItem item : (ArrayList<ContentItem>) fragment.items) {
                    if (item instanceof ContentBean) {
                        ((ContentBean) item).setSelected(fragment.selectionMode);
                    }
                }
                fragment.getSelectAllButton().setText(fragment.selectionMode ? 2131820966 : 2131820923);
                fragment.selectionMode = !fragment.selectionMode;
                // The title is recounted and the whole adapter refreshed, because every row's
                // selection may have changed.
                fragment.updateSelectionTitle();
                fragment.getAdapter().notifyDataSetChanged();
                return unit;
        }
    }
}
