/*
 * Handles tag list events for the activity, working on its tagData, items and adapter fields. Sort
 * changes become a background save. Removals filter the tag out of the pinned and full lists, at
 * top level and one level of children, then hand the same data back to showTags. Edits patch the
 * shown items in place and refresh the adapter.
 */
package app.tag.list;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function2;
import reflect.internal.LambdaBase;
import app.result.ResultExtensionsKt;

import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagDataBean;
import zone.xinzhi.app.ui.tag.list.TagListActivity;
import I4.ListItem;
import app.sort.TagSortListener;

/**
 * One callback serves three roles chosen by kind: 0 saves a new sort order, 1 removes a tag from
 * the loaded lists, and any other value copies a changed name and content into the shown items.
 * As the drag listener (kind 0) it also hears the new sort of a dragged tag.
 */
public final class TagActionHandler extends LambdaBase implements Function2, TagSortListener {
    /**
     * Chooses the branch taken in invoke and is fixed at construction.
     */
    public final int kind;
    public final TagListActivity activity;

    public TagActionHandler(TagListActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The arguments are laid out for the kind 0 branch, which casts the first to TagBean and the
     * second to Number.
     */
    @Override
    public final void onSortChanged(TagBean item, double previousSort) {
        invoke(item, previousSort);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        TagListActivity activity = this.activity;
        
        switch (kind) {    
            case 0: {
                TagBean bean = (TagBean) obj;
                double newOrder = ((Number) obj2).doubleValue();
                Intrinsics.checkNotNullParameter(bean, "bean");
                // The save is handed to runOnIo as a TagSortSaveTask carrying the activity, the
                // bean and the new order.
                ResultExtensionsKt.runOnIo(new TagSortSaveTask(activity, bean, newOrder));
                return unit;
            }
            case 1: {
                ((Number) obj).intValue();
                // Which entries count as the same tag is decided by TagBeanMatcher; each of the
                // four passes below builds its own matcher with a distinct tag from 0 to 3,
                // wrapped in a TagListPredicate with that same tag.
                TagBean bean = (TagBean) obj2;
                Intrinsics.checkNotNullParameter(bean, "bean");
                TagDataBean tagData = activity.tagData;
                // When the activity has no data yet, nothing is removed and nothing is redrawn.
                if (tagData != null) {
                    ArrayList pinTagList = tagData.getPinTagList();
                    TagBeanMatcher matcher = new TagBeanMatcher(0, bean);
                    pinTagList.removeIf(new TagListPredicate(matcher, 0));

                    // Only one level of children is filtered. A parent whose children end up null
                    // or empty is set to not expanded, even if it had no children before.
                    for (TagBean bean1 : tagData.getPinTagList()) {
                        ArrayList children = bean1.getChildren();
                        if (children != null) {
                            TagBeanMatcher matcher1 = new TagBeanMatcher(1, bean);
                            children.removeIf(new TagListPredicate(matcher1, 1));
                        }
                        Collection children1 = bean1.getChildren();
                        if (children1 == null || children1.isEmpty()) {
                            bean1.setExpanded(false);
                        }
                    }

                    // The full list gets the same two passes, so the tag is gone from both lists
                    // before showTags redraws.
                    ArrayList allTagList = tagData.getAllTagList();
                    TagBeanMatcher matcher2 = new TagBeanMatcher(2, bean);
                    allTagList.removeIf(new TagListPredicate(matcher2, 2));

                    for (TagBean bean1 : tagData.getAllTagList()) {
                        ArrayList children = bean1.getChildren();
                        if (children != null) {
                            TagBeanMatcher matcher3 = new TagBeanMatcher(3, bean);
                            children.removeIf(new TagListPredicate(matcher3, 3));
                        }
                        Collection children1 = bean1.getChildren();
                        if (children1 == null || children1.isEmpty()) {
                            bean1.setExpanded(false);
                        }
                    }

                    // showTags receives the same TagDataBean object, now changed in place.
                    activity.showTags(tagData);
                }
                return unit;
            }
            default: {
                TagBean oldBean = (TagBean) obj;
                TagBean newBean = (TagBean) obj2;
                Intrinsics.checkNotNullParameter(oldBean, "oldBean");
                Intrinsics.checkNotNullParameter(newBean, "newBean");

                // Items are matched by id, and only name and content are copied. The children of
                // every top-level item are searched as well.
                for (ListItem item : (ArrayList<ListItem>) activity.items) {
                    if (item instanceof TagBean) {
                        TagBean bean2 = (TagBean) item;
                        // Intrinsics.areEqual treats two nulls as equal, so a new bean with a null
                        // id updates every item whose id is also null.
                        if (Intrinsics.areEqual(bean2.getId(), newBean.getId())) {
                            bean2.setContent(newBean.getContent());
                            bean2.setName(newBean.getName());
                        }
                        // Only direct children are checked; deeper descendants keep their old name
                        // and content.
                        if (bean2.getChildren() != null) {
                            ArrayList<TagBean> children = bean2.getChildren();
                            Intrinsics.checkNotNull(children);
                            for (TagBean bean3 : children) {
                                if (Intrinsics.areEqual(bean3.getId(), newBean.getId())) {
                                    bean3.setName(newBean.getName());
                                    bean3.setContent(newBean.getContent());
                                }
                            }
                        }
                    }
                }

                // notifyDataSetChanged redraws every row, because the loop does not track which
                // positions changed.
                Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return unit;
                }
                // A null adapter means the activity's late-initialised property was read before
                // being set. This call always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
