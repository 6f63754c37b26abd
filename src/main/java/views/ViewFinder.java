package views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * View lookups for the binding classes, and the application context for code that has none.
 */
public final class ViewFinder {
    /**
     * Set by NewledgeApplication.onCreate before anything else runs; null until then, which the
     * readers report with AppContextNotInitializedException.
     */
    public static Context appContext;

    private ViewFinder() {
    }

    /**
     * The view with this id below rootView, not rootView itself, or null when the layout has none.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    // The names below are the same lookup, under the names the binding code calls it by.

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static Context contextOf(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    public static Resources resourcesOf(RecyclerView.ViewHolder holder) {
        return holder.itemView.getResources();
    }

    /**
     * Lays the window out edge to edge behind both system bars. The bars are transparent unless
     * barColor is given, which then paints both.
     */
    public static void configureWindow(Window window, Integer barColor) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        int color = barColor != null ? barColor : Color.TRANSPARENT;
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
