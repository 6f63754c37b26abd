/*
 * Touch listener for a tag row, with two modes. Mode 0 records the touch point in dp on the holder
 * and lets the event continue. Any other mode starts a drag of the holder through its dragHelper
 * and consumes the event.
 */
package app.tag.list;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import util.ViewUtils;

public final class TagTouchListener implements View.OnTouchListener {
    public final int mode;
    public final TagViewHolder owner;

    public TagTouchListener(TagViewHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.mode;
        TagViewHolder owner = this.owner;

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                
                owner.touchX = ViewUtils.toDp(event.getX());
                owner.touchY = ViewUtils.toDp(event.getY());
                
                // Returning false leaves the event to later handlers, such as click listeners.
                return false;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dragHelper.startDrag(owner);
                return true;
        }
    }
}
