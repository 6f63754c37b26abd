package app.home.callback;

import H0.K_2;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.ReadDocAdapter;
import binding.ReadStorageBoxBinding;
import app.network.Result;
import zone.xinzhi.app.home.data.ReadBoxResponse;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;

/**
 * Result callback for storage box list loading.
 * Handles both List<ReadDocItem> and ReadBoxResponse results.
 */
public final class ReadStorageBoxCallback extends e3.i_2 implements d3.l_2 {

    /**
     * Selects the role: 0 takes a List page, 2 a ReadBoxResponse page, 1 and any other value take
     * a Result and register the matching page handler.
     */
    public final int caseId;
    public final ReadStorageBoxActivity activity;
    public final boolean refresh;

    /**
     * refresh true replaces the adapter's items with the new page; false appends the page after
     * the existing ones.
     */
    public ReadStorageBoxCallback(ReadStorageBoxActivity activity, boolean refresh, int caseId) {
        super(1);
        this.caseId = caseId;
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final Object G(Object p1) {
        R2.p_2 unitValue = R2.p_2.a;
        int caseId = this.caseId;
        boolean refresh = this.refresh;
        ReadStorageBoxActivity activity = this.activity;
        switch (caseId) {
            case 0:
                {
                    // List result
                    List itemList = (List) p1;
                    S2.v_2.r(itemList, "it");

                    // Stop refreshing
                    P0.a_2 vb2 = activity.binding;
                    S2.v_2.o(vb2);
                    ((ReadStorageBoxBinding) vb2).swipeRefresh.setRefreshing(false);

                    // Update UI based on refresh state
                    P0.a_2 vb3 = activity.binding;
                    S2.v_2.o(vb3);
                    K_2 adapter = ((ReadStorageBoxBinding) vb3).recyclerView.getAdapter();
                    ReadDocAdapter docAdapter = adapter instanceof ReadDocAdapter ? (ReadDocAdapter) adapter : null;

                    // Without a ReadDocAdapter the items are dropped, but the page counter and
                    // load-more state below still update.
                    if (docAdapter != null) {
                        if (refresh) {
                            // The refresh path refills the adapter's own list in place rather than
                            // swapping in a new list object.
                            ArrayList currentItems = docAdapter.items;
                            currentItems.clear();
                            currentItems.addAll(itemList);
                            docAdapter.d();
                        } else {
                            docAdapter.appendItems(itemList);
                        }
                    }

                    // A page of 10 or more items means more may follow, so the counter advances; a
                    // shorter page ends load-more. The counter also advances after a refresh.
                    if (itemList.size() >= 10) {
                        activity.page++;
                    } else {
                        P0.a_2 vb4 = activity.binding;
                        S2.v_2.o(vb4);
                        ((ReadStorageBoxBinding) vb4).recyclerView.finishLoadMore();
                    }

                    return unitValue;
                }
            case 1:
                configureResults((Result) p1);
                return unitValue;
            case 2:
                {
                    // ReadBoxResponse result
                    ReadBoxResponse response = (ReadBoxResponse) p1;
                    S2.v_2.r(response, "it");

                    // Stop refreshing
                    P0.a_2 vb6 = activity.binding;
                    S2.v_2.o(vb6);
                    ((ReadStorageBoxBinding) vb6).swipeRefresh.setRefreshing(false);

                    // Update UI based on refresh state
                    P0.a_2 vb7 = activity.binding;
                    S2.v_2.o(vb7);
                    K_2 adapter2 = ((ReadStorageBoxBinding) vb7).recyclerView.getAdapter();
                    ReadDocAdapter docAdapter2 = adapter2 instanceof ReadDocAdapter ? (ReadDocAdapter) adapter2 : null;

                    if (docAdapter2 != null) {
                        if (refresh) {
                            List<ReadDocItem> list = response.getList();
                            S2.v_2.r(list, "list");
                            ArrayList currentItems = docAdapter2.items;
                            currentItems.clear();
                            currentItems.addAll(list);
                            docAdapter2.d();
                        } else {
                            docAdapter2.appendItems(response.getList());
                        }
                    }

                    if (response.getList().size() >= 10) {
                        activity.page++;
                    } else {
                        P0.a_2 vb8 = activity.binding;
                        S2.v_2.o(vb8);
                        ((ReadStorageBoxBinding) vb8).recyclerView.finishLoadMore();
                    }

                    return unitValue;
                }
            default:
                configureResults((Result) p1);
                return unitValue;
        }
    }

    /**
     * Case 1 pairs success with the List handler (0) and failure with RefreshStopCallback 0; any
     * other value pairs the ReadBoxResponse handler (2) with RefreshStopCallback 1.
     */
    public final void configureResults(Result result) {
        int caseId = this.caseId;
        ReadStorageBoxActivity activity = this.activity;
        boolean refresh = this.refresh;

        switch (caseId) {
            case 1:
                // List result
                result.handleSuccess(new ReadStorageBoxCallback(activity, refresh, 0));
                result.handleFailure(new RefreshStopCallback(activity, 0));
                return;
            default:
                // ReadBoxResponse result
                result.handleSuccess(new ReadStorageBoxCallback(activity, refresh, 2));
                result.handleFailure(new RefreshStopCallback(activity, 1));
                return;
        }
    }
}
