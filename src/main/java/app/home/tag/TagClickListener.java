/*
 * Handles clicks in three contexts, and kind decides how the three untyped slots are cast. Kind 0
 * is a tag row: it toggles the tag in checkedTags based on the checkbox's current state, then
 * flips the box. Kind 1 is a recommended chip: it moves the tag into checkedTags and removes the
 * chip. Any other kind is an action menu card item: it runs the item's action, vibrates and
 * dismisses the sheet.
 */
package app.home.tag;

import S2.v_2;

import binding.CardItemBinding;
import binding.TagPickerBinding;

import app.camera.ActionMenuBuilder;
import menu.MenuItem;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.Set;

import coroutine.context.AtomicHelper;

import zone.xinzhi.app.home.data.TagItemBean;
import kotlin.jvm.functions.Function0;

public final class TagClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots keep constructor order. For kinds 0 and 1 that is the fragment, then a view or
     * checkbox, then the tag. For the menu it is the item, then the card binding, then the sheet.
     */
    public TagClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                TagPickerFragment tagPickerFragment = (TagPickerFragment) obj3;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) obj2;
                TagItemBean tagItemBean = (TagItemBean) obj;
                v_2.r(tagPickerFragment, "this$0");
                v_2.r(tagItemBean, "$this_createItemView");
                // The state is read before it is flipped, so a checked box removes the tag, and
                // after setChecked the box matches the set.
                boolean isChecked = appCompatCheckBox.isChecked();
                Set set = tagPickerFragment.checkedTags;
                if (isChecked) {
                    set.remove(tagItemBean);
                } else {
                    set.add(tagItemBean);
                }
                tagPickerFragment.renderCheckedTags();
                appCompatCheckBox.setChecked(!appCompatCheckBox.isChecked());
                return;
            case 1:
                TagPickerFragment tagPickerFragment2 = (TagPickerFragment) obj3;
                View view2 = (View) obj2;
                TagItemBean tagItemBean2 = (TagItemBean) obj;
                v_2.r(tagPickerFragment2, "this$0");
                v_2.r(tagItemBean2, "$tagItemBean");
                androidx.viewbinding.ViewBinding viewBinding = tagPickerFragment2.binding;
                v_2.o(viewBinding);
                ((TagPickerBinding) viewBinding).flRecommendTags.removeView(view2);
                androidx.viewbinding.ViewBinding viewBinding2 = tagPickerFragment2.binding;
                v_2.o(viewBinding2);
                View view3 = ((TagPickerBinding) viewBinding2).clRecommend;
                v_2.q(view3, "clRecommend");
                androidx.viewbinding.ViewBinding viewBinding3 = tagPickerFragment2.binding;
                v_2.o(viewBinding3);
                // clRecommend is hidden (8 is GONE) once the last recommended chip is removed, and
                // shown (0) while any remain.
                view3.setVisibility(((TagPickerBinding) viewBinding3).flRecommendTags.getChildCount() > 0 ? 0 : 8);
                tagPickerFragment2.checkedTags.add(tagItemBean2);
                tagPickerFragment2.renderCheckedTags();
                return;
            default:
                MenuItem actionItem = (MenuItem) obj3;
                CardItemBinding cardItemBinding = (CardItemBinding) obj2;
                ActionMenuBuilder.Sheet itemHostFragment = (ActionMenuBuilder.Sheet) obj;
                v_2.r(actionItem, "$item");
                v_2.r(cardItemBinding, "$b");
                v_2.r(itemHostFragment, "this$0");
                Function0<?> action = actionItem.action;
                // A card item may carry no action, and the vibration and dismiss still run.
                if (action != null) {
                    action.invoke();
                }
                Context context = cardItemBinding.getConstraintRoot().getContext();
                v_2.q(context, "getContext(...)");
                // A 50 ms vibration marks the tap before the sheet closes.
                AtomicHelper.vibrate(context, 50L);
                itemHostFragment.dismiss();
                return;
        }
    }
}
