/*
 * Holds the reader screen's views exactly as the caller passes them, with no lookup and no null
 * check.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_reader: the page container and the bottom bar with its buttons.
 */
public final class ReaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clBottom;
    public final FrameLayout flContainer;
    public final ImageView ivAddTag;
    public final ImageView ivArchive;
    public final ImageView ivBack;
    public final ImageView ivBrowser;
    public final ImageView ivInfo;
    public final ImageView ivMore;

    /**
     * Each parameter goes straight to the field of the same name. Six of the arguments are
     * ImageViews, so swapping two of them compiles but binds the wrong buttons.
     */
    public ReaderBinding(ConstraintLayout root, ConstraintLayout clBottom, FrameLayout flContainer, ImageView ivAddTag,
            ImageView ivArchive, ImageView ivBack, ImageView ivBrowser, ImageView ivInfo, ImageView ivMore) {
        this.root = root;
        this.clBottom = clBottom;
        this.flContainer = flContainer;
        this.ivAddTag = ivAddTag;
        this.ivArchive = ivArchive;
        this.ivBack = ivBack;
        this.ivBrowser = ivBrowser;
        this.ivInfo = ivInfo;
        this.ivMore = ivMore;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
