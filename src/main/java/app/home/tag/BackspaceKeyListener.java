/*
 * Turns the delete key in the tag input into a way to remove checked tags in TagPickerFragment.
 * onKey reads the fragment's binding, its checkedTags set and its isTagCreating flag. When the
 * input is blank and at least one tag is checked, presses alternate between two steps. The first
 * highlights the last chip in flTags. The second removes that chip and the last checked tag, then
 * calls filterTags("") and renderCheckedTags. It returns false in every case, so the text field
 * still receives the key.
 */
package app.home.tag;

import kotlin.collections.CollectionsKt;
import S2.v_2;

import binding.TagPickerBinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

import coroutine.context.AtomicHelper;

import zone.xinzhi.app.R;
import kotlin.text.StringsKt;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public final TagPickerFragment owner;

    public BackspaceKeyListener(TagPickerFragment tagPickerFragment) {
        this.owner = tagPickerFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        TagPickerFragment tagPickerFragment = this.owner;
        v_2.r(tagPickerFragment, "this$0");
        // Only the ACTION_DOWN (0) of KEYCODE_DEL (67) gets through, so one press does not act
        // twice through its key-up.
        if (keyEvent == null || keyEvent.getAction() != 0 || i != 67) {
            return false;
        }
        androidx.viewbinding.ViewBinding viewBinding = tagPickerFragment.binding;
        v_2.o(viewBinding);
        String valueOf = String.valueOf(((TagPickerBinding) viewBinding).etTag.getText());
        // Backspace on an empty input: the first press highlights the last tag, the next one removes it.
        if (StringsKt.isBlank(valueOf)) {
            Set set = tagPickerFragment.checkedTags;
            if (!set.isEmpty()) {
                androidx.viewbinding.ViewBinding viewBinding2 = tagPickerFragment.binding;
                v_2.o(viewBinding2);
                TagPickerBinding tagPickerBinding = (TagPickerBinding) viewBinding2;
                androidx.viewbinding.ViewBinding viewBinding3 = tagPickerFragment.binding;
                v_2.o(viewBinding3);
                // The last child of flTags is the chip acted on. If there is no child,
                // nothing changes and the flag is left as it is.
                View childAt = tagPickerBinding.flTags.getChildAt(((TagPickerBinding) viewBinding3).flTags.getChildCount() - 1);
                if (childAt == null) {
                    return false;
                }
                // True means the previous press highlighted the chip. The view removed is the last
                // child of flTags, and the set entry removed is the last element in the set's
                // iteration order; the code picks them separately.
                if (tagPickerFragment.isTagCreating) {
                    androidx.viewbinding.ViewBinding viewBinding4 = tagPickerFragment.binding;
                    v_2.o(viewBinding4);
                    ((TagPickerBinding) viewBinding4).flTags.removeView(childAt);
                    set.remove(CollectionsKt.last(set));
                    tagPickerFragment.filterTags("");
                    tagPickerFragment.renderCheckedTags();
                } else {
                    // The highlight is a 20dp rounded background in selected_tag_bg with white
                    // text on tvTagName, and this listener never undoes it except by removal.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(ColorStateList.valueOf(tagPickerFragment.requireContext().getColor(R.color.selected_tag_bg)));
                    gradientDrawable.setCornerRadius(AtomicHelper.dpToPx(tagPickerFragment.requireContext(), 20));
                    ((TextView) childAt.findViewById(R.id.tvTagName)).setTextColor(tagPickerFragment.requireContext().getColor(R.color.white));
                    childAt.setBackground(gradientDrawable);
                }
                // For example, with checked tags [a, b]: the first press highlights b and sets the
                // flag true, the second removes b and clears it, and the third highlights a.
                tagPickerFragment.isTagCreating = !tagPickerFragment.isTagCreating;
            }
        }
        return false;
    }
}
