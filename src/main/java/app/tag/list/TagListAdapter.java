/*
 * RecyclerView adapter over a mixed list of ListItem entries. The data type ordinal of each item
 * picks a layout resource id, and that id is also the view type. onCreateViewHolder inflates the
 * id and builds either a TagViewHolder, wired with the adapter's callbacks and TagApi service, or
 * an ItemViewHolder. Only TagBean rows are bound; the other supported type binds nothing.
 */
package app.tag.list;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import android.view.ViewGroup;

import app.content.ui.ItemViewHolder;

import I4.ListItem;

import kotlin.jvm.internal.Intrinsics;

import app.network.MainApiClient;
import app.net.api.TagApi;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zone.xinzhi.app.model.tag.TagBean;

public final class TagListAdapter extends Adapter<BaseViewHolder> {
    /**
     * The adapter reads this list directly, so callers that change it must notify the adapter
     * themselves.
     */
    public final ArrayList items;
    public final FragmentManager fragmentManager;
    public final ItemTouchHelper clickListener;
    public final Function2 onRemove;
    public final Function2 onChange;
    public final Function1 onExpand;
    public final Function1 onPin;
    public final Function1 onUnpin;

    /**
     * Created once per adapter from MainApiClient.api and passed to every TagViewHolder it builds.
     */
    public final TagApi tagService;

    public TagListAdapter(
        ArrayList items,
        ItemTouchHelper clickListener,
        FragmentManager fragmentManager,
        TagActionHandler onRemove,
        TagActionHandler onChange,
        TagListLambda onExpand,
        TagListLambda onPin,
        TagListLambda onUnpin

    ) {
        Intrinsics.checkNotNullParameter(items, "data");

        this.items = items;
        this.clickListener = clickListener;
        this.fragmentManager = fragmentManager;
        this.onRemove = onRemove;
        this.onChange = onChange;
        this.onExpand = onExpand;
        this.onPin = onPin;
        this.onUnpin = onUnpin;

        Object create = MainApiClient.api.create(TagApi.class);

        this.tagService = (TagApi) create;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        try {
            Object item = this.items.get(position);

            ListItem itemAsListItem = (ListItem) item;

            int ordinal = itemAsListItem.getDataItemType().ordinal();

            switch (ordinal) {
                case 13:
                    return 2131427557;
                case 2:
                    return 2131427541;
                default:
                    throw new Exception("不支持 TLIVA");
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so callers see the
            // unsupported-type exception itself and not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            Object item = this.items.get(position);

            ListItem itemAsListItem = (ListItem) item;
            int ordinal = itemAsListItem.getDataItemType().ordinal();

            switch (ordinal) {
                case 13:

                    TagBean itemData = (TagBean) itemAsListItem;
                    // This cast holds because the same ordinal chose the tag layout in
                    // getItemViewType, and that layout is built as a TagViewHolder.
                    TagViewHolder tagViewHolder = (TagViewHolder) holder;

                    tagViewHolder.bind(itemData);
                    return;
                case 2:
                    return;
                default:
                    throw new Exception("不支持 CollectionListItemViewAdapter");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // RecyclerView.Adapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            // The view type is a layout id, so it can be inflated directly. attachToRoot is false
            // because RecyclerView attaches the view itself.
            View view = layoutInflater.inflate(viewType, parent, false);

            switch (viewType) {

                case 2131427541:
                    Intrinsics.checkNotNull(view);
                    return new ItemViewHolder(view, 1);
                case 2131427557:
                    Intrinsics.checkNotNull(view);
                    return new TagViewHolder(view, tagService, fragmentManager, clickListener, onRemove, onChange, onExpand, onPin, onUnpin);
                default:
                    throw new Exception();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves the
        // method as it came in. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
