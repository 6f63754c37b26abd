/*
 * Holds the collection edit sheet's views exactly as the caller passes them to the constructor;
 * nothing is looked up or checked for null here, and three extra fields are aliases of existing
 * ones.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the collection edit sheet (collection_edit_dialog). coverImage and ivImg name the cover
 * image and card the cover card, as some callers call them.
 */
public final class CardViewBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout clContent;
    public final CardView cvCover;
    public final CardView cvDone;
    public final EditText etDescription;
    public final EditText etTitle;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivCover;
    public final ImageView ivDone;
    public final TextView tvDesc;
    public final TextView tvTitle;
    public final View vShuffle;
    /**
     * coverImage, ivImg and ivCover all refer to one ImageView, so an image or visibility change
     * made through any of them shows on the same cover.
     */
    public final ImageView coverImage;
    public final ImageView ivImg;
    public final CardView card;

    public CardViewBinding(CoordinatorLayout root, ConstraintLayout clContent, CardView cvCover, CardView cvDone,
            EditText etDescription, EditText etTitle, ImageView ivBack, ImageView ivChange, ImageView ivCover,
            ImageView ivDone, TextView tvDesc, TextView tvTitle, View vShuffle) {
        this.root = root;
        this.clContent = clContent;
        this.cvCover = cvCover;
        this.cvDone = cvDone;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivCover = ivCover;
        this.ivDone = ivDone;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.vShuffle = vShuffle;
        // The aliases are copied from the constructor arguments, not looked up separately, so they
        // can never differ from ivCover and cvCover.
        this.coverImage = ivCover;
        this.ivImg = ivCover;
        this.card = cvCover;
    }

    /**
     * The covariant return type lets callers get the CoordinatorLayout without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
