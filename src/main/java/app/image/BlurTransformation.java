package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.UiUtils;

import coil.size.Size;
import coil.transform.Transformation;

import kotlin.coroutines.Continuation;

/**
 * Coil transformation that blurs the loaded image with the app's blur (UiUtils.blurBitmap), for the
 * soft background behind a collection cover.
 */
public final class BlurTransformation implements Transformation {
    public final Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    public String getCacheKey() {
        return BlurTransformation.class.getName();
    }

    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        return UiUtils.blurBitmap(this.context, input);
    }
}
