package S2;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.network.Result;

import core.CoreKt;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import support.Checks;

import zone.xinzhi.app.base.network.BaseResponse;

/**
 * Short-named runtime helpers: the Kotlin null and equality checks, closing a stream after use,
 * turning a call into LiveData, logging, and redrawing a list's footer row.
 */
public abstract class v_2 {

    /** checkNotNull */
    public static void o(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    public static void q(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void r(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** areEqual */
    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void G0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Closes the stream after a use block; a failure while closing is added to cause as a
     * suppressed exception, or thrown when there was no cause.
     */
    public static void t(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Enqueues the call; the LiveData receives its Result. */
    public static <T> LiveData<Result> J0(Call<BaseResponse<T>> call) {
        return CoreKt.asLiveData(call);
    }

    /** Logs error under the receiver's class name. */
    public static void k0(Object receiver, Throwable error) {
        CoreKt.logError(receiver, error);
    }

    /** Debug log under the receiver's class name. */
    public static void l0(Object receiver, String message) {
        CoreKt.logDebug(receiver, message);
    }

    /** Info log under the receiver's class name. */
    public static void m0(Object receiver, String message) {
        Log.i(receiver.getClass().getSimpleName(), message);
    }

    /** Redraws the last row, the load-state footer of a paged list. */
    public static void p0(RecyclerView.Adapter<?> adapter) {
        Checks.notifyLastItemChanged(adapter);
    }
}
