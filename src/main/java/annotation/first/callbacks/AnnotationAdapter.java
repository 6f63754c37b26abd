/*
 * Backs the annotation list's RecyclerView. Each position's view type is a layout resource ID
 * picked from the item's data-type ordinal. onCreateViewHolder inflates that layout and builds the
 * matching holder, and onBindViewHolder casts the holder back by the same ordinal before binding.
 * All three methods must keep the same mapping: an unhandled ordinal or layout throws a checked
 * Exception, which is passed on unchecked by rethrow. Annotation rows read the owner's listLayout
 * flag both when typing and when binding, so the flag picks both the layout and the holder class.
 */
package annotation.first.callbacks;

import app.action.WrappedAction;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.content.ui.TextItemViewHolder;

import S2.v_2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

import I4.ListItem;
import I4.CollectionListHeaderHolder;

import zone.xinzhi.app.R;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

/**
 * Keeps the caller's list itself, not a copy, so the owner's later changes to it show up on the
 * next notify. View types are layout resource IDs, not small indices.
 */
public final class AnnotationAdapter extends Adapter {
    public final ArrayList items;
    public final ActionHost owner;

    public AnnotationAdapter(ArrayList arrayList, ActionHost actionHost) {
        v_2.r(arrayList, "data");
        v_2.r(actionHost, "options");
        this.items = arrayList;
        this.owner = actionHost;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        try {
            // Only ordinals 1, 6 and 18 of the item's data type are handled; any other type throws
            // here, and the catch below passes that exception on.
            int iOrdinal = ((ListItem) this.items.get(i)).getDataItemType().ordinal();
            int i2;
            if (iOrdinal != 1) {
                if (iOrdinal != 6) {
                    if (iOrdinal != 18) {
                        throw new Exception("AVA getItemViewType");
                    }
                    // Annotations use one of two layouts depending on the owner's listLayout flag.
                    // The owner must be an Annotation1stListFragment or this cast fails.
                    i2 = ((Annotation1stListFragment) this.owner).listLayout ? R.layout.item_annotation_list : R.layout.item_annotation_grid;
                } else {
                    // The two non-annotation layouts come back as raw resource IDs;
                    // onCreateViewHolder switches on the same two values, so a change here must be
                    // matched there.
                    i2 = 2131427559;
                }
            } else {
                i2 = 2131427533;
            }
            return i2;
        } catch (Throwable thrown) {
            // rethrow lets the checked Exception leave this override unchanged, so the caller sees
            // the original exception and not a wrapper.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        try {
            // Binding repeats the mapping used by getItemViewType() so that each cast matches the holder onCreateViewHolder()
            // built for that layout.
            Object obj = this.items.get(i);
            v_2.q(obj, "get(...)");
            ListItem listItem = (ListItem) obj;
            int iOrdinal = listItem.getDataItemType().ordinal();
            if (iOrdinal != 1) {
                if (iOrdinal != 6) {
                    if (iOrdinal != 18) {
                        throw new Exception("AVA onBindViewHolder");
                    }
                    if (((Annotation1stListFragment) this.owner).listLayout) {
                        ((AnnotationViewHolder) holder).bind(listItem);
                    } else {
                        ((AnnotationGridViewHolder) holder).bind(listItem);
                    }
                } else {
                    ((TextItemViewHolder) holder).bind(listItem);
                }
            } else {
                ((CollectionListHeaderHolder) holder).bind(listItem);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        try {
            v_2.r(recyclerView, "parent");
            // The view type is itself the layout ID, so it is inflated directly; attachToRoot is
            // false because RecyclerView attaches the view itself.
            View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(i, recyclerView, false);
            ActionHost actionHost = this.owner;
            ViewHolder holder;
            switch (i) {
                case R.layout.item_annotation_grid:
                    v_2.o(viewInflate);
                    holder = new AnnotationGridViewHolder(viewInflate, actionHost);
                    break;
                case R.layout.item_annotation_list:
                    v_2.o(viewInflate);
                    holder = new AnnotationViewHolder(viewInflate, actionHost);
                    break;
                case 2131427533:
                    {
                        v_2.o(viewInflate);
                        // Only the header holder gets a callback, built around this adapter; the
                        // text holder gets none and the annotation holders get the owner.
                        WrappedAction wrappedAction = new WrappedAction(this, 13);
                        holder = new CollectionListHeaderHolder(viewInflate, wrappedAction);
                        break;
                    }
                case 2131427559:
                    v_2.o(viewInflate);
                    holder = new TextItemViewHolder(viewInflate);
                    break;
                default:
                    throw new Exception("AVA onCreateViewHolder");
            }
            return holder;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
