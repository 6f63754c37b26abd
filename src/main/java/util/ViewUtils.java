package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.result.LoadMoreScrollListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reflect.internal.BooleanBox;

import zone.xinzhi.app.model.common.HomeTabBgType;
import zone.xinzhi.app.model.common.IdNameBean;
import zone.xinzhi.app.ui.tag.content.TagContentListActivity;

/**
 * Small view helpers shared by the screens: click binding, keyboard, list paging and layout
 * callbacks.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Clicks of one view closer together than this run the action once.
     */
    public static final long CLICK_INTERVAL_MS = 500L;

    /**
     * Runs action with the clicked view when view is clicked, skipping a click that comes within
     * CLICK_INTERVAL_MS of the last one it ran for, so a double tap acts once.
     */
    public static void setOnClick(View view, Function1<? super View, ?> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private boolean clicked;
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (clicked && now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                clicked = true;
                lastClick = now;
                action.invoke(v);
            }
        });
    }

    // The names below bind a click the same way, under the names the screens call it by.

    public static void setClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setOnClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void onClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void bindClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void bindClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setOnClickAction(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setClickAction(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void click(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    /**
     * Focuses view and opens the soft keyboard for it.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Calls loadMore once the list is scrolled to its last item, and not again until scrolling
     * has come to rest.
     */
    public static void addLoadMoreListener(RecyclerView recyclerView, Function0 loadMore) {
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(new BooleanBox(), loadMore));
    }

    /**
     * Runs action after view has been laid out: at once when it already is, otherwise on its next
     * layout pass.
     */
    public static void doOnLayout(View view, Function0<?> action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.invoke();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.invoke();
            }
        });
    }

    /**
     * A length in pixels expressed in dp of the screen's density.
     */
    public static float toDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * False for a field whose input type is none, the read-only kind a dropdown shows.
     */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Opens the list of one tag's content, drawn with the given background.
     */
    public static void openTag(Context context, String id, String name, HomeTabBgType bgType) {
        Intent intent = new Intent(context, TagContentListActivity.class);
        intent.putExtra("tag_bean", new IdNameBean(id, name));
        intent.putExtra("bg_type", bgType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A router debug line (RouteNavigateAction); written only while TheRouter runs in debug mode. */
    public static void log(String tag, String message, app.dispatch.LogLevel level) {
        if (com.therouter.TheRouter.isDebug()) {
            android.util.Log.d(tag, message);
        }
    }
}
