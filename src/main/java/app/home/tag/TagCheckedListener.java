/*
 * Mirrors a checkbox change into TagPickerFragment.checkedTags, adding the tag when checked and
 * removing it when unchecked, then redraws through renderCheckedTags.
 */
package app.home.tag;

import S2.v_2;

import android.widget.CompoundButton;

import java.util.Set;

import zone.xinzhi.app.home.data.TagItemBean;

public final class TagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TagPickerFragment owner;
    public final TagItemBean tagItem;

    public TagCheckedListener(TagPickerFragment tagPickerFragment, TagItemBean tagItemBean) {
        this.owner = tagPickerFragment;
        this.tagItem = tagItemBean;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TagPickerFragment tagPickerFragment = this.owner;
        v_2.r(tagPickerFragment, "this$0");
        TagItemBean tagItemBean = this.tagItem;
        v_2.r(tagItemBean, "$this_createItemView");
        Set<TagItemBean> set = tagPickerFragment.checkedTags;
        // With set semantics, a second call with the same state leaves checkedTags as it was.
        if (!z) {
            set.remove(tagItemBean);
        } else {
            set.add(tagItemBean);
        }
        tagPickerFragment.renderCheckedTags();
    }
}
