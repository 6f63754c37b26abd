/*
 * Three contracts in one class, chosen by kind. Kind 0 opens a content picker for a MIME type and
 * returns the chosen Uri. Kind 1 asks a camera app to write a photo to a given Uri and returns
 * whether it succeeded. Any other kind launches an IntentSenderRequest and returns the raw
 * ActivityResult. Kinds 0 and 1 never complete synchronously; other kinds use the base default.
 */
package contract;

import widget.SynchronousResult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResult;

public final class TypedResultContract extends ActivityResultContract {
    /**
     * Fixed at construction and read in every method, so one instance always keeps one behaviour.
     */
    public final int kind;

    public TypedResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        switch (this.kind) {
            case 0:
                String input2 = (String) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input2, "input");
                // The OPENABLE category limits the picker to items that can be opened as a stream.
                Intent setType = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(input2);
                Intrinsics.checkNotNullExpressionValue(setType, "Intent(Intent.ACTION_GET…          .setType(input)");
                return setType;
            case 1:
                Uri input3 = (Uri) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input3, "input");
                // The output extra tells the camera app where to write the full image, which is
                // why the result is only a success flag.
                Intent putExtra = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", input3);
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(MediaStore.ACTION…tore.EXTRA_OUTPUT, input)");
                return putExtra;
            default:
                IntentSenderRequest input4 = (IntentSenderRequest) input;
                Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                // An options bundle carried in the fill-in intent is moved onto the outer intent,
                // so it is not also sent along with the fill-in.
                Intent intent2 = input4.getFillInIntent();
                if (intent2 != null) {
                    Bundle bundleExtra = intent2.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        intent2.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        // When the fragment flag is set, the request is rebuilt with a null
                        // fill-in intent, keeping the sender and both flag values.
                        if (intent2.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            IntentSender intentSender = input4.getIntentSender();
                            Intrinsics.checkNotNullParameter(intentSender, "intentSender");
                            input4 = new IntentSenderRequest(intentSender, null, input4.getFlagsMask(), input4.getFlagsValues());
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input4);
                // Logs the built intent only when verbose logging is enabled for the
                // FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
                }
                return intent;
        }
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        switch (this.kind) {
            case 0:
                // A result other than RESULT_OK drops the intent, so a cancelled pick returns null
                // even if data was attached.
                if (resultCode != -1) {
                    intent = null;
                }
                return intent != null ? intent.getData() : null;

            case 1:
                // The photo itself is at the Uri passed in, so only RESULT_OK matters.
                return Boolean.valueOf(resultCode == -1);
            default:
                return new ActivityResult(resultCode, intent);
        }
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        switch (this.kind) {
            case 0:
                String input2 = (String) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input2, "input");
                return null;
            case 1:
                Uri input3 = (Uri) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input3, "input");
                return null;
            default:
                return super.getSynchronousResult(context, input);
        }
    }
}
