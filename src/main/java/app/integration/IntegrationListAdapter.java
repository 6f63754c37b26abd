/*
 * Shows a mixed list whose view type is a layout resource id, chosen from the enum ordinal of each
 * item's data type. onCreateViewHolder inflates that id directly and picks the holder class from
 * it: three layouts get a MultiTypeViewHolder with a different int, one gets an
 * IntegrationViewHolder with the fragment manager and settings callback, and one gets an
 * IntegrationItemHolder with the API and the bind and unbind callbacks. Binding casts each holder
 * to HomeItemView and passes it the item at that position.
 */
package app.integration;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import android.view.ViewGroup;
import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.net.api.IntegrationApi;

import I4.HomeItemView;
import I4.ListItem;
import I4.MultiTypeViewHolder;

import java.util.ArrayList;

public final class IntegrationListAdapter extends Adapter<BaseViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so changes made to it change what the adapter
     * reports.
     */
    public final ArrayList items;
    public final FragmentManager fragmentManager;
    public final IntegrationApi apiService;
    /**
     * The bind and unbind callbacks go to IntegrationItemHolder rows, and the settings callback
     * goes to IntegrationViewHolder rows.
     */
    public final Function1 onBindCallback;
    public final Function1 onSettingsCallback;
    public final Function1 onUnbindCallback;

    public IntegrationListAdapter(ArrayList data, FragmentManager fragmentManager, IntegrationApi apiService, ReloadAction onBindCallback, ReloadAction onSettingsCallback, ReloadAction onUnbindCallback) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.items = data;
        this.fragmentManager = fragmentManager;
        this.apiService = apiService;
        this.onBindCallback = onBindCallback;
        this.onSettingsCallback = onSettingsCallback;
        this.onUnbindCallback = onUnbindCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        try {
            int it;
            Object obj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            // The view type is the layout id picked from the item's enum ordinal; only ordinals 6,
            // 9, 14, 15 and 16 are supported, so reordering that enum changes the mapping.
            switch (((ListItem) obj).getDataItemType().ordinal()) {
                case 6:
                    it = 2131427450;
                    break;
                case 9:
                    it = 2131427542;
                    break;
                case 14:
                    it = 2131427449;
                    break;
                case 15:
                    it = 2131427452;
                    break;
                case 16:
                    it = 2131427451;
                    break;
                default:
                    // Any other ordinal throws, and the checked Exception escapes unchanged
                    // through sneakyThrow.
                    throw new Exception("IVA new sub list not supported.");
            }
            return it;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        try {
            BaseViewHolder viewHolder;
            Intrinsics.checkNotNullParameter(container, "parent");
            // The view type is itself the layout resource, so it is inflated directly; every id
            // that getItemViewType returns needs a case below.
            View itemView = LayoutInflater.from(container.getContext()).inflate(viewType, container, false);
            switch (viewType) {
                case 2131427450:
                    Intrinsics.checkNotNull(itemView);
                    viewHolder = new MultiTypeViewHolder(itemView, 1);
                    break;
                case 2131427451:
                    Intrinsics.checkNotNull(itemView);
                    viewHolder = new MultiTypeViewHolder(itemView, 2);
                    break;
                case 2131427542:
                    Intrinsics.checkNotNull(itemView);
                    viewHolder = new MultiTypeViewHolder(itemView, 0);
                    break;
                case 2131427452: {
                    Intrinsics.checkNotNull(itemView);
                    FragmentManager fm = this.fragmentManager;
                    Function1 settingsCallback = this.onSettingsCallback;
                    viewHolder = new IntegrationViewHolder(itemView, fm, settingsCallback);
                    break;
                }
                case 2131427449: {
                    Intrinsics.checkNotNull(itemView);
                    Function1 unbindCallback = this.onUnbindCallback;
                    IntegrationApi apiService = this.apiService;
                    Function1 bindCallback = this.onBindCallback;
                    viewHolder = new IntegrationItemHolder(itemView, apiService, bindCallback, unbindCallback);
                    break;
                }
                default:
                    throw new Exception("IVA new sub list holder not supported.");
            }
            return viewHolder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every holder created above must implement HomeItemView, or this cast fails.
        HomeItemView viewHolder = (HomeItemView) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        viewHolder.bind((ListItem) obj);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
