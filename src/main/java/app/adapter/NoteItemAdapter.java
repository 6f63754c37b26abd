/*
 * Backs a RecyclerView in one of four modes, fixed by the constructor in viewType: mode 0 shows
 * path strings, 1 ListItems with AnnotationOptions, 2 ContentItems with a ContentActionListener,
 * and 3 ListItems with SubListOptions. In modes 1 to 3, getItemViewType maps each item to a layout
 * id. onCreateViewHolder inflates that id and chooses a holder class by comparing the id against
 * the same values. onBindViewHolder then casts the holder to the interface it expects and passes
 * it the item. The list given to a constructor is stored as is, so the caller and the adapter
 * share it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.content.ui.ContentActionListener;
import app.content.ui.ContentDataItemType;
import app.content.ui.ContentItem;
import app.content.ui.HomeItemViewHolder;
import app.content.ui.ItemChangeListener;
import app.content.ui.ItemViewHolder;
import app.content.ui.TextItemViewHolder;

import I4.CollectionListHeaderHolder;
import I4.DataItemType;
import I4.HomeItemView;
import I4.ListItem;
import I4.MultiTypeViewHolder;

import app.collection.detail.CollectionDetailHeaderViewHolder;

import app.annotation.ui.AnnotationNoteViewHolder;
import app.annotation.ui.AnnotationOptions;

import kotlin.collections.CollectionsKt;
import S2.v_2;

import app.sink.CallbackLambda;

import kotlin.jvm.functions.Function0;

import common.ArrayUtils;

import util.ViewUtils;

import coroutine.context.AtomicHelper;

import app.ui.holder.BeanViewHolder;

import app.ui.subscription.SubListOptions;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import zone.xinzhi.app.ui.subscription.list.SubListFragment;

public final class NoteItemAdapter extends Adapter {
    /**
     * Mode selector, set once by the constructor to 0, 1, 2 or 3. Mode 3 runs through the default
     * branches of onBindViewHolder and onCreateViewHolder.
     */
    public final int viewType;
    /**
     * Holds path strings in mode 0, ListItems in modes 1 and 3, and ContentItems in mode 2; the
     * casts in the other methods depend on this.
     */
    public final ArrayList items;
    /**
     * Options object of the current mode, cast to that mode's type wherever it is used; the
     * no-argument constructor leaves it null.
     */
    public Object options;

    /**
     * Mode 0 starts with an empty list of its own and no options, and receives its items through
     * addItems.
     */
    public NoteItemAdapter() {
        this.viewType = 0;
        this.items = new ArrayList();
    }

    /**
     * The constructors do not follow the mode order: this one sets mode 2, the SubListOptions one
     * mode 3 and the AnnotationOptions one mode 1.
     */
    public NoteItemAdapter(ArrayList arrayList, ContentActionListener contentActionListener) {
        this.viewType = 2;
        v_2.r(arrayList, "data");
        v_2.r(contentActionListener, "options");
        this.items = arrayList;
        this.options = contentActionListener;
    }

    public NoteItemAdapter(ArrayList arrayList, SubListOptions subListOptions) {
        this.viewType = 3;
        v_2.r(arrayList, "data");
        v_2.r(subListOptions, "options");
        this.items = arrayList;
        this.options = subListOptions;
    }

    public NoteItemAdapter(ArrayList arrayList, AnnotationOptions annotationOptions) {
        this.viewType = 1;
        v_2.r(arrayList, "data");
        v_2.r(annotationOptions, "options");
        this.items = arrayList;
        this.options = annotationOptions;
    }

    @Override
    public final int getItemCount() {
        // Every mode reports the plain list size; header and bottom rows are ordinary entries in
        // items, not positions added here.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // The view type of an item is the layout resource of its card.
    @Override
    public final int getItemViewType(int i) {
        // In modes 1 to 3 the returned value is inflated directly by onCreateViewHolder(), so it must be a layout
        // id, and every value returned here needs a matching branch there or holder creation
        // throws. Mode 0 returns 0, which onCreateViewHolder() ignores. The i3 default is the layout Bottom rows
        // get in modes 2 and 3.
        int i2 = 2131427539;
        int i3 = 2131427533;
        ArrayList arrayList = this.items;
        switch (this.viewType) {
            case 1: {
                Object obj = arrayList.get(i);
                v_2.q(obj, "get(...)");
                ListItem listItem = (ListItem) obj;
                // Mode 1 accepts only Header and SimpleTextNoteDetail items; any other
                // DataItemType throws here, before a holder is created.
                if (listItem.getDataItemType() == DataItemType.Header) {
                    i2 = 2131427445;
                } else if (listItem.getDataItemType() != DataItemType.SimpleTextNoteDetail) {
                    throw sneakyThrow(new Exception("a2lva getItemViewType"));
                }
                return i2;
            }
            case 2: {
                Object obj2 = arrayList.get(i);
                v_2.q(obj2, "get(...)");
                ContentItem contentItem = (ContentItem) obj2;
                if (contentItem.getContentDataItemType() == ContentDataItemType.ContentHead) {
                    // The head row's layout comes from the listener's getItemCount(), so onCreateViewHolder() must
                    // compare against the same call.
                    i3 = ((ContentActionListener) this.options).getItemCount();
                } else if (contentItem.getContentDataItemType() != ContentDataItemType.Bottom) {
                    ((ContentActionListener) this.options).getClass();
                    // The mapping goes by ordinal, so it follows the declaration order of
                    // ContentDataItemType. Ordinal 0 gives 2131427540, 1 gives 2131427538, 2 keeps
                    // the i2 default of 2131427539, and 3 or higher throws. Reordering that enum
                    // changes which card each item gets.
                    switch (contentItem.getContentDataItemType().ordinal()) {
                        case 0:
                            i2 = 2131427540;
                            break;
                        case 1:
                            i2 = 2131427538;
                            break;
                        case 2:
                            break;
                        case 3:
                            throw sneakyThrow(new Exception("合辑不支持常规模式"));
                        default:
                            throw sneakyThrow(new Exception("未知的contentDataItemType"));
                    }
                    i3 = i2;
                }
                return i3;
            }
            case 3: {
                Object obj3 = arrayList.get(i);
                v_2.q(obj3, "get(...)");
                ListItem listItem2 = (ListItem) obj3;
                if (listItem2.getDataItemType() == DataItemType.Header) {
                    // The header layout is read from the options object viewed as a
                    // SubListFragment, and onCreateViewHolder reads the same headerLayoutId.
                    // Bottom keeps the i3 default, and SubListItem maps to 2131427554.
                    i3 = ((SubListFragment) (SubListOptions) this.options).headerLayoutId;
                } else if (listItem2.getDataItemType() != DataItemType.Bottom) {
                    if (listItem2.getDataItemType() != DataItemType.SubListItem) {
                        throw sneakyThrow(new Exception("不支持"));
                    }
                    i3 = 2131427554;
                }
                return i3;
            }
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        int i2 = this.viewType;
        ArrayList arrayList = this.items;
        switch (i2) {
            case 0:
                PicItemViewHolder picItemViewHolder = (PicItemViewHolder) viewHolder;
                // getOrNull returns null for a position outside the list, and the bind then does
                // nothing instead of throwing.
                String str = (String) CollectionsKt.getOrNull(arrayList, i);
                if (str != null) {
                    ImageView imageView = picItemViewHolder.picView;
                    v_2.q(imageView, "<get-ivPic>(...)");
                    Context context = picItemViewHolder.itemView.getContext();
                    v_2.q(context, "getContext(...)");
                    // Loads the path into the picture view; the third argument is
                    // AtomicHelper.dpToPx applied to 8 for this view's context.
                    ArrayUtils.loadImage(imageView, str, AtomicHelper.dpToPx(context, 8));
                    ImageView imageView2 = picItemViewHolder.deleteView;
                    v_2.q(imageView2, "<get-ivDelete>(...)");
                    // The delete callback captures the path string itself, not the adapter
                    // position.
                    ViewUtils.setClickListener(imageView2, new CallbackLambda(this, 3, str));
                    return;
                }
                return;
            case 1:
                // Modes 1 and 3 bind through HomeItemView and mode 2 through ItemChangeListener,
                // so every holder created for those modes must implement that interface or this
                // cast fails.
                HomeItemView homeItemView = (HomeItemView) viewHolder;
                Object obj = arrayList.get(i);
                v_2.q(obj, "get(...)");
                homeItemView.bind((ListItem) obj);
                return;
            case 2:
                ItemChangeListener itemChangeListener = (ItemChangeListener) viewHolder;
                Object obj2 = arrayList.get(i);
                v_2.q(obj2, "get(...)");
                itemChangeListener.onItemChanged((ContentItem) obj2);
                return;
            default:
                HomeItemView homeItemView2 = (HomeItemView) viewHolder;
                Object obj3 = arrayList.get(i);
                v_2.q(obj3, "get(...)");
                homeItemView2.bind((ListItem) obj3);
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                v_2.r(recyclerView, "parent");
                // Mode 0 has a single card, so the view type argument is ignored and layout
                // 2131427553 is always inflated.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427553, recyclerView, false);
                v_2.q(inflate, "inflate(...)");
                return new PicItemViewHolder(inflate);
            case 1:
                v_2.r(recyclerView, "parent");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(i, recyclerView, false);
                // Inflation happens before the id checks, so an id with no matching branch still
                // inflates its layout and then throws.
                if (i == 2131427539) {
                    v_2.o(inflate2);
                    return new AnnotationNoteViewHolder(inflate2, (AnnotationOptions) this.options);
                }
                if (i == 2131427445) {
                    v_2.o(inflate2);
                    return new BeanViewHolder(inflate2, (AnnotationOptions) this.options);
                }
                throw sneakyThrow(new Exception("a2lva onCreateViewHolder"));
            case 2:
                v_2.r(recyclerView, "parent");
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(i, recyclerView, false);
                // Ids are tested in a fixed order: 2131427533 first, then the listener's head
                // layout, then the fixed card layouts. If the listener's getItemCount returned
                // 2131427533, the first branch would win and the head row would get a
                // CollectionListHeaderHolder.
                if (i != 2131427533) {
                    if (i != ((ContentActionListener) this.options).getItemCount()) {
                        ((ContentActionListener) this.options).getClass();
                        if (i == 2131427535) {
                            v_2.o(inflate3);
                            return new CollectionDetailHeaderViewHolder(inflate3);
                        }
                        if (i == 2131427539) {
                            v_2.o(inflate3);
                            ContentActionListener contentActionListener = (ContentActionListener) this.options;
                            // The last argument tells the two HomeItemViewHolder cards apart: 1
                            // for layout 2131427539 and 0 for 2131427538.
                            return new HomeItemViewHolder(inflate3, contentActionListener, 1);
                        }
                        if (i == 2131427540) {
                            v_2.o(inflate3);
                            return new ItemViewHolder(inflate3, 0);
                        }
                        if (i == 2131427538) {
                            v_2.o(inflate3);
                            ContentActionListener contentActionListener2 = (ContentActionListener) this.options;
                            return new HomeItemViewHolder(inflate3, contentActionListener2, 0);
                        }
                        throw sneakyThrow(new Exception("不支持的卡片类型"));
                    }
                    ContentActionListener contentActionListener3 = (ContentActionListener) this.options;
                    v_2.o(inflate3);
                    ViewHolder headerViewHolder = contentActionListener3.createViewHolder(inflate3);
                    v_2.o(headerViewHolder);
                    return headerViewHolder;
                }
                v_2.o(inflate3);
                // The click callback is built with tag 6 and the inflated view; mode 3 builds the
                // same holder type with tag 8.
                return new CollectionListHeaderHolder(inflate3, new CallbackLambda(this, 6, inflate3));
            default:
                v_2.r(recyclerView, "parent");
                View inflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(i, recyclerView, false);
                if (i == 2131427533) {
                    v_2.o(inflate4);
                    return new CollectionListHeaderHolder(inflate4, new CallbackLambda(this, 8, inflate4));
                }
                // The order rule matches mode 2: the fixed id 2131427533 is checked before
                // headerLayoutId. That id must equal what getItemViewType returned for a Header
                // row.
                if (i == ((SubListFragment) (SubListOptions) this.options).headerLayoutId) {
                    v_2.o(inflate4);
                    return new TextItemViewHolder(inflate4);
                }
                if (i == 2131427554) {
                    v_2.o(inflate4);
                    return new MultiTypeViewHolder(inflate4, 3);
                }
                throw sneakyThrow(new Exception("不支持的卡片类型"));
        }
    }

    public final void addItems(ArrayList arrayList) {
        ArrayList arrayList2 = this.items;
        int size = arrayList2.size();
        arrayList2.addAll(arrayList);
        // Only the appended range is announced. Example: with 3 items, adding a list of 2 fills
        // positions 3 and 4 and calls notifyItemRangeInserted(3, 2).
        notifyItemRangeInserted(size, arrayList.size());
        // options is then run as a Function0 when it is not null; the mode 0 constructor never
        // assigns it.
        Function0 action0 = (Function0) this.options;
        if (action0 != null) {
            action0.invoke();
        }
    }

    public final ArrayList withoutHttpUrls() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String str = (String) next;
            // Keeps entries that do not start with http in any letter case, and returns them in a
            // new list. Each item is cast to String, which matches the mode 0 lists.
            if (!StringsKt.startsWith(str, "http", true) && !StringsKt.startsWith(str, "https", true)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    // Throws a checked exception without declaring it, the way Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure makes this cast do nothing at run time, so the checked exception passes
        // out unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), which the compiler treats as ending the branch.
        throw (T) throwable;
    }
}
