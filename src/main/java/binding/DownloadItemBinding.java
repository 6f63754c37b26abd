/*
 * Holds the views of a download row, built by one of three constructors that set variant to 0, 2
 * or 1. Each constructor stores a different widget type in the shared title, subtitle, action,
 * indicator and progress fields. getRoot reads variant to decide whether frameRoot is returned as
 * a plain FrameLayout or cast to CardView.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.ui.xz_font.FontDownloadProgressView;

public final class DownloadItemBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the binding was created for.
    public final int variant;

    /**
     * Declared as FrameLayout so it can also hold the CardView passed by the variant-2
     * constructor, since CardView is a FrameLayout subclass.
     */
    public final FrameLayout frameRoot;

    public final ViewGroup cardContainer;

    public final TextView titleText;

    public final View subtitleView;

    public final View actionView;

    public final View indicatorView;

    public final View progressView;

    public DownloadItemBinding(
        FrameLayout frameRoot,
        ConstraintLayout cardContainer,
        TextView titleText,
        TextView subtitleView,
        TextView actionView,
        View indicatorView,
        View progressView
    ) {
        this.variant = 0;
        this.frameRoot = frameRoot;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.indicatorView = indicatorView;
        this.progressView = progressView;
    }

    /**
     * Pairs a CardView root with variant 2, which getRoot relies on when it casts frameRoot back
     * to CardView.
     */
    public DownloadItemBinding(
        CardView frameRoot,
        ConstraintLayout cardContainer,
        View indicatorView,
        ImageView subtitleView,
        ImageView actionView,
        TextView titleText,
        View progressView
    ) {
        this.variant = 2;
        this.frameRoot = frameRoot;
        this.cardContainer = cardContainer;
        this.indicatorView = indicatorView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.progressView = progressView;
    }

    /**
     * Variant 1 keeps a FrameLayout root. Here the action slot holds a CardView, the indicator
     * slot a FontDownloadProgressView and the progress slot an ImageView.
     */
    public DownloadItemBinding(
        FrameLayout frameRoot,
        ConstraintLayout cardContainer,
        CardView actionView,
        FontDownloadProgressView indicatorView,
        ImageView progressView,
        TextView titleText,
        TextView subtitleView
    ) {
        this.variant = 1;
        this.frameRoot = frameRoot;
        this.cardContainer = cardContainer;
        this.actionView = actionView;
        this.indicatorView = indicatorView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        int variant = this.variant;
        FrameLayout frameRoot = this.frameRoot;
        // Variants 0 and 1 break out and return frameRoot unchanged. Variant 2, and any value
        // outside 0 to 2, casts frameRoot to CardView before returning it, so such a binding whose
        // root is not a CardView throws ClassCastException here. The inner switches return the
        // same cast on every branch.
        switch (variant) {
            case 0:
            case 1:
                break;
            case 2:
                switch (variant) {
                    case 2:
                        frameRoot = (CardView) frameRoot;
                        return frameRoot;
                    default:
                        frameRoot = (CardView) frameRoot;
                        return frameRoot;
                }
            default:
                {
                    CardView cardRoot;
                    switch (variant) {
                        case 2:
                            cardRoot = (CardView) frameRoot;
                            break;
                        default:
                            cardRoot = (CardView) frameRoot;
                            break;
                    }
                    return cardRoot;
                }
        }
        return frameRoot;
    }
}
