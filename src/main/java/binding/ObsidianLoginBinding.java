package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the Obsidian bind sheet (layout dialog_obsidian_login).
 */
public final class ObsidianLoginBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /** The "scan to bind" row; disabled while a bind request runs. */
    public final ConstraintLayout clBind;
    /** The text the user copies into the Obsidian plugin. */
    public final TextView tvContent;
    public final ImageView ivClose;
    public final TextView ivCopy;

    public ObsidianLoginBinding(CoordinatorLayout root, ConstraintLayout clBind, TextView tvContent, ImageView ivClose,
            TextView ivCopy) {
        this.root = root;
        this.clBind = clBind;
        this.tvContent = tvContent;
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
