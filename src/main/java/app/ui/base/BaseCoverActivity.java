/*
 * Base for full-screen activities drawn over a generated background. initView only configures the
 * window: edge-to-edge, navigation bar color, light bar appearance and an insets listener on
 * getRootView(). loadBackground then fills the root view, and the optional secondary view, from
 * BackgroundCache. It waits for layout, derives blurred and sharp cache keys, and applies cached
 * bitmaps through a type 0 BackgroundTask on the UI thread. On a cache miss it asks the cache to
 * render from the placeholder drawable.
 */
package app.ui.base;

import callback.DelayedLoadRunnable;
import androidx.core.view.SoftwareKeyboardControllerCompat;

import S2.v_2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.core.content.res.ResourcesCompat;


import com.pluto.plugins.logger.PlutoLog;

import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi30;
import androidx.core.view.ViewCompat;

import insets.InsetsController;
import kotlin.Pair;
import listeners.BlurResultCallback;

import androidx.viewbinding.ViewBinding;

import app.result.ResultExtensionsKt;
import app.ui.callbacks.DispatchCallback;

import data.BackgroundCache;

import java.util.WeakHashMap;

public abstract class BaseCoverActivity extends BaseActivity {
    /**
     * Holds the blurred cache key last applied by BackgroundTask type 0. loadBackground checks it
     * to skip work that is already on screen.
     */
    public String title;

    /**
     * Final and true, so loadBackground always tries the cache lookup before rendering.
     */
    public final boolean enabled = true;

    public final BackgroundCache imageCache = BackgroundCache.INSTANCE;

    public abstract int getBackgroundColorRes();

    public abstract String getImageKey();

    public abstract int getPlaceholderRes();

    public abstract View getRootView();

    public View getSecondaryView() {
        return null;
    }

    @Override
    public void initView() {
        setupWindow();
    }

    /**
     * Returning true makes BaseActivity.onCreate skip its status-bar setup, leaving the window to
     * setupWindow.
     */
    @Override
    public final boolean isHomePage() {
        return true;
    }

    public final void loadBackground(int radius, int retryCount) {
        // Gives up once retryCount is 2 or more, without loading anything.
        if (retryCount >= 2) {
            String message = "重试次数过多：" + retryCount;
            v_2.r(message, "message");
            PlutoLog.Companion.getClass();
            return;
        }
        int width = getRootView().getWidth();
        int height = getRootView().getHeight();
        View secondaryView = getSecondaryView();
        int secondaryViewHeight;
        if (secondaryView != null) {
            secondaryViewHeight = secondaryView.getHeight();
        } else {
            secondaryViewHeight = 0;
        }
        // A zero width or height means the root view has not been laid out yet. That case falls
        // through to the delayed retry at the end.
        if (width != 0 && height != 0) {
            String imageKey = getImageKey();
            // Both keys use the same image key, size, radius and secondary height and differ only
            // in the tag. With a secondary view the tags are "btrue" and "strue"; without one they
            // are "bfalse" and "sfalse".
            String blurredTag = "b" + (getSecondaryView() != null);
            BackgroundCache cache = this.imageCache;
            cache.getClass();
            String blurredKey = BackgroundCache.cacheKey(imageKey, width, height, radius, secondaryViewHeight, blurredTag);
            String sharpImageKey = getImageKey();
            String sharpTag = "s" + (getSecondaryView() != null);
            cache.getClass();
            String sharpKey = BackgroundCache.cacheKey(sharpImageKey, width, height, radius, secondaryViewHeight, sharpTag);
            if (this.enabled) {
                String lastKey = this.title;
                if (lastKey != null && v_2.k(lastKey, blurredKey)) {
                    return;
                }
                boolean hasSecondaryView = getSecondaryView() != null;
                cache.getClass();
                Pair cached = BackgroundCache.load(this, blurredKey, sharpKey, hasSecondaryView);
                // A cache hit posts both bitmaps and the blurred key to the UI thread, and no
                // rendering happens.
                if (cached != null) {
                    Bitmap bitmap = (Bitmap) cached.getFirst();
                    Bitmap bitmap2 = (Bitmap) cached.getSecond();
                    ResultExtensionsKt.runOnActivityUi(this, new BackgroundTask(this, blurredKey, bitmap, bitmap2, 0));
                    return;
                }
            }
            // On a miss, the placeholder drawable and background color go to render along with
            // both keys and the radius. BlurResultCallback variant 1 receives the outcome.
            Resources resources = getResources();
            int placeholderRes = getPlaceholderRes();
            final Drawable placeholder = ResourcesCompat.getDrawable(resources, placeholderRes, null);
            v_2.o(placeholder);
            int color = getColor(getBackgroundColorRes());
            BlurResultCallback callback = new BlurResultCallback(this, 1);
            cache.getClass();
            BackgroundCache.render(this, placeholder, color, width, height, secondaryViewHeight, blurredKey, sharpKey, radius, callback);
            return;
        }

        ViewBinding viewBinding = this.binding;
        v_2.o(viewBinding);
        // Checks again after 100 ms through DelayedLoadRunnable, with the same radius and
        // retryCount.
        viewBinding.getRoot().postDelayed(new DelayedLoadRunnable(this, radius, retryCount, 1), 100L);
    }

    public void setupWindow() {
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdge.enable(this);
        // Only API 30 exactly gets this extra window flag.
        if (sdk == 30) {
            getWindow().addFlags(67108864);
        }
        getWindow().setNavigationBarContrastEnforced(false);
        getWindow().setNavigationBarColor(getResources().getColor(2131034967, null));
        Window window = getWindow();
        // binding is already set here because BaseActivity.onCreate calls initView only after
        // assigning it.
        ViewBinding viewBinding = this.binding;
        v_2.o(viewBinding);
        View view = viewBinding.getRoot();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(view);
        InsetsController controller;
        // API 30 and later wrap the platform's window insets controller, and older versions use
        // the legacy controller. Either way both bars are then set to the light appearance.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 insetsController = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
            controller = insetsController;
            insetsController.window = window;
        } else {
            controller = new InsetsControllerLegacy(window, keyboardController);
        }

        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);
        View rootView = getRootView();
        DispatchCallback callback = new DispatchCallback(this, 0);
        // After EdgeToEdge.enable, content draws behind the system bars, so the insets reaching
        // the root view are handed to DispatchCallback variant 0.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, callback);
    }
}
