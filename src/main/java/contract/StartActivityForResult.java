/*
 * Contract that launches a caller-built Intent unchanged and wraps whatever comes back, the result
 * code and data, in an ActivityResult without checking the code.
 */
package contract;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

public final class StartActivityForResult extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        Intent input2 = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input2, "input");
        return input2;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // A null intent is kept as null data.
        return new ActivityResult(resultCode, intent);
    }
}
