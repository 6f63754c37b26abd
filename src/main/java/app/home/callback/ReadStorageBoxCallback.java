/*
 * Turns a paged storage-box load into list updates on ReadStorageBoxActivity, with caseId choosing
 * what each instance does. Instances built with 1, or with any value other than 0 and 2, receive a
 * Result. Through configureResults they register a new instance as its success handler and a
 * RefreshStopCallback as its failure handler. Case 0 then takes a plain List and case 2 a
 * ReadBoxResponse. Both stop the swipe spinner, replace or append the adapter's items depending on
 * refresh, and then either advance the activity's page counter or set its noMoreData flag.
 */
package app.home.callback;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.ReadDocAdapter;
import binding.ReadStorageBoxBinding;
import app.network.Result;
import zone.xinzhi.app.home.data.ReadBoxResponse;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

/**
 * Result callback for storage box list loading.
 * Handles both List<ReadDocItem> and ReadBoxResponse results.
 */
public final class ReadStorageBoxCallback extends LambdaBase implements Function1 {

    /**
     * Selects the role: 0 handles a List, 2 handles a ReadBoxResponse, 1 wires a Result for lists,
     * and any other value wires a Result for ReadBoxResponse.
     */
    public final int caseId;
    public final ReadStorageBoxActivity activity;
    /**
     * True when the loaded items replace the adapter contents; false when they are appended after
     * the rows already shown.
     */
    public final boolean refresh;

    public ReadStorageBoxCallback(ReadStorageBoxActivity activity, boolean refresh, int caseId) {
        super(1);
        this.caseId = caseId;
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unitValue = Unit.INSTANCE;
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
                    androidx.viewbinding.ViewBinding vb2 = activity.binding;
                    S2.v_2.o(vb2);
                    ((ReadStorageBoxBinding) vb2).swipeRefresh.setRefreshing(false);

                    // Update UI based on refresh state
                    androidx.viewbinding.ViewBinding vb3 = activity.binding;
                    S2.v_2.o(vb3);
                    Adapter adapter = ((ReadStorageBoxBinding) vb3).recyclerView.getAdapter();
                    // An adapter that is not a ReadDocAdapter gets no items, but the page
                    // bookkeeping below still runs.
                    ReadDocAdapter docAdapter = adapter instanceof ReadDocAdapter ? (ReadDocAdapter) adapter : null;

                    if (docAdapter != null) {
                        // A refresh clears the adapter's own backing list, refills it in place and
                        // redraws every row with notifyDataSetChanged; otherwise appendItems adds
                        // the batch after the existing rows.
                        if (refresh) {
                            ArrayList currentItems = docAdapter.items;
                            currentItems.clear();
                            currentItems.addAll(itemList);
                            docAdapter.notifyDataSetChanged();
                        } else {
                            docAdapter.appendItems(itemList);
                        }
                    }

                    // Ten items count as a full page: a batch of 10 or more raises page by one,
                    // while a shorter batch, for example 7 items, or an empty one sets noMoreData
                    // instead. This class only ever sets that flag to true.
                    if (itemList.size() >= 10) {
                        activity.page++;
                    } else {
                        androidx.viewbinding.ViewBinding vb4 = activity.binding;
                        S2.v_2.o(vb4);
                        activity.noMoreData = true;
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
                    androidx.viewbinding.ViewBinding vb6 = activity.binding;
                    S2.v_2.o(vb6);
                    ((ReadStorageBoxBinding) vb6).swipeRefresh.setRefreshing(false);

                    // Update UI based on refresh state
                    androidx.viewbinding.ViewBinding vb7 = activity.binding;
                    S2.v_2.o(vb7);
                    Adapter adapter2 = ((ReadStorageBoxBinding) vb7).recyclerView.getAdapter();
                    ReadDocAdapter docAdapter2 = adapter2 instanceof ReadDocAdapter ? (ReadDocAdapter) adapter2 : null;

                    if (docAdapter2 != null) {
                        if (refresh) {
                            // The response's list goes through the same replace-or-append path as
                            // case 0, and its size drives the same page check below.
                            List<ReadDocItem> list = response.getList();
                            S2.v_2.r(list, "list");
                            ArrayList currentItems = docAdapter2.items;
                            currentItems.clear();
                            currentItems.addAll(list);
                            docAdapter2.notifyDataSetChanged();
                        } else {
                            docAdapter2.appendItems(response.getList());
                        }
                    }

                    if (response.getList().size() >= 10) {
                        activity.page++;
                    } else {
                        androidx.viewbinding.ViewBinding vb8 = activity.binding;
                        S2.v_2.o(vb8);
                        activity.noMoreData = true;
                    }

                    return unitValue;
                }
            default:
                configureResults((Result) p1);
                return unitValue;
        }
    }

    /**
     * Registers the handlers on a Result. Case 1 pairs a list handler (0) with RefreshStopCallback
     * 0; any other value pairs a ReadBoxResponse handler (2) with RefreshStopCallback 1. Both new
     * instances keep this activity and refresh flag.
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
