/*
 * Holds the picture and delete ImageViews of one row, looked up once by id, so the mode 0 binding
 * in NoteItemAdapter can load the image and attach the delete click.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;

public final class PicItemViewHolder extends ViewHolder {
    public final ImageView picView;
    public final ImageView deleteView;

    public PicItemViewHolder(View view) {
        super(view);
        this.picView = (ImageView) view.findViewById(2131231189);
        this.deleteView = (ImageView) view.findViewById(2131231165);
    }
}
