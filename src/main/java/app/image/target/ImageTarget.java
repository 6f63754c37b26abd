/*
 * Declares what an image target must do: build a memory cache value for a request, take the bitmap
 * result with a success flag, and show a placeholder resource.
 */
package app.image.target;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;
import coil.request.ImageRequest;

public interface ImageTarget {
    public abstract MemoryCache.Value createDelegate(ImageRequest request);

    public abstract void onResult(ImageRequest request, Bitmap result, boolean isSuccess);

    public abstract void setPlaceholder(int drawableRes);
}
