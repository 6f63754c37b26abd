package contract;

import widget.SynchronousResult;

import collections.Intrinsics;

import android.content.Intent;

import androidx.activity.ComponentActivity;

/**
 * parseResult receives the result of launching the intent that createIntent built, so the two must
 * agree on input and output types.
 */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(ComponentActivity context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * The default null gives no shortcut result, so the intent is always launched.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
