/*
 * Adapts the AndroidX ActivityResultContract to subclasses whose methods take a ComponentActivity
 * and whose parseResult takes the Intent first. The library-facing overrides cast the Context,
 * swap the argument order, and turn this package's SynchronousResult into the library's type. They
 * return null when a subclass gives none.
 */
package contract;

import widget.SynchronousResult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {
    // The library's registry calls these three; each hands over to the form this class declares.
    @Override
    public final Intent createIntent(android.content.Context context, Object input) {
        // Launching with a Context that is not a ComponentActivity throws ClassCastException here.
        return createIntent((ComponentActivity) context, input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return parseResult(intent, resultCode);
    }

    @Override
    public final androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Object> getSynchronousResult(android.content.Context context, Object input) {
        SynchronousResult result = getSynchronousResult((ComponentActivity) context, input);
        return result == null ? null : new androidx.activity.result.contract.ActivityResultContract.SynchronousResult<>(result.getValue());
    }

    public abstract Intent createIntent(ComponentActivity context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * By default there is no synchronous result, so the library goes on to launch the intent.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
