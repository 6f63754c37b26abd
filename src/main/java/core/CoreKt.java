package core;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.Failure;
import app.network.Result;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zone.xinzhi.app.base.network.BaseResponse;

/**
 * App-wide helpers: parameter checks, turning a server call into observable data, and logging
 * tagged with the caller's class name.
 */
public abstract class CoreKt {

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Enqueues the call and returns LiveData that receives one Result: the envelope's own
     * toResult() (which also handles an expired session), or a Failure when the body is empty or
     * the request fails. The value is posted, so observers get it on the main thread.
     */
    public static <T> LiveData<Result> asLiveData(Call<BaseResponse<T>> call) {
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                BaseResponse<T> body = response.body();
                if (body != null) {
                    liveData.postValue(body.toResult());
                } else if (response.isSuccessful()) {
                    liveData.postValue(new Failure("服务器返回空"));
                } else {
                    liveData.postValue(new Failure("网络错误:" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> call, Throwable error) {
                logError(call, error);
                liveData.postValue(new Failure("其他网络异常"));
            }
        });
        return liveData;
    }

    public static void logDebug(Object receiver, String message) {
        Log.d(receiver.getClass().getSimpleName(), message);
    }

    public static void logError(Object receiver, Throwable error) {
        Log.e(receiver.getClass().getSimpleName(), String.valueOf(error.getMessage()), error);
    }
}
