package app.image.target;

import android.graphics.Bitmap;

/**
 * Like ImageTarget, plus a reuse check and a count of excluded transitions on results.
 */
public interface SizedImageTarget {
    public abstract boolean canReuse(Bitmap result);

    public abstract CacheEntry createDelegate(ImageRequest request);

    public abstract void onResult(ImageRequest request, Bitmap result, boolean isSuccess, int transitionsExcluded);

    public abstract void setPlaceholder(int drawable);
}
