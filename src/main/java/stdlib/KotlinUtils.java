/*
 * Static forwarders that let Java callers reach Kotlin's Intrinsics null and equality checks,
 * LazyKt.lazy, and CoreKt's call-to-LiveData adapter; each method only delegates and keeps no
 * state.
 */
package stdlib;

import androidx.lifecycle.LiveData;

import app.network.Result;

import core.CoreKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import zone.xinzhi.app.base.network.BaseResponse;

/**
 * Kotlin runtime checks and lazy creation, and turning a call into LiveData.
 */
public abstract class KotlinUtils {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws with paramName in the message when value is null.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * This comparison handles null: two nulls count as equal, and a single null counts as unequal,
     * without calling equals on null.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> LiveData<Result> asLiveData(Call<BaseResponse<T>> call) {
        return CoreKt.asLiveData(call);
    }
}
