/*
 * Wraps one delegate object and an integer mode, and each method casts the delegate to the type it
 * needs before using it. The control methods cast to InternalCameraControl and forward to it,
 * matches casts to TextMatcher, and the list methods cast to List. So which methods work depends
 * on what the constructor received. Subclasses supply createRequest, setValue, isEnabled and
 * measure, and isEnabled is also the fallback answer for matches.
 */
package app.camera.core;

import A1.ListItem;

import android.graphics.Rect;

import androidx.viewpager2.widget.ViewPager2;

import com.google.common.util.concurrent.ListenableFuture;

import h0.TextMatcher;

import t1.ListHolder;

import u.FocusAction;

import w2.RequestException;

import x2.Request;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractCameraControl implements InternalCameraControl, ListHolder {
    public int mode;
    /**
     * Cast again on every call rather than typed once; a delegate of the wrong type fails with
     * ClassCastException only when a method needing that type runs.
     */
    public final Object delegate;

    @Override
    public final Rect getCropRect() {
        return ((InternalCameraControl) this.delegate).getCropRect();
    }

    @Override
    public final void reset() {
        ((InternalCameraControl) this.delegate).reset();
    }

    public final boolean matches(final CharSequence input, final int startIndex) {
        // startIndex may equal the length but not exceed it: for "abc", index 3 passes and index 4
        // throws.
        if (input == null || startIndex < 0 || input.length() - startIndex < 0) {
            throw new IllegalArgumentException();
        }

        final TextMatcher matcher = (TextMatcher) this.delegate;

        // A null delegate still passes the cast, so this branch lets the subclass decide through
        // isEnabled.
        if (matcher == null) {
            return this.isEnabled();
        }

        // The matcher result is mapped as 0 to true and 1 to false, and any other value defers to
        // isEnabled.
        switch (matcher.match(input, startIndex)) {
            default: {
                return this.isEnabled();
            }
            case 1: {
                return false;
            }
            case 0: {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        // Only mode 5 gets a custom form, and it treats the delegate as a List.
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 5: {
                final StringBuilder sb = new StringBuilder();
                final List list = (List) this.delegate;

                // An empty list yields an empty string rather than "values=[]"; a list of 1 and 2
                // yields "values=[1, 2]".
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }

                return sb.toString();
            }
        }
    }

    @Override
    public ListenableFuture setFocus(final FocusAction focus) {
        return ((InternalCameraControl) this.delegate).setFocus(focus);
    }

    @Override
    public final void setConfig(final CameraConfig config) {
        ((InternalCameraControl) this.delegate).setConfig(config);
    }

    @Override
    public final void setListener(final ControlListener listener) {
        ((InternalCameraControl) this.delegate).setListener(listener);
    }

    public abstract Request createRequest() throws RequestException;

    @Override
    public ListenableFuture setZoomRatio(final float ratio) {
        return ((InternalCameraControl) this.delegate).setZoomRatio(ratio);
    }

    @Override
    public ListenableFuture enableTorch(final boolean enabled) {
        return ((InternalCameraControl) this.delegate).enableTorch(enabled);
    }

    @Override
    public final void setMode(final int mode) {
        ((InternalCameraControl) this.delegate).setMode(mode);
    }

    public abstract void setValue(Object arg, float extra);

    @Override
    public final boolean isEmpty2() {
        // Also true for a one-element list whose only ListItem reports isBlank; a list of two
        // blank items is not empty here.
        return ((List) this.delegate).isEmpty() || (((List) this.delegate).size() == 1 && ((ListItem) ((List) this.delegate).get(0)).isBlank());
    }

    @Override
    public final CameraConfig getConfig() {
        return ((InternalCameraControl) this.delegate).getConfig();
    }

    @Override
    public final List getSurfaceList() {
        // Hands back the delegate list itself, so changes made through it affect this control's
        // state.
        return (List) this.delegate;
    }

    public abstract boolean isEnabled();

    public abstract float measure(final Object data);

    public AbstractCameraControl(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Stores the pager as the delegate with mode 4, so toString uses Object's default form.
     */
    public AbstractCameraControl(ViewPager2 pager) {
        this(pager, 4);
    }
}
