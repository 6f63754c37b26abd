/*
 * Bridges a Kotlin Function1 to an androidx Observer: each onChanged value goes straight to the
 * wrapped function, and the function's return value is dropped.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer; equality follows the wrapped function.
public final class CallbackWrapper implements Observer, FunctionAdapter {

    public final int mode;
    public final Function1 callback;

    public CallbackWrapper(final Function1 callback, final int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Any Observer that is also a FunctionAdapter can match, not only another CallbackWrapper;
        // the mode field plays no part.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(
                    getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()
            );
            return z;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Derived from the same delegate that equals compares, so equal wrappers give equal hash
        // codes.
        return this.callback.hashCode();
    }
}
