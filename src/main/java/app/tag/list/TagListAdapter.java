package app.tag.list;

import widget.BaseViewHolder;
import widget.DragHelper;
import widget.FontListAdapter;

import app.content.ui.ItemViewHolder;

import I4.ListItem;

import collections.Intrinsics;

import app.network.MainApiClient;
import app.net.api.TagApi;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.M_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import functions.Action1;
import functions.Function2;

import zone.xinzhi.app.model.tag.TagBean;

/**
 * Adapter over a mixed list. The view type is a layout resource id, so onCreateViewHolder can
 * inflate it directly.
 */
public final class TagListAdapter extends FontListAdapter {
    public final ArrayList items;
    public final M_2 fragmentManager;
    public final DragHelper clickListener;
    public final Function2 onRemove;
    public final Function2 onChange;
    public final Action1 onClickHandler;
    public final Action1 onRename;
    public final Action1 onPinToggle;

    public final TagApi tagService;

    public TagListAdapter(
        ArrayList items,
        DragHelper clickListener,
        M_2 fragmentManager,
        TagActionHandler onRemove,
        TagActionHandler onChange,
        TagItemCallback onClickHandler,
        TagItemCallback onRename,
        TagItemCallback pinFun

    ) {
        // items is kept by reference, so changes to the caller's list appear after a notify call.
        Intrinsics.checkNotNullParameter(items, "data");

        this.items = items;
        this.clickListener = clickListener;
        this.fragmentManager = fragmentManager;
        this.onRemove = onRemove;
        this.onChange = onChange;
        this.onClickHandler = onClickHandler;
        this.onRename = onRename;
        this.onPinToggle = pinFun;

        // One API client is created per adapter and shared by every tag row.
        Object create = MainApiClient.INSTANCE.create(TagApi.class);

        this.tagService = (TagApi) create;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only two data item types are supported. Any other throws, and the error is rethrown
        // unchecked through sneakyThrow.
        try {
            Object item = this.items.get(position);

            ListItem itemAsListItem = (ListItem) item;

            // The returned id is also the layout inflated in onCreateViewHolder, so both switches
            // must list the same ids.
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
            // sneakyThrow never returns; the throw keyword only tells the compiler the method ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    @Override // widget.FontListAdapter
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            Object item = this.items.get(position);

            ListItem itemAsListItem = (ListItem) item;
            int ordinal = itemAsListItem.getDataItemType().ordinal();

            switch (ordinal) {
                case 13:

                    TagBean itemData = (TagBean) itemAsListItem;
                    // The cast relies on getItemViewType mapping this item type to the layout that
                    // onCreateViewHolder turns into a TagViewHolder.
                    TagViewHolder tagViewHolder = (TagViewHolder) holder;

                    tagViewHolder.bind(itemData);
                    return;
                // Rows of the other item type need no binding.
                case 2:
                    return;
                default:
                    throw new Exception("不支持 CollectionListItemViewAdapter");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // widget.FontListAdapter
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = layoutInflater.inflate(viewType, parent, false);

            switch (viewType) {

                case 2131427541:
                    Intrinsics.checkNotNull(view);
                    return new ItemViewHolder(view, 1);
                case 2131427557:
                    Intrinsics.checkNotNull(view);
                    // Every tag row gets the same callbacks and API client.
                    return new TagViewHolder(view, tagService, fragmentManager, clickListener, onRemove, onChange, onClickHandler, onRename, onPinToggle);
                default:
                    throw new Exception();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
