/*
 * Sends one tag's sort value to the server. When an answer comes back, it hands the outcome to
 * TagSortTask on the activity, together with the sort value given at construction, which
 * TagSortTask restores on failure.
 */
package app.tag.list;

import app.net.api.TagApi;
import app.result.ResultExtensionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagSortParamBean;
import zone.xinzhi.app.ui.tag.list.TagListActivity;

public final class TagSortSaveTask extends Lambda implements Function0 {
    public final TagListActivity activity;
    public final TagBean bean;
    public final double sort;

    public TagSortSaveTask(TagListActivity tagListActivity, TagBean tagBean, double d) {
        super(0);
        this.activity = tagListActivity;
        this.bean = tagBean;
        this.sort = d;
    }

    @Override
    public final Object invoke() {
        TagListActivity tagListActivity = this.activity;
        TagApi tagService = tagListActivity.service;
        TagBean tagBean = this.bean;
        // The request uses the sort value already set on the bean, not the constructor's value;
        // that value travels on only as the restore point.
        double sort = tagBean.getSort();
        String id = tagBean.getId();
        Boolean result = (Boolean) ResultExtensionsKt.unwrapOnActivity(
                ResultExtensionsKt.toDataResult(tagService.sortTags(new TagSortParamBean(sort, id))), tagListActivity);
        if (result != null) {
            boolean booleanValue = result;
            ResultExtensionsKt.runOnActivity(this.activity, new TagSortTask(this.activity, booleanValue, this.bean, this.sort));
        }
        return Unit.INSTANCE;
    }
}
