/*
 * Supplies do-nothing defaults for an image target's callbacks. onStart and onDrawn have empty
 * bodies, both await methods return Unit.INSTANCE at once without suspending, and getSizeResolver
 * returns null, so a subclass overrides only the hooks it needs.
 */
package app.image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.size.SizeResolver;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class AbstractImageTarget {

    public void onStart() {}

    public Object awaitSuccess(SuccessResult result, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public Object awaitError(ErrorResult result, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public SizeResolver getSizeResolver() {
        return null;
    }

    public void onDrawn(Drawable drawable, Bitmap bitmap) {}
}
