/*
 * Coil target that passes a loaded avatar image to a background crop task, together with the crop
 * box and the two ids. It holds every crop parameter from construction. On success it releases the
 * fragment's stored avatarDisposable and gives AvatarCropTask a BlurResultCallback bound to the
 * fragment. Start and error events are ignored, so a failed load changes nothing on the fragment.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import avatar.AvatarCropTask;

import listeners.BlurResultCallback;

import coil.request.Disposable;

import app.result.ResultExtensionsKt;

import checks.NullChecks;

import coil.target.Target;

public final class ImageLoadTarget implements Target {
    public final ProfileFragment fragment;
    public final Context context;
    public final int width;
    public final int height;
    public final int cropX;
    public final int cropY;
    public final String bigId;
    public final String smallId;

    public ImageLoadTarget(ProfileFragment fragment, Context context, int width, int height, int cropX, int cropY, String bigId, String smallId) {
        this.fragment = fragment;
        this.context = context;
        this.width = width;
        this.height = height;
        this.cropX = cropX;
        this.cropY = cropY;
        this.bigId = bigId;
        this.smallId = smallId;
    }

    @Override // coil.target.Target
    public final void onStart(Drawable drawable) {
    }

    @Override // coil.target.Target
    public final void onSuccess(Drawable result) {
        NullChecks.checkNotNullParameter(result, "result");
        ProfileFragment profileFragment = this.fragment;
        // Any request handle still stored on the fragment is disposed, and the field is cleared,
        // before the crop is queued.
        Disposable disposable = profileFragment.avatarDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        profileFragment.avatarDisposable = null;
        Context context = this.context;
        // A drawable resource is loaded with no theme and passed to the task alongside the loaded
        // result.
        Drawable defaultAvatar = context.getResources().getDrawable(2131165334, null);
        NullChecks.checkNotNull(defaultAvatar);
        BlurResultCallback callback = new BlurResultCallback(profileFragment, 5);
        // Calling getClass on imageUtil throws NullPointerException if the fragment has none,
        // before any work is queued.
        profileFragment.imageUtil.getClass();
        String bigId = this.bigId;
        NullChecks.checkNotNullParameter(bigId, "bigId");
        String smallId = this.smallId;
        NullChecks.checkNotNullParameter(smallId, "smallId");
        // The crop work is handed to ResultExtensionsKt.runOnIo rather than done inside onSuccess.
        ResultExtensionsKt.runOnIo(new AvatarCropTask(this.width, this.height, this.cropX, this.cropY, context, result, defaultAvatar, bigId, smallId, callback));
    }

    @Override // coil.target.Target
    public final void onError(Drawable drawable) {
    }
}
