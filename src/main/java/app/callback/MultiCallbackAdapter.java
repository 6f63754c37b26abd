/*
 * Routes asynchronous call outcomes and window insets dispatches through one object whose fixed
 * kind and target pick the behaviour. In the call callback role, kinds 0 to 2 finish a suspended
 * coroutine with a value or a failure, and other kinds pass a Result to a function. In the insets
 * listener role, each kind updates a different layout held in target, by caching insets,
 * requesting layout, changing drawing or forwarding insets to children, and then returns insets so
 * dispatch can continue. The kind numbers of the two roles are unrelated, so the target must have
 * the type that the chosen branch casts to, or a ClassCastException follows.
 */
package app.callback;

import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.network.Failure;
import app.network.Result;

import app.insets.BaseDialog;
import app.insets.EdgeToEdgeCallback;

import async.CancellableContinuation;
import async.CancellableContinuationImpl;

import compat.InsetsBuilder;

import coordinator.ChildLayoutParams;

import delegate.CompatDelegate;

import graphics.Insets;

import runtime.KotlinNullPointerException;

import snackbar.TransientBar;

import kotlin.ResultKt;

import view.walk.BuilderImpl;
import view.walk.InsetsImpl;
import view.walk.OnApplyWindowInsetsListener;
import view.walk.ViewInsetsApi;
import view.walk.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Objects;

import zone.xinzhi.app.base.network.BaseResponse;

/**
 * Call callback and window insets listener whose behaviour depends on {@code kind}.
 * Response kinds 0 to 2 resume a continuation (0 rejects a null body, 1 unwraps the body,
 * 2 passes the whole response); any other kind hands a {@link Result} to an {@link Action1}.
 */
public final class MultiCallbackAdapter implements Callback, OnApplyWindowInsetsListener {

