/*
 * Holds typed references to the note editor's views, all resolved once in the constructor from one
 * root view. inflate builds that root from fragment_note_edit with no parent and passes it to the
 * constructor. The constructor casts the root to RelativeLayout and finds each child through
 * required, which throws as soon as an ID is absent. A binding that finishes construction
 * therefore has a non-null view in every field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.view.edit.NlEditText;

/**
 * Views of fragment_note_edit, the note editor sheet.
 */
public final class FragmentNoteEditBinding implements ViewBinding {
    public final RelativeLayout rlContent;
    public final ConstraintLayout clBottom;
    public final ConstraintLayout clQuote;
    public final ImageView ivQuoteIcon;
    public final TextView tvQuote;
    public final ImageView ivClose;
    public final NlEditText etIdea;
    public final RecyclerView rvImages;
    public final ImageView ivBold;
    public final ImageView ivList;
    public final ImageView ivCloseQuote;
    public final ImageView ivPic;
    public final ImageView ivTag;
    public final Button btnComplete;

    /**
     * The root must be a RelativeLayout or the first line throws ClassCastException. Lookups run
     * in field order, so the exception names the first missing ID in that order.
     */
    public FragmentNoteEditBinding(View root) {
        this.rlContent = (RelativeLayout) root;
        this.clBottom = required(root, R.id.clBottom);
        this.clQuote = required(root, R.id.clQuote);
        this.ivQuoteIcon = required(root, R.id.ivQuoteIcon);
        this.tvQuote = required(root, R.id.tvQuote);
        this.ivClose = required(root, R.id.ivClose);
        this.etIdea = required(root, R.id.etIdea);
        this.rvImages = required(root, R.id.rvImages);
        this.ivBold = required(root, R.id.ivBold);
        this.ivList = required(root, R.id.ivList);
        this.ivCloseQuote = required(root, R.id.ivCloseQuote);
        this.ivPic = required(root, R.id.ivPic);
        this.ivTag = required(root, R.id.ivTag);
        this.btnComplete = required(root, R.id.btnComplete);
    }

    public static FragmentNoteEditBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view is left unattached. The caller must
        // add getRoot() to a container itself.
        return new FragmentNoteEditBinding(inflater.inflate(R.layout.fragment_note_edit, null, false));
    }

    /**
     * T is inferred from the field being assigned. A found view of another class therefore fails
     * with ClassCastException at the assignment, not as a null. getResourceName turns the numeric
     * ID into its resource name for the message.
     */
    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return rlContent;
    }
}
