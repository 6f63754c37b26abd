package app.adapter;

import H0.n0_2;

import android.view.View;
import android.widget.ImageView;

/**
 * Looks up the picture and delete views once, when the holder is built.
 */
public final class PicItemViewHolder extends n0_2 {
    public final ImageView picView;
    public final ImageView deleteView;

    public PicItemViewHolder(View view) {
        super(view);
        this.picView = (ImageView) view.findViewById(2131231189);
        this.deleteView = (ImageView) view.findViewById(2131231165);
    }
}
