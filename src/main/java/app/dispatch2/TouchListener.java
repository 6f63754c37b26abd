package app.dispatch2;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import annotation.first.callbacks.AnnotationViewHolder;
import app.annotation.ui.AnnotationNoteViewHolder;
import app.content.ui.ContentItemViewHolder;
import app.ui.callbacks.CollectionListItemViewHolder;

/**
 * Records where a list row was touched, in pixels within the row, so its long-press menu can open
 * at that point; the event is not consumed. kind 0: an annotated-document row, 3: a collection row, 4: a content row, 5: an
 * annotation note row.
 */
public final class TouchListener implements View.OnTouchListener {
    public final RecyclerView.ViewHolder owner;
    public final int kind;

    public TouchListener(RecyclerView.ViewHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (kind) {
            case 0:
                ((AnnotationViewHolder) owner).setMarginLeft(x);
                ((AnnotationViewHolder) owner).setMarginTop(y);
                break;
            case 3:
                ((CollectionListItemViewHolder) owner).selectedPosition = x;
                ((CollectionListItemViewHolder) owner).scrollOffset = y;
                break;
            case 4:
                ((ContentItemViewHolder) owner).lastTouchX = x;
                ((ContentItemViewHolder) owner).lastTouchY = y;
                break;
            default:
                ((AnnotationNoteViewHolder) owner).pendingX = x;
                ((AnnotationNoteViewHolder) owner).pendingY = y;
                break;
        }
        return false;
    }
}
