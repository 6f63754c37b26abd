/*
 * Routes clicks from the tag-name dialog back to its fragment, using one listener class for
 * several views with an action code fixed at construction. Code 0 dismisses, code 1 first compares
 * the edit text with the fragment's starting name, and any other code submits directly.
 */
package app.home.tag;

import stdlib.KotlinUtils;

import binding.TagCreateBinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TagClickDispatcher implements View.OnClickListener {
    public final int action;
    public final TagCreateFragment fragment;

    public TagClickDispatcher(TagCreateFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0: close, 1: complete, other: create
    @Override
    public final void onClick(View view) {
        int action = this.action;
        TagCreateFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                {
                    // The binding is read at click time, so the listener must only fire while the
                    // dialog's views exist.
                    ViewBinding binding = fragment.binding;
                    KotlinUtils.checkNotNull(binding);
                    // only submits when the name differs from the original one
                    if (!KotlinUtils.areEqual(String.valueOf(((TagCreateBinding) binding).etTag.getText()), fragment.tagName)) {
                        fragment.submit();
                    }
                    return;
                }
            default:
                fragment.submit();
                return;
        }
    }
}
