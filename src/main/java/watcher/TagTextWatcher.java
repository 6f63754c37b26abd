package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.home.tag.TagPickerFragment;
import binding.TagPickerBinding;
import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.TagItemBean;

/**
 * Filter-as-you-type for the tag picker (kind 1): the list shows the tags whose name contains the
 * input, and the "create" row offers the input as a new tag when no tag has exactly that name.
 */
public final class TagTextWatcher implements TextWatcher {
    public final TagPickerFragment owner;
    public final int kind;

    public TagTextWatcher(TagPickerFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TagPickerBinding binding = (TagPickerBinding) owner.binding;
        if (binding == null) {
            return;
        }
        String name = editable.toString().trim();
        owner.filterTags(name);
        boolean exists = false;
        for (TagItemBean tag : owner.allTags) {
            if (name.equals(tag.getName())) {
                exists = true;
                break;
            }
        }
        boolean offerCreate = !name.isEmpty() && !exists;
        binding.tvCreate.setText(offerCreate ? owner.getString(R.string.layout_action_create) + " " + name : "");
        binding.groupCreate.setVisibility(offerCreate ? View.VISIBLE : View.GONE);
        binding.llCreate.setVisibility(offerCreate ? View.VISIBLE : View.GONE);
    }
}
