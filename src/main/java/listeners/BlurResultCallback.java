package listeners;

import android.graphics.Bitmap;

import app.result.ResultExtensionsKt;
import app.ui.base.BackgroundTask;
import app.ui.base.BaseCoverActivity;
import app.ui.base.ImageLoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Receives a rendered background (key, background, secondary slice) off the main thread and has it
 * applied on the main thread: kind 1 on a cover activity (BackgroundTask 0), kind 2 on an
 * image-loading fragment (BackgroundTask 1), kind 5 on the profile, whose root takes the
 * background (task DispatchTask 12).
 */
public final class BlurResultCallback implements Function3<String, Bitmap, Bitmap, Unit> {
    public final Object owner;
    public final int kind;

    public BlurResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String key, Bitmap background, Bitmap slice) {
        if (kind == 1) {
            BaseCoverActivity activity = (BaseCoverActivity) owner;
            ResultExtensionsKt.runOnActivity(activity, new BackgroundTask(activity, key, background, slice, 0));
        } else if (kind == 5) {
            app.home.ProfileFragment fragment = (app.home.ProfileFragment) owner;
            ResultExtensionsKt.runOnFragmentActivity(fragment, new app.task.DispatchTask(fragment, key, background, 12));
        } else {
            ImageLoadingFragment fragment = (ImageLoadingFragment) owner;
            ResultExtensionsKt.runOnFragmentActivity(fragment, new BackgroundTask(fragment, key, background, slice, 1));
        }
        return Unit.INSTANCE;
    }
}
