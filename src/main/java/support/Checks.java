package support;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.network.Result;

import core.CoreKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import zone.xinzhi.app.base.network.BaseResponse;

/**
 * Null and equality checks with the Kotlin runtime's messages, plus small shared helpers for
 * calls, logging, views and list adapters.
 */
public abstract class Checks {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <T> LiveData<Result> asLiveData(Call<BaseResponse<T>> call) {
        return CoreKt.asLiveData(call);
    }

    public static void log(Object receiver, String message) {
        CoreKt.logDebug(receiver, message);
    }

    public static void logException(Object receiver, Throwable error) {
        CoreKt.logError(receiver, error);
    }

    /**
     * Runs action with the view once it is attached to a window: at once when it already is,
     * otherwise on the first attach, after which the listener removes itself.
     */
    public static void attach(View view, Function1<? super View, Unit> action) {
        if (view.isAttachedToWindow()) {
            action.invoke(view);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                attached.removeOnAttachStateChangeListener(this);
                action.invoke(attached);
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
    }

    /**
     * Redraws the adapter's last row, which paged lists use for their load-state footer.
     */
    public static void notifyLastItemChanged(RecyclerView.Adapter<?> adapter) {
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    public static void notifyAdapterChanged(RecyclerView.Adapter<?> adapter) {
        notifyLastItemChanged(adapter);
    }
}
