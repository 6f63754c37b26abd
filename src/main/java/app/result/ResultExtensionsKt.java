/*
 * Moves work between threads and turns a Retrofit call into a DataResult. Background blocks go to
 * one shared cached thread pool. UI blocks go through Activity.runOnUiThread or View.post, and are
 * skipped when the activity is finishing or destroyed or the fragment has no activity.
 * toDataResult runs the call synchronously and maps every outcome, thrown exceptions included, to
 * a DataResult. The unwrap helpers then return its data and queue any error message as a toast on
 * the UI thread.
 */
package app.result;

import S2.v_2;

import retrofit2.Call;
import retrofit2.Response;

import app.account.login.UserSession;

import recycler.BaseViewHolder;

import com.therouter.TheRouter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pluto.plugins.logger.PlutoLog;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import zone.xinzhi.app.base.network.BaseResponse;

public abstract class ResultExtensionsKt {
    /**
     * This cached pool starts threads as needed and reuses idle ones, with no upper bound, so
     * every runOnIo call gets a thread without waiting in a queue.
     */
    public static final ExecutorService executor;

    static {
        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        executor = cachedThreadPool;
    }

    public static final void postToHandler(BaseViewHolder baseViewHolder, Function0 block) {
        v_2.r(baseViewHolder, "<this>");
        // block runs later from the item view's message queue, not inside this call.
        baseViewHolder.itemView.post(new BlockRunnable(block, 0));
    }

    public static final void runOnActivity(Activity activity, Function0 block) {
        v_2.r(activity, "<this>");
        v_2.r(block, "block");
        // A finishing or destroyed activity gets nothing posted, so block is dropped instead of
        // touching a dead UI.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new BlockRunnable(block, 2));
    }

    public static final void runOnFragmentActivity(Fragment fragment, Function0 block) {
        v_2.r(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            runOnActivity(activity, block);
        }
    }

    public static final DataResult failure(String str) {
        return new DataResult(null, str);
    }

    public static final void runOnIo(Function0 block) {
        executor.execute(new BlockRunnable(block, 1));
    }

    public static final DataResult toDataResult(Call call) {
        DataResult failure;
        v_2.r(call, "<this>");
        try {
            // execute runs the request synchronously on the calling thread, so call this from a
            // background thread, for example through runOnIo.
            Response execute = call.execute();
            // A non-successful response returns a failure with the HTTP code appended.
            if (!execute.isSuccessful()) {
                PlutoLog.Companion companion = PlutoLog.Companion;
                String.valueOf(execute);
                companion.getClass();
                return failure("网络错误:" + execute.code());
            }
            // A body of another type throws ClassCastException here, and the catch below turns it
            // into the generic failure.
            BaseResponse baseResponse = (BaseResponse) execute.body();
            if (baseResponse == null) {
                return failure("服务器返回空");
            }
            if (!baseResponse.getSuccess()) {
                // Codes other than 3334 and 3335 return the server's message, or a fixed fallback
                // when it is null.
                if (baseResponse.getCode() != 3335 && baseResponse.getCode() != 3334) {
                    PlutoLog.Companion companion2 = PlutoLog.Companion;
                    baseResponse.getMsg();
                    companion2.getClass();
                    String msg = baseResponse.getMsg();
                    if (msg == null) {
                        msg = "服务器返回错误";
                    }
                    failure = failure(msg);
                    return failure;
                }
                // These codes clear the user info and open the login route.
                UserSession.clearUserInfo();
                LinkedList linkedList = TheRouter.getParserList();
                TheRouter.build("nl://login").navigation();
                String msg2 = baseResponse.getMsg();
                if (msg2 == null) {
                    msg2 = "请重新登录";
                }
                failure = failure(msg2);
                return failure;
            }
            // Only this branch returns a result with data; a successful response whose data is
            // null still becomes a failure.
            if (baseResponse.getData() != null) {
                return new DataResult(baseResponse.getData(), null);
            }
            String msg3 = baseResponse.getMsg();
            return failure(msg3 != null ? msg3 : "服务器返回数据空");
        } catch (Exception e) {
            v_2.k0(call, e);
            return failure("其他网络异常");
        }
    }

    public static final Object unwrapOnActivity(DataResult dataResult, Activity activity) {
        v_2.r(dataResult, "<this>");
        // With no activity nothing is shown, and null is returned even when data was present.
        if (activity == null) {
            return null;
        }
        // Data is returned even when an error is also set; the toast is shown later on the UI
        // thread.
        if (dataResult.error != null) {
            activity.runOnUiThread(new ResultUnwrapRunnable(dataResult, 1));
        }
        return dataResult.data;
    }

    public static final Object unwrapOnView(DataResult dataResult, View view) {
        if (view == null) {
            return null;
        }
        if (dataResult.error != null) {
            view.post(new ResultUnwrapRunnable(dataResult, 0));
        }
        return dataResult.data;
    }

    // The same helpers under the names several callers use.

    public static final void runOnUi(Fragment fragment, Function0 block) {
        runOnFragmentActivity(fragment, block);
    }

    public static final void runOnFragment(Fragment fragment, Function0 block) {
        runOnFragmentActivity(fragment, block);
    }

    public static final void runOnActivityUi(Activity activity, Function0 block) {
        runOnActivity(activity, block);
    }

    public static final void runInBackground(Function0 block) {
        runOnIo(block);
    }

    public static final DataResult toResult(Call call) {
        return toDataResult(call);
    }
}
