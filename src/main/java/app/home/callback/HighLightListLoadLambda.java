/*
 * Loads the highlight list for ReadHighLightActivity in two steps selected by mode. Any non-zero
 * mode takes a Result and registers a mode-0 instance carrying the same refresh flag for success
 * and a WrappedAction for failure. Mode 0 takes the loaded list, stops the pull-to-refresh
 * spinner, replaces or extends the ReadStorageAdapter's items depending on refresh, and then
 * advances the page counter or sets noMoreData.
 */
package app.home.callback;

import app.action.WrappedAction;
import app.home.adapter.ReadStorageAdapter;
import binding.ReadHighLightBinding;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import reflect.internal.LambdaBase;
import app.network.Result;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import zone.xinzhi.app.home.page.ReadHighLightActivity;

public final class HighLightListLoadLambda extends LambdaBase implements Function1 {
    public final ReadHighLightActivity activity;
    /**
     * True replaces the current items, false appends; it is copied unchanged into the success
     * handler so both steps agree.
     */
    public final boolean refresh;
    public final int mode;

    public HighLightListLoadLambda(ReadHighLightActivity activity, boolean refresh, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            // Although written first, default only catches non-zero modes; Java matches case 0
            // regardless of order.
            default: {
                Result result = (Result)obj;
                ReadHighLightActivity this$0 = activity;
                boolean refresh = this.refresh;
                result.handleSuccess(new HighLightListLoadLambda(this$0,refresh,0));
                result.handleFailure(new WrappedAction(this$0, 11));
                break;
            }

            case 0: {
                List items = (List)obj;
                ReadHighLightActivity this$0 = activity;
                boolean refresh = this.refresh;
                Intrinsics.checkNotNullParameter(items, "it");

                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                ReadHighLightBinding binding = (ReadHighLightBinding) viewBinding;
                // The spinner stops before the adapter check, so it stops even when no
                // ReadStorageAdapter is attached.
                binding.swipeRefresh.setRefreshing(false);

                ViewBinding viewBinding1 = this$0.binding;
                Intrinsics.checkNotNull(viewBinding1);
                ReadHighLightBinding binding1 = (ReadHighLightBinding) viewBinding1;
                Adapter adapter = binding1.recyclerView.getAdapter();
                ReadStorageAdapter storageAdapter = adapter instanceof ReadStorageAdapter? (ReadStorageAdapter) adapter : null;

                if (storageAdapter != null) {
                    ArrayList adapterItems = storageAdapter.items;
                    if (refresh) {
                        adapterItems.clear();
                        adapterItems.addAll(items);
                        // Replacing changes every position, so the full-change notification is
                        // used instead of a range one.
                        storageAdapter.notifyDataSetChanged();
                    } else {
                        int size = adapterItems.size();
                        adapterItems.addAll(items);
                        // Example: with 20 items shown and 10 arriving, positions 20 to 29 are
                        // announced.
                        storageAdapter.notifyItemRangeInserted(size, items.size());
                    }
                }

                // a full page means more items may follow
                if (items.size() >= 10) {
                    // Runs for refresh as well as append; this class never resets the page
                    // counter. Example: 10 items advance the page, 7 items do not.
                    this$0.page++;
                } else {
                    ViewBinding viewBinding2 = this$0.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ReadHighLightBinding binding2 = (ReadHighLightBinding) viewBinding2;
                    // Set when fewer than 10 items arrive, whether refreshing or appending.
                    this$0.noMoreData = true;
                }

                break;
            }

        }

        return unit;
    }
}
