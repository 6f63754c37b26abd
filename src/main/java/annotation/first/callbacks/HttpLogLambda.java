/*
 * Shows a success toast with a Retrofit response's HTTP status message after a fixed text prefix.
 * The prefix is chosen by the index given at construction: 0, 1, 2, or any other value.
 */
package annotation.first.callbacks;

import retrofit2.Response;

import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;

public final class HttpLogLambda extends LambdaBase implements Function0 {
    public final int index;
    public final Response request;

    public HttpLogLambda(Response request, int index) {
        super(0);
        this.index = index;
        this.request = request;
    }

    public final void perform() {
        int i = this.index;
        // The response is kept whole, but only message() is read; the body and status code are not
        // used here.
        Response httpCallback = this.request;
        switch (i) {
            case 0:
                {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showSuccessText("ALF HTTP:" + httpCallback.message());
                    return;
                }
            case 1:
                {
                    ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                    ToastHelper.showSuccessText("a2lf doCopyContent:" + httpCallback.message());
                    return;
                }
            case 2:
                {
                    ToastHelper toastHelper3 = ToastHelper.INSTANCE;
                    ToastHelper.showSuccessText("A2LF HTTP:" + httpCallback.message());
                    return;
                }
            default:
                {
                    ToastHelper toastHelper4 = ToastHelper.INSTANCE;
                    ToastHelper.showSuccessText("HTTP:" + httpCallback.message());
                    return;
                }
        }
    }

    /**
     * Every index runs the same perform() and returns Unit.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
