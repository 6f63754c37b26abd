package support;

import androidx.lifecycle.LiveData;

import app.network.Result;

import core.CoreKt;

import coroutine.context.ContextElement;
import coroutine.context.ContextFolder;
import coroutine.context.CoroutineContextElementBase;
import coroutine.context.CoroutineKey;
import coroutine.context.EmptyContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import zone.xinzhi.app.base.network.BaseResponse;

/**
 * Kotlin runtime checks and lazy creation, turning a call into LiveData, and the default lookup,
 * removal and combining of a single-element coroutine context.
 */
public abstract class RuntimeHelpers {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> LiveData<Result> toLiveData(Call<BaseResponse<T>> call) {
        return CoreKt.asLiveData(call);
    }

    /**
     * The element itself when its key is key, else null.
     */
    public static ContextElement getElement(ContextElement element, CoroutineKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? element : null;
    }

    /**
     * Removing the element's own key leaves the empty context; any other key leaves it unchanged.
     */
    public static CoroutineContextElementBase minusElementKey(ContextElement element, CoroutineKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    /**
     * Adds each element of context to this one; an element with a key already present replaces it.
     */
    public static CoroutineContextElementBase plusContext(CoroutineContextElementBase base, CoroutineContextElementBase context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (context == EmptyContext.INSTANCE) {
            return base;
        }
        return (CoroutineContextElementBase) context.fold(base, ContextFolder.CONTEXT_FOLDER);
    }
}
