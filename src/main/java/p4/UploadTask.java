package p4;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One image for CosUploader.upload: the bitmap, what it is for, and the callbacks. onSuccess gets
 * the storage result and the UploadTokenBean whose uri is the image's address; onError gets the
 * exception; onProgress (optional) gets (bytes sent, total). JPEG unless a format is given.
 */
public final class UploadTask {
    public final Bitmap bitmap;
    public final UploadScene category;
    public final Function2 onSuccess;
    public final Function1 onError;
    public final ImageFormat format;
    public final Function2 onProgress;

    public UploadTask(Bitmap bitmap, UploadScene category, Function2 onSuccess, Function1 onError) {
        this(bitmap, category, onSuccess, onError, ImageFormat.jpeg, null);
    }

    public UploadTask(Bitmap bitmap, UploadScene category, Function2 onSuccess, Function1 onError, ImageFormat format, Function2 onProgress) {
        this.bitmap = bitmap;
        this.category = category;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.format = format;
        this.onProgress = onProgress;
    }
}
