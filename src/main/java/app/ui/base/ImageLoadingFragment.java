/*
 * Loads a background bitmap for a fragment's target view, keyed by image key, view size, blur
 * radius and overlay height. A load first waits until the view has a size. It then asks the cache
 * for a blurred bitmap and a source bitmap and hands both to a task run on the activity. On a
 * cache miss it renders them from a drawable and a colour instead. Subclasses supply the image
 * key, drawable, colour and views.
 */
package app.ui.base;

import callback.DelayedLoadRunnable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import listeners.BlurResultCallback;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import data.BackgroundCache;

import app.result.ResultExtensionsKt;

public abstract class ImageLoadingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {
    public static final int NONE = 0;
    /**
     * Always true, so the cache is consulted before any render.
     */
    public final boolean cacheEnabled = true;
    public final BackgroundCache blurCache = BackgroundCache.DEFAULT;
    /**
     * When it equals the freshly built blur key, loadBackground returns at once and does nothing.
     */
    public String lastCacheKey;

    public abstract int getColorRes();

    public abstract View getTargetView();

    public abstract int getDrawableRes();

    public abstract String getImageKey();

    /**
     * With the default of no overlay, the overlay height is 0 and both key suffixes end in false.
     */
    public View getOverlayView() {
        return null;
    }

    /**
     * Returns early when getContext() is null or retryCount is 2 or more. If the target view has a zero
     * width or height, the load is posted again 100 ms later instead of running with a zero size.
     */
    public final void loadBackground(int blurRadius, int retryCount) {
        Context contextL = getContext();
        if (contextL == null) {
            return;
        }
        int width = getTargetView().getWidth();
        int height = getTargetView().getHeight();
        View overlayView = getOverlayView();
        int height2 = overlayView != null ? overlayView.getHeight() : 0;
        if (retryCount >= 2) {
            return;
        }
        if (width == 0 || height == 0) {
            // The target view is not laid out yet, try again shortly
            getTargetView().postDelayed(new DelayedLoadRunnable(this, blurRadius, retryCount, 2), 100L);
            return;
        }
        String imageKey = getImageKey();
        // The two keys differ only in their suffix. With an overlay the suffixes are btrue and
        // strue; without one they are bfalse and sfalse.
        String blurSuffix = "b" + (getOverlayView() != null);
        BackgroundCache blurCache = this.blurCache;
        blurCache.getClass();
        String strBuildCacheKey = BackgroundCache.cacheKey(imageKey, width, height, blurRadius, height2, blurSuffix);
        String imageKey2 = getImageKey();
        String sourceSuffix = "s" + (getOverlayView() != null);
        blurCache.getClass();
        String strBuildCacheKey2 = BackgroundCache.cacheKey(imageKey2, width, height, blurRadius, height2, sourceSuffix);
        if (this.cacheEnabled) {
            String str = this.lastCacheKey;
            // A null last key counts as a change, so the first load always goes to the cache.
            if (str == null || !Intrinsics.areEqual(str, strBuildCacheKey)) {
                boolean z = getOverlayView() != null;
                blurCache.getClass();
                Pair popupMenu2LoadFromCache = BackgroundCache.load(contextL, strBuildCacheKey, strBuildCacheKey2, z);
                // A null result means a cache miss and falls through to rendering below.
                if (popupMenu2LoadFromCache != null) {
                    Bitmap bitmap = (Bitmap) popupMenu2LoadFromCache.getFirst();
                    Bitmap bitmap2 = (Bitmap) popupMenu2LoadFromCache.getSecond();
                    ResultExtensionsKt.runOnFragmentActivity(this, new BackgroundTask(this, strBuildCacheKey, bitmap, bitmap2, 1));
                    return;
                }
            } else {
                return;
            }
        }
        Resources resources = getResources();
        int drawableRes = getDrawableRes();
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableRes, null);
        // The drawable resource must resolve; a null drawable throws here.
        Intrinsics.checkNotNull(drawable);
        int color = getResources().getColor(getColorRes(), null);
        BlurResultCallback blurResultCallback = new BlurResultCallback(this, 2);
        blurCache.getClass();
        BackgroundCache.render(contextL, drawable, color, width, height, height2, strBuildCacheKey, strBuildCacheKey2, blurRadius, blurResultCallback);
    }
}
