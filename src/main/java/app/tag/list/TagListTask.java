/*
 * Runs zero-argument jobs for the tag list, split into a background step that calls the tag
 * service and a foreground step that applies its result. For the activity, that result goes into
 * tagData, which is changed in place and redrawn with showTags; for a row, it goes to the holder's
 * onChange callback. Service results pass through toDataResult and an unwrap helper, and when the
 * unwrapped value is null no follow-up is posted. target and argument are cast according to the
 * index, so each index must be built with the matching pair of types.
 */
package app.tag.list;

import app.dispatch.DispatchTask;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;

import compare.IdComparator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import zone.xinzhi.app.home.api.body.CreateTagReqBody;
import zone.xinzhi.app.home.api.body.EditTagReqBody;
import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagDataBean;
import zone.xinzhi.app.ui.tag.list.TagListActivity;

/**
 * Index selects the job. 1 creates a tag and posts 0 through runOnActivity, 3 edits a tag and
 * posts 2 through postToHandler, and 0 and 2 apply the result. 4 loads the tag list and hands it
 * to the activity (DispatchTask).
 */
public final class TagListTask extends Lambda implements Function0 {
    /**
     * Index 3 has no case of its own and falls through to default, which holds the edit job.
     */
    public final int index;
    /**
     * target is the TagListActivity for indexes 0, 1 and 4, and a TagViewHolder for 2 and the
     * default. argument is the new name string for 1 and the default, a TagBean for 0 and 2, and
     * unused for 4.
     */
    public final Object target;
    public final Object argument;

    public TagListTask(Object obj, int i, Object obj2) {
        super(0);
        this.index = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final void run() {
        switch (this.index) {
            case 0: {
                ToastHelper.showToastDefaults(2131820957);
                TagListActivity tagListActivity = (TagListActivity) this.target;
                TagBean tagBean = (TagBean) this.argument;
                TagDataBean tagDataBean = tagListActivity.tagData;
                if (tagDataBean != null) {
                    // A tag without a parentId is top-level: it is appended to allTagList, which
                    // is then re-sorted. Sorting is skipped when the list holds a single element.
                    if (tagBean.getParentId() == null) {
                        tagDataBean.getAllTagList().add(tagBean);
                        ArrayList<TagBean> allTagList = tagDataBean.getAllTagList();
                        if (allTagList.size() > 1) {
                            CollectionsKt.sortWith(allTagList, new IdComparator(9));
                        }
                    } else {
                        // Parent not found locally: reload the tags
                        if (!TagListActivity.addToParent(tagDataBean.getAllTagList(), tagBean)) {
                            // The return skips showTags here and leaves the redraw to loadTags.
                            tagListActivity.loadTags();
                            return;
                        }
                        // Only after the parent is found in allTagList does a copy also go into
                        // the pinned list, so the two lists hold separate objects. The result of
                        // this second addToParent is ignored.
                        TagListActivity.addToParent(tagDataBean.getPinTagList(), tagBean.copy());
                    }
                    tagListActivity.showTags(tagDataBean);
                }
                return;
            }
            case 1: {
                TagListActivity tagListActivity = (TagListActivity) this.target;
                // The create request sends the name with a null second field. When the unwrapped
                // tag is null, nothing further happens.
                TagBean tagBean = (TagBean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(
                        tagListActivity.service.createTag(new CreateTagReqBody((String) this.argument, null))),
                        tagListActivity);
                if (tagBean != null) {
                    ResultExtensionsKt.runOnActivity(tagListActivity, new TagListTask(tagListActivity, 0, tagBean));
                }
                return;
            }
            case 2: {
                TagViewHolder tagItemHolder = (TagViewHolder) this.target;
                // onChange receives the holder's current bean first and the edited bean returned
                // by the server second.
                tagItemHolder.onChange.invoke(tagItemHolder.getTagBean(), (TagBean) this.argument);
                return;
            }
            case 4: {
                TagListActivity tagListActivity = (TagListActivity) this.target;
                TagDataBean tagDataBean = (TagDataBean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(
                        tagListActivity.service.listTags()), tagListActivity);
                if (tagDataBean != null) {
                    ResultExtensionsKt.runOnActivity(tagListActivity, new DispatchTask(tagListActivity, 29, tagDataBean));
                } else {
                    // A failed load ends the refresh so that it can be tried again.
                    ResultExtensionsKt.runOnActivity(tagListActivity, () -> {
                        tagListActivity.loading = false;
                        ((binding.SwipeListBinding) tagListActivity.binding).swipeRefresh.setRefreshing(false);
                        return Unit.INSTANCE;
                    });
                }
                return;
            }
            default: {
                TagViewHolder tagItemHolder = (TagViewHolder) this.target;
                // The edit request pairs the new name with the id of the tag currently bound to
                // the row. Errors are unwrapped against the row's root view rather than an
                // activity.
                TagBean tagBean = (TagBean) ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(
                        tagItemHolder.tagService.editTag(new EditTagReqBody((String) this.argument,
                                tagItemHolder.getTagBean().getId()))),
                        tagItemHolder.base.root);
                if (tagBean != null) {
                    ResultExtensionsKt.postToHandler(tagItemHolder, new TagListTask(tagItemHolder, 2, tagBean));
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            case 2:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
