package app.home.tag;

import S2.n_2;
import S2.v_2;

import Y3.TagPickerBinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

import W2.AtomicHelper;

import zone.xinzhi.app.R;

/**
 * Makes backspace in an empty tag field act on the last selected tag chip.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final TagPickerFragment owner;

    public BackspaceKeyListener(TagPickerFragment tagPickerFragment) {
        this.owner = tagPickerFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = TagPickerFragment.DEFAULT_INDEX;
        TagPickerFragment tagPickerFragment = this.owner;
        v_2.r(tagPickerFragment, "this$0");
        // Only key-down of KEYCODE_DEL (67) is handled. Key-up and all other keys pass through
        // untouched.
        if (keyEvent == null || keyEvent.getAction() != 0 || i != 67) {
            return false;
        }
        P0.a_2 viewBinding = tagPickerFragment.binding;
        v_2.o(viewBinding);
        String valueOf = String.valueOf(((TagPickerBinding) viewBinding).etTag.getText());
        // Backspace on an empty input: the first press highlights the last tag, the next one removes it.
        if (l3.h_2.v0(valueOf)) {
            Set set = tagPickerFragment.checkedTags;
            if (!set.isEmpty()) {
                P0.a_2 viewBinding2 = tagPickerFragment.binding;
                v_2.o(viewBinding2);
                TagPickerBinding tagPickerBinding = (TagPickerBinding) viewBinding2;
                P0.a_2 viewBinding3 = tagPickerFragment.binding;
                v_2.o(viewBinding3);
                // The last child of flSelectedTags is the chip acted on. If there is no child,
                // nothing changes and the flag is left as it is.
                View childAt = tagPickerBinding.flSelectedTags.getChildAt(((TagPickerBinding) viewBinding3).flSelectedTags.getChildCount() - 1);
                if (childAt == null) {
                    return false;
                }
                // The flag flips after every press that finds a chip. So true means the chip was
                // highlighted on the previous press, and this press removes it.
                if (tagPickerFragment.isTagCreating) {
                    P0.a_2 viewBinding4 = tagPickerFragment.binding;
                    v_2.o(viewBinding4);
                    ((TagPickerBinding) viewBinding4).flSelectedTags.removeView(childAt);
                    // The chip view and a checkedTags entry are dropped together so they stay in
                    // step, then the list is refiltered and redrawn.
                    set.remove(n_2.s0(set));
                    tagPickerFragment.filterTags("");
                    tagPickerFragment.renderCheckedTags();
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(ColorStateList.valueOf(tagPickerFragment.R().getColor(R.color.selected_tag_bg)));
                    gradientDrawable.setCornerRadius(AtomicHelper.dpToPx(tagPickerFragment.R(), 20));
                    ((TextView) childAt.findViewById(R.id.tvTagName)).setTextColor(tagPickerFragment.R().getColor(R.color.white));
                    childAt.setBackground(gradientDrawable);
                }
                tagPickerFragment.isTagCreating = !tagPickerFragment.isTagCreating;
            }
        }
        // Always false, so the field still applies its normal backspace handling.
        return false;
    }
}
