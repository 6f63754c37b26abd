/*
 * Holds the tag picker dialog's views. Twelve are passed to the constructor, and two more, the
 * recommended-tag block and its chips, are looked up from the root while the binding is built.
 * getRoot returns the RelativeLayout root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.view.FlowLayout;

/**
 * Binding for dialog_tag_picker: the checked-tag chips (flTags), the input, the "create" row
 * (groupCreate), the recommended tags (clRecommend / flRecommendTags) and the list of all tags.
 */
public final class TagPickerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatButton btnComplete;
    public final ConstraintLayout clContent;
    public final View divider;
    public final AppCompatEditText etTag;
    public final FlowLayout flTags;
    public final Group groupCreate;
    public final ImageView ivClose;
    public final LinearLayout llCreate;
    public final LinearLayout llTags;
    public final TextView tvCreate;
    public final TextView tvLabel;
    /**
     * Declared as a plain View, so code that needs a layout type must cast it. It is null when the
     * layout has no view with this id.
     */
    public final View clRecommend;
    public final FlowLayout flRecommendTags;

    public TagPickerBinding(RelativeLayout root, AppCompatButton btnComplete, ConstraintLayout clContent, View divider,
            AppCompatEditText etTag, FlowLayout flTags, Group groupCreate, ImageView ivClose, LinearLayout llCreate,
            LinearLayout llTags, TextView tvCreate, TextView tvLabel) {
        this.root = root;
        this.btnComplete = btnComplete;
        this.clContent = clContent;
        this.divider = divider;
        this.etTag = etTag;
        this.flTags = flTags;
        this.groupCreate = groupCreate;
        this.ivClose = ivClose;
        this.llCreate = llCreate;
        this.llTags = llTags;
        this.tvCreate = tvCreate;
        this.tvLabel = tvLabel;
        // These lookups search the root's descendants after the passed views are stored.
        // findViewById returns null when no descendant has the id, and nothing here checks for
        // that, so callers of these two fields should allow for null.
        this.clRecommend = root.findViewById(R.id.clRecommend);
        this.flRecommendTags = root.findViewById(R.id.flRecommendTags);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