    /**
     * Selects the branch in every method, and the same number means unrelated things across them:
     * 0 resumes a continuation on a response but adjusts a status guard on insets.
     */
    public final int kind;
    /**
     * This is a continuation, a Function1 or a view object, depending on kind and on which method
     * runs; it is cast again on every call with no check before the cast.
     */
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        int k = kind;
        Object tgt = target;
        switch (k) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Only a successful raw response counts as data; any other status resumes the
                // caller with an HttpException further down.
                if (response.raw.isSuccessful()) {
                    Object responseBody = response.body;
                    // Kind 0 turns a null body on success into an error because, as the message
                    // states, the declared body type is non-null.
                    if (responseBody == null) {
                        // The Invocation tag on the request supplies the service class and method
                        // names for the message; checkNotNull throws if the request carries no
                        // such tag.
                        Object tag = Invocation.class.cast(call.request().tags.get(Invocation.class));
                        Intrinsics.checkNotNull(tag);
                        Invocation it = (Invocation) tag;
                        KotlinNullPointerException exception = new KotlinNullPointerException("Response from " + it.service.getName() + "." + it.method.getName() + " was null but response body type was declared as non-null");
                        CancellableContinuation cont = (CancellableContinuation) tgt;
                        // createFailure wraps the exception, so resumeWith makes the suspended
                        // caller throw it instead of receiving a value.
                        Object failure = ResultKt.createFailure(exception);
                        ((CancellableContinuationImpl) cont).resumeWith(failure);
                    } else {
                        CancellableContinuation cont = (CancellableContinuation) tgt;
                        ((CancellableContinuationImpl) cont).resumeWith(responseBody);
                    }
                } else {
                    CancellableContinuation cont = (CancellableContinuation) tgt;
                    // A non-success status resumes the caller with an HttpException that carries
                    // the whole response.
                    Object failure = ResultKt.createFailure(new HttpException(response));
                    ((CancellableContinuationImpl) cont).resumeWith(failure);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Kind 1 differs from kind 0 only in passing a null success body through as the
                // value instead of failing.
                if (response.raw.isSuccessful()) {
                    CancellableContinuation cont = (CancellableContinuation) tgt;
                    Object responseBody = response.body;
                    ((CancellableContinuationImpl) cont).resumeWith(responseBody);
                } else {
                    CancellableContinuation cont = (CancellableContinuation) tgt;
                    Object failure = ResultKt.createFailure(new HttpException(response));
                    ((CancellableContinuationImpl) cont).resumeWith(failure);
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Kind 2 resumes with the Response itself whatever its status and leaves status
                // handling to the caller; for this kind, only onFailure produces an exception.
                CancellableContinuation cont = (CancellableContinuation) tgt;
                ((CancellableContinuationImpl) cont).resumeWith(response);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The body is cast to BaseResponse unchecked, so this kind suits only calls whose
                // body type is BaseResponse.
                BaseResponse baseResponse = (BaseResponse) response.body;
                Result webResult;
                // A null body or a null from toResult both fall back to a Failure with a fixed
                // message; for example, a success response with no body yields that Failure rather
                // than a crash.
                if (baseResponse == null || (webResult = baseResponse.toResult()) == null) {
                    webResult = new Failure("请求失败");
                }
                // The function is invoked once per response, with either the converted result or
                // the fallback.
                Function1 onResult = (Function1) tgt;
                onResult.invoke(webResult);
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        int k = kind;
        Object tgt = target;
        // Kinds 0 to 2 all fail the continuation with the original throwable, so the waiting
        // coroutine sees the transport error itself.
        switch (k) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                CancellableContinuation cont = (CancellableContinuation) tgt;
                Object failure = ResultKt.createFailure(t);
                ((CancellableContinuationImpl) cont).resumeWith(failure);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                CancellableContinuation cont = (CancellableContinuation) tgt;
                Object failure = ResultKt.createFailure(t);
                ((CancellableContinuationImpl) cont).resumeWith(failure);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                CancellableContinuation cont = (CancellableContinuation) tgt;
                Object failure = ResultKt.createFailure(t);
                ((CancellableContinuationImpl) cont).resumeWith(failure);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // The throwable is dropped here, and the function gets only a Failure with a fixed
                // message, the same type as the response fallback.
                Failure failure = new Failure("网络错误");
                Function1 onResult = (Function1) tgt;
                onResult.invoke(failure);
                break;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The impl of the incoming insets is kept because kind 1 tests it for consumption and kind
        // 3 consumes from it, even after the insets variable is reassigned.
        InsetsImpl platformInsetsObject = insets.impl;
        int k = kind;
        WindowInsetsCompat windowInsetsCompat = null;
        Object tgt = target;
        switch (k) {
            case 0: {
                // Kind 0 rebuilds the insets when updateStatusGuard returns a top that differs
                // from the system top inset, keeping the original left, right and bottom; for
                // example, a top of 63 with a returned 0 gives insets whose top is 0.
                int compatibleTopMargin = insets.getSystemWindowInsetTop();
                CompatDelegate helper = (CompatDelegate) tgt;
                int flexibleTopMargin = helper.updateStatusGuard(insets, null);
                if (compatibleTopMargin != flexibleTopMargin) {
                    int left = insets.getSystemWindowInsetLeft();
                    int right = insets.getSystemWindowInsetRight();
                    int bottom = insets.getSystemWindowInsetBottom();
                    InsetsBuilder metadataBuilder = new InsetsBuilder(insets);
                    Insets systemInsets = Insets.of(left, flexibleTopMargin, right, bottom);
                    BuilderImpl builderImpl_ = (BuilderImpl) metadataBuilder.impl;
                    builderImpl_.setSystemWindowInsets(systemInsets);
                    insets = metadataBuilder.build();
                }
                // The possibly rebuilt insets go through the view's platform onApplyWindowInsets,
                // and its result is taken only when it differs from what was passed in; a null
                // platform object skips this step.
                WindowInsets insetsObject_ = insets.toWindowInsets();
                if (insetsObject_ != null) {
                    WindowInsets originInsetsObject_ = insetsObject_;
                    WindowInsets otpInsetsObject_ = ViewInsetsApi.onApplyWindowInsets(v, originInsetsObject_);
                    if (!otpInsetsObject_.equals(originInsetsObject_)) {
                        insets = WindowInsetsCompat.toWindowInsetsCompat(v, otpInsetsObject_);
                    }
                }
                windowInsetsCompat = insets;
                break;
            }
            case 1: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) tgt;
                // Kind 1 does nothing, not even request a layout, when the insets equal the ones
                // last stored in g0.
                if (!Objects.equals(coordinatorLayout.g0, insets)) {
                    coordinatorLayout.g0 = insets;
                    boolean hasInsets = insets.getSystemWindowInsetTop() > 0;
                    // h0 records whether the top inset is positive.
                    coordinatorLayout.h0 = hasInsets;
                    // The layout is marked as not drawing only when there is no top inset and no
                    // background; otherwise it keeps drawing.
                    coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
                    // Children get insets only if the incoming insets were not consumed; each
                    // child that fits system windows and has a behavior may replace them, and the
                    // loop stops at the first consumed result, so the later children get nothing.
                    if (!platformInsetsObject.isConsumed()) {
                        for (int i = 0, childCount = coordinatorLayout.getChildCount(); i < childCount; i++) {
                            View child = coordinatorLayout.getChildAt(i);
                            ChildLayoutParams childLp = (ChildLayoutParams) child.getLayoutParams();
                            if (child.getFitsSystemWindows() && childLp.behavior != null) {
                                insets = childLp.behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
                                if (insets.impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Layout is requested on every change, even when no child was visited.
                    coordinatorLayout.requestLayout();
                }
                windowInsetsCompat = insets;
                break;
            }
            case 2: {
                AppBarLayout appBarLayout = (AppBarLayout) tgt;
                WindowInsetsCompat newInsets_ = null;
                // getClass is called only to fail at once when the target is null.
                appBarLayout.getClass();
                // Insets are stored only while the view fits system windows; otherwise null is
                // stored, which clears earlier insets.
                if (appBarLayout.getFitsSystemWindows()) {
                    newInsets_ = insets;
                }
                // A change to g triggers the drawing decision and a layout, and repeated identical
                // insets do nothing.
                if (!Objects.equals(appBarLayout.g, newInsets_)) {
                    appBarLayout.g = newInsets_;
                    // Drawing is enabled only when o0 is non-null and getTopInset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.o0 != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                // Kind 2 passes the insets on unchanged.
                windowInsetsCompat = insets;
                break;
            }
            case 3: {
                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) tgt;
                WindowInsetsCompat newInsets_ = null;
                toolbarLayout.getClass();
                if (toolbarLayout.getFitsSystemWindows()) {
                    newInsets_ = insets;
                }
                // Same change test as kind 2, but against t0 and with no drawing change.
                if (!Objects.equals(toolbarLayout.t0, newInsets_)) {
                    toolbarLayout.t0 = newInsets_;
                    toolbarLayout.requestLayout();
                }
                // Unlike the other kinds, kind 3 returns the insets with system window insets
                // consumed, so later dispatch sees them used up.
                windowInsetsCompat = platformInsetsObject.consumeSystemWindowInsets();
                break;
            }
            case 4: {
                BaseDialog baseDialog = (BaseDialog) tgt;
                // Kind 4 replaces the dialog's callback on every dispatch, removing the old one
                // from the behavior's N0 list first, so only the newest callback, built from these
                // insets, stays registered.
                EdgeToEdgeCallback oldCallback = baseDialog.insetsCallback;
                if (oldCallback != null) {
                    baseDialog.behavior.N0.remove(oldCallback);
                }
                baseDialog.insetsCallback = new EdgeToEdgeCallback(baseDialog.bottomSheet, insets);
                // The new callback gets the dialog window before it is registered.
                baseDialog.insetsCallback.setWindow(baseDialog.getWindow());
                BottomSheetBehavior behavior = baseDialog.behavior;
                EdgeToEdgeCallback bottomSheetCallback = baseDialog.insetsCallback;
                ArrayList arrayList = behavior.N0;
                // The contains check keeps the same callback from being added twice.
                if (!arrayList.contains(bottomSheetCallback)) {
                    arrayList.add(bottomSheetCallback);
                }
                windowInsetsCompat = insets;
                break;
            }
            default: {
                TransientBar sheetListener = (TransientBar) tgt;
                // The default kind copies only the bottom, left and right system insets into the
                // bar and recomputes its margins; the top inset is ignored.
                sheetListener.extraBottomInset = insets.getSystemWindowInsetBottom();
                sheetListener.extraLeftInset = insets.getSystemWindowInsetLeft();
                sheetListener.extraRightInset = insets.getSystemWindowInsetRight();
                sheetListener.updateMargins();
                windowInsetsCompat = insets;
                break;
            }
        }
        return windowInsetsCompat;
    }
}
