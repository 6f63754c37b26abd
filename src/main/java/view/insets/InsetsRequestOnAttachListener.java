/*
 * One-shot attach listener: when the view reaches a window, it unregisters itself and asks for
 * insets to be dispatched again. Detaching does nothing.
 */
package view.insets;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class InsetsRequestOnAttachListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
