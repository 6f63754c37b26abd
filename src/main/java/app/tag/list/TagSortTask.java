/*
 * Applies the outcome of a sort save to the activity's tagData and redraws it. On success it
 * copies the bean's sort value onto every tag with the same id, at the top level or one level
 * down, in both the pinned and the full lists. It then re-sorts each children list and the full
 * top-level list. On failure it shows a message and puts the previous value back on the bean, and
 * when tagData is null it does nothing.
 */
package app.tag.list;

import app.ui.ToastHelper;

import compare.IdComparator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagDataBean;
import zone.xinzhi.app.ui.tag.list.TagListActivity;

public final class TagSortTask extends Lambda implements Function0 {
    public final TagListActivity activity;
    public final boolean success;
    public final TagBean bean;
    public final double previousSort;

    public TagSortTask(TagListActivity tagListActivity, boolean z, TagBean tagBean, double d) {
        super(0);
        this.activity = tagListActivity;
        this.success = z;
        this.bean = tagBean;
        this.previousSort = d;
    }

    @Override
    public final Object invoke() {
        TagListActivity tagListActivity = this.activity;
        TagDataBean tagDataBean = tagListActivity.tagData;
        if (tagDataBean != null) {
            boolean z = this.success;
            TagBean tagBean = this.bean;
            if (z) {
                // Matching is by id because the pinned list holds copies made when tags were
                // pinned, so changing only the bean would leave those entries with the old sort.
                for (TagBean tagBean2 : tagDataBean.getPinTagList()) {
                    if (Intrinsics.areEqual(tagBean2.getId(), tagBean.getId())) {
                        tagBean2.setSort(tagBean.getSort());
                    }
                    // Children are searched only one level deep, so a tag nested further down
                    // keeps its old sort value.
                    if (tagBean2.getHasChildren()) {
                        ArrayList<TagBean> children = tagBean2.getChildren();
                        for (TagBean tagBean3 : children) {
                            if (Intrinsics.areEqual(tagBean3.getId(), tagBean.getId())) {
                                tagBean3.setSort(tagBean.getSort());
                            }
                        }
                        ArrayList<TagBean> children2 = tagBean2.getChildren();
                        // Lists with fewer than two elements are left untouched. The pinned list
                        // itself is never re-sorted; only its children lists are.
                        if (children2.size() > 1) {
                            CollectionsKt.sortWith(children2, new IdComparator(10));
                        }
                    }
                }
                for (TagBean tagBean4 : tagDataBean.getAllTagList()) {
                    if (Intrinsics.areEqual(tagBean4.getId(), tagBean.getId())) {
                        tagBean4.setSort(tagBean.getSort());
                    }
                    if (tagBean4.getHasChildren()) {
                        ArrayList<TagBean> children3 = tagBean4.getChildren();
                        for (TagBean tagBean5 : children3) {
                            if (Intrinsics.areEqual(tagBean5.getId(), tagBean.getId())) {
                                tagBean5.setSort(tagBean.getSort());
                            }
                        }
                        ArrayList<TagBean> children4 = tagBean4.getChildren();
                        if (children4.size() > 1) {
                            CollectionsKt.sortWith(children4, new IdComparator(11));
                        }
                    }
                }
                ArrayList<TagBean> allTagList = tagDataBean.getAllTagList();
                if (allTagList.size() > 1) {
                    CollectionsKt.sortWith(allTagList, new IdComparator(12));
                }
            } else {
                ToastHelper.showSuccessText("排序失败");
                // Restore the sort value the tag had before the failed request
                tagBean.setSort(this.previousSort);
            }
            // showTags runs in both outcomes, so a failure also redraws with the restored value.
            tagListActivity.showTags(tagDataBean);
        }
        return Unit.INSTANCE;
    }
}
