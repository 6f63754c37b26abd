package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the given picker intent and returns the picked item's Uri as a string, or null when
 * nothing was picked.
 */
public final class c_2 extends androidx.activity.result.contract.ActivityResultContract<Intent, String> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        Uri data = intent.getData();
        return data != null ? data.toString() : null;
    }
}
