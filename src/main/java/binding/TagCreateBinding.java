/*
 * Holds the views of the tag creation dialog as final fields, set once by the constructor. getRoot
 * returns the root layout passed in.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_tag_create: the tag name field with its create and complete buttons.
 */
public final class TagCreateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnComplete;
    public final AppCompatButton btnCreate;
    public final AppCompatEditText etTag;
    public final ImageView ivClose;
    public final TextView tvTitle;

    /**
     * Stores each view as given, without null checks and in parameter order, so callers must pass
     * the two buttons in the order complete, then create.
     */
    public TagCreateBinding(ConstraintLayout root, AppCompatButton btnComplete, AppCompatButton btnCreate,
            AppCompatEditText etTag, ImageView ivClose, TextView tvTitle) {
        this.root = root;
        this.btnComplete = btnComplete;
        this.btnCreate = btnCreate;
        this.etTag = etTag;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
