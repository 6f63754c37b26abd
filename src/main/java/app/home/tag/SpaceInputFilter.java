/*
 * Drops any typed or pasted text that contains a space and submits the current tag input instead,
 * through TagPickerFragment.submitTag.
 */
package app.home.tag;

import S2.v_2;

import binding.TagPickerBinding;

import android.text.InputFilter;
import android.text.Spanned;
import kotlin.text.StringsKt;

public final class SpaceInputFilter implements InputFilter {
    public final TagPickerFragment owner;

    public SpaceInputFilter(TagPickerFragment tagPickerFragment) {
        this.owner = tagPickerFragment;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        TagPickerFragment tagPickerFragment = this.owner;
        v_2.r(tagPickerFragment, "this$0");
        // Returning null keeps the insertion unchanged. Pasted text with a space anywhere in it is
        // dropped whole.
        if (charSequence == null || !StringsKt.contains(charSequence, " ", false)) {
            return null;
        }
        // A typed space submits the current input as a tag and is itself dropped.
        androidx.viewbinding.ViewBinding viewBinding = tagPickerFragment.binding;
        v_2.o(viewBinding);
        // This reads the field before the insertion, so a space typed into an empty input is
        // dropped without a submit.
        if (!StringsKt.isBlank(String.valueOf(((TagPickerBinding) viewBinding).etTag.getText()))) {
            tagPickerFragment.submitTag();
        }
        return "";
    }
}
