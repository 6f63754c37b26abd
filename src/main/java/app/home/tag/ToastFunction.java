/*
 * Provides three shared one-argument functions that show a String as a toast. invoke casts its
 * argument and passes it to showMessage, which picks by kind: kinds 0 and 2 call showToastWithIcon
 * with -1 on both sides of the message, and kind 1 calls showSuccessText.
 */
package app.home.tag;

import kotlin.Unit;

import S2.v_2;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import app.ui.ToastHelper;

public final class ToastFunction extends LambdaBase implements Function1 {
    /**
     * These are the failure sinks in TagActionFunction.handleEvent: messageSink for kind 1,
     * textSink for kind 3 and fallbackSink for the default kinds.
     */
    public static final ToastFunction fallbackSink = new ToastFunction(2);
    public static final ToastFunction messageSink = new ToastFunction(0);
    public static final ToastFunction textSink = new ToastFunction(1);
    public final int kind;

    public ToastFunction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A payload that is not a String fails this cast with a ClassCastException.
                showMessage((String) obj);
                return unit;
            case 1:
                showMessage((String) obj);
                return unit;
            default:
                showMessage((String) obj);
                return unit;
        }
    }

    public final void showMessage(String msg) {
        switch (this.kind) {
            case 0:
                v_2.r(msg, "msg");
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showToastWithIcon(-1, msg, -1);
                return;
            case 1:
                v_2.r(msg, "it");
                ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                ToastHelper.showSuccessText(msg);
                return;
            default:
                v_2.r(msg, "msg");
                ToastHelper toastHelper3 = ToastHelper.INSTANCE;
                ToastHelper.showToastWithIcon(-1, msg, -1);
                return;
        }
    }
}
