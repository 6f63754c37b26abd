/*
 * Declares the same three operations as ImageTarget, plus a canReuse check on a bitmap and an
 * extra int for onResult; it does not extend ImageTarget, so an implementation declares each
 * interface it supports.
 */
package app.image.target;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;
import coil.request.ImageRequest;

public interface SizedImageTarget {
    public abstract boolean canReuse(Bitmap result);

    public abstract MemoryCache.Value createDelegate(ImageRequest request);

    public abstract void onResult(ImageRequest request, Bitmap result, boolean isSuccess, int transitionsExcluded);

    public abstract void setPlaceholder(int drawable);
}
