package coroutine.context;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import java.util.List;

import app.net.api.CollectionApi;

import retrofit2.Call;

import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.common.content.ContentBean;

/**
 * Helpers the screens share: dp sizes, a short vibration, status bar set-up, the first page of
 * the collection list, and what a note handler does by default after a note is edited.
 */
public final class AtomicHelper {
    private AtomicHelper() {
    }

    /**
     * dp in pixels at the density of context's display, e.g. 56 dp is 168 px at density 3.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(View view, int dp) {
        return dpToPx(view.getContext(), dp);
    }

    /**
     * One buzz of the given length, as touch feedback.
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Lets the window paint its own status bar below the content instead of drawing behind it, so
     * that a colour set on the bar afterwards shows.
     */
    public static void setupStatusBar(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, true);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Paints the status bar with the colour resource colorRes.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setupStatusBar(activity);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * A page of the collection list in the server's default order.
     */
    public static Call fetchPage(CollectionApi api, int pageIndex, int pageSize) {
        return api.listCollections(pageIndex, pageSize, null, null, null);
    }

    /**
     * What a note handler does by default when the note editor hands back the cards of a note
     * made for a page script: nothing. The reader, which has a page script, answers it itself.
     */
    public static void callJsClient(TextNoteParams params, List cardContent) {
    }

    /**
     * What a note handler does by default after a note has been edited: nothing. Lists that show
     * the note update their own row after calling it.
     */
    public static void onEditNoteSuccess(TextNoteParams params, ContentBean data) {
    }
}
