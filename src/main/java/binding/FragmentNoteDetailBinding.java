/*
 * Stores the note details tab's views as the caller passes them: one field per constructor
 * argument, with no lookup, check or alias.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.home.view.FlowLayout;

/**
 * Views of fragment_note_detail, the details tab of a note.
 */
public final class FragmentNoteDetailBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so the tab's content sits inside one scrolling container;
     * getRoot hands it out as a plain View.
     */
    public final NestedScrollView root;
    public final ConstraintLayout clSource;
    public final ConstraintLayout container;
    /**
     * FlowLayout is the app's own view class, not a platform layout.
     */
    public final FlowLayout flTags;
    public final LinearLayout llAbstract;
    public final TextView tvAbstract;
    public final TextView tvAuthor;
    public final TextView tvCollectDate;
    public final TextView tvProgress;
    public final TextView tvProgressReset;
    public final TextView tvPublishDate;
    public final TextView tvOrigin;
    public final TextView tvEditTags;
    public final TextView tvTitle;
    public final TextView tvWordCount;

    /**
     * Arguments are stored in the order given. Most of them are TextViews, so passing two of them
     * swapped compiles but binds the wrong views.
     */
    public FragmentNoteDetailBinding(NestedScrollView root, ConstraintLayout clSource, ConstraintLayout container,
            FlowLayout flTags, LinearLayout llAbstract, TextView tvAbstract, TextView tvAuthor, TextView tvCollectDate,
            TextView tvProgress, TextView tvProgressReset, TextView tvPublishDate, TextView tvOrigin, TextView tvEditTags,
            TextView tvTitle, TextView tvWordCount) {
        this.root = root;
        this.clSource = clSource;
        this.container = container;
        this.flTags = flTags;
        this.llAbstract = llAbstract;
        this.tvAbstract = tvAbstract;
        this.tvAuthor = tvAuthor;
        this.tvCollectDate = tvCollectDate;
        this.tvProgress = tvProgress;
        this.tvProgressReset = tvProgressReset;
        this.tvPublishDate = tvPublishDate;
        this.tvOrigin = tvOrigin;
        this.tvEditTags = tvEditTags;
        this.tvTitle = tvTitle;
        this.tvWordCount = tvWordCount;
    }

    /**
     * Declared to return View; callers that need scrolling methods read the root field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
