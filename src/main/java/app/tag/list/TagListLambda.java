package app.tag.list;

import app.home.tag.TagCreateFragment;
import app.result.ResultExtensionsKt;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagDataBean;
import zone.xinzhi.app.ui.tag.list.TagListActivity;

/**
 * Groups one-argument callbacks for TagListActivity, with the index choosing the action. Index 0
 * receives a new tag name and starts its creation, 1 and 2 pin or unpin a tag, 3 expands or
 * collapses a parent row, and any other value opens the tag creation dialog. The dialog is given a
 * fresh index-0 lambda, so the name entered there flows into a TagListTask that creates the tag.
 * Pin changes edit the activity's shared tagData in place and then redraw it with showTags.
 */
public final class TagListLambda extends Lambda implements Function1 {
    public final int index;
    public final TagListActivity activity;

    public TagListLambda(TagListActivity tagListActivity, int i) {
        super(1);
        this.index = i;
        this.activity = tagListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TagListActivity tagListActivity = this.activity;
        switch (this.index) {
            case 0: {
                String str = (String) obj;
                // TagListTask index 1 performs the create request with this name and then posts
                // the created tag back to the activity.
                ResultExtensionsKt.runOnIo(new TagListTask(tagListActivity, 1, str));
                return unit;
            }
            case 1:
                updatePin((TagBean) obj);
                return unit;
            case 2:
                updatePin((TagBean) obj);
                return unit;
            case 3: {
                TagViewHolder tagItemHolder = (TagViewHolder) obj;
                TagBean w = tagItemHolder.getTagBean();
                // Only parent rows react; tapping a child row changes nothing.
                if (w.isParent()) {
                    boolean expanded = w.isExpanded();
                    ArrayList items = tagListActivity.items;
                    if (!expanded) {
                        w.setExpanded(true);
                        // Children are inserted right after the parent's current adapter position.
                        // For example, a parent at position 2 with three children puts them at
                        // positions 3 to 5.
                        int f = tagItemHolder.getAdapterPosition() + 1;
                        ArrayList<TagBean> children2 = w.getChildren();
                        items.addAll(f, children2);
                    } else {
                        w.setExpanded(false);
                        ArrayList<TagBean> children = w.getChildren();
                        // removeAll drops every element equal to one of the children, wherever it
                        // sits in items.
                        items.removeAll(children);
                    }
                    Adapter adapter = tagListActivity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // A full refresh is used because a whole run of rows is inserted or removed in
                    // the middle of the list.
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
            default: {
                new TagCreateFragment(tagListActivity, "", new TagListLambda(tagListActivity, 0))
                        .show(tagListActivity.getSupportFragmentManager(), "");
                return unit;
            }
        }
    }

    /**
     * Index 1 pins a tag. It first removes any pinned entry with the same id and then adds a copy
     * at the front, so pinning again moves the tag to the top without leaving a duplicate. Any
     * other index unpins by removing entries with that id. Both branches update the pin state and
     * redraw, and neither does anything while tagData is null.
     */
    public final void updatePin(TagBean tagBean) {
        TagListActivity tagListActivity = this.activity;
        switch (this.index) {
            case 1: {
                TagDataBean tagDataBean = tagListActivity.tagData;
                if (tagDataBean != null) {
                    ArrayList pinTagList = tagDataBean.getPinTagList();
                    TagBeanMatcher matcher = new TagBeanMatcher(4, tagBean);
                    pinTagList.removeIf(new TagListPredicate(matcher, 5));
                    TagBean pinned = tagBean.copy();
                    // Pinned child tags show their full "parent/child" path
                    if (tagBean.isChild()) {
                        TagBean parent = tagBean.getParent();
                        // For example, child content B under parent content A is pinned under the
                        // name A/B. Only the copy is renamed, so the tag in the full list keeps
                        // its own name.
                        pinned.setName(parent.getContent() + "/" + pinned.getContent());
                    }
                    tagDataBean.getPinTagList().add(0, pinned);
                    TagListActivity.updatePinState(tagDataBean, tagBean);
                    tagListActivity.showTags(tagDataBean);
                }
                return;
            }
            default: {
                TagDataBean tagDataBean2 = tagListActivity.tagData;
                if (tagDataBean2 != null) {
                    ArrayList pinTagList = tagDataBean2.getPinTagList();
                    TagBeanMatcher matcher = new TagBeanMatcher(5, tagBean);
                    pinTagList.removeIf(new TagListPredicate(matcher, 4));
                    TagListActivity.updatePinState(tagDataBean2, tagBean);
                    tagListActivity.showTags(tagDataBean2);
                }
                return;
            }
        }
    }
}
