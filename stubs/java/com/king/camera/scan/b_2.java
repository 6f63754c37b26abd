// Stand-in for com.king.camera.scan.b_2, a minified touch listener that several small listeners share behind a kind number (not served by the registry): only the members this app calls.
package com.king.camera.scan;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/**
 * Kind 1 is a drag handle: pressing it asks the drag helper ({@code target}) to start dragging the
 * row ({@code owner}) and consumes the gesture. Other kinds leave the touch alone.
 */
public final class b_2 implements View.OnTouchListener {
    public final Object target;
    public final int kind;
    public final Object owner;

    public b_2(Object target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 1) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag();
        }
        return true;
    }

    private void startDrag() {
        if (target instanceof ItemTouchHelper && owner instanceof RecyclerView.ViewHolder) {
            ((ItemTouchHelper) target).startDrag((RecyclerView.ViewHolder) owner);
            return;
        }
        // A helper of the app's own type: call its startDrag(row) by name.
        if (target == null || owner == null) {
            return;
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals("startDrag") && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(owner)) {
                try {
                    method.invoke(target, owner);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("startDrag failed", e);
                }
                return;
            }
        }
    }
}
