/*
 * Provides one shared single-argument callback per kind, 0 to 12, with the behaviour chosen by the
 * kind given to the constructor. Kinds 0 and 1 dismiss a dialog, and kind 5 disregards its Boolean
 * and shows a fixed toast. Kind 7 routes a Result to kind 5 on success and to kind 6 on failure,
 * and the remaining kinds treat the argument as a message string for showMessage. Instances hold
 * nothing but their kind, so the static ACTION_ fields are reused instead of new instances.
 */
package app.home.callback;

import android.content.DialogInterface;

import app.network.Result;
import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

public final class DialogActionLambda extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DialogInterface dlg = (DialogInterface) obj;
                S2.v_2.r(dlg, "it");
                dlg.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                DialogInterface dlg = (DialogInterface) obj;
                S2.v_2.r(dlg, "it");
                dlg.dismiss();
                return Unit.INSTANCE;
            }
            case 2:
                showMessage((String) obj);
                return Unit.INSTANCE;
            case 3:
                showMessage((String) obj);
                return Unit.INSTANCE;
            case 4:
                showMessage((String) obj);
                return Unit.INSTANCE;
            case 5: {
                ((Boolean) obj).getClass();
                ToastHelper.showToastDefaults(2131820887);
                return Unit.INSTANCE;
            }
            case 6:
                showMessage((String) obj);
                return Unit.INSTANCE;
            case 7: {
                Result result = (Result) obj;
                // Both outcome handlers are registered, and kind 6 shows the failure message as a
                // toast.
                result.handleSuccess(ACTION_5);
                result.handleFailure(ACTION_6);
                return Unit.INSTANCE;
            }
            case 8:
                showMessage((String) obj);
                return Unit.INSTANCE;
            case 9:
                showMessage((String) obj);
                return Unit.INSTANCE;
            case 10:
                showMessage((String) obj);
                return Unit.INSTANCE;
            case 11:
                showMessage((String) obj);
                return Unit.INSTANCE;
            default:
                showMessage((String) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kinds 3, 4, 6, 8 and 9 show the message text itself, and kind 11 shows a fixed resource
     * string instead. Kinds 2, 10 and the default (kind 12) show nothing, which keeps
     * IGNORE_FAILURE silent. Kinds 0, 1, 5 and 7 never reach this method from invoke.
     */
    public final void showMessage(String msg) {
        switch (kind) {
            case 2:
                S2.v_2.r(msg, "it");
                break;
            case 3: {
                S2.v_2.r(msg, "msg");
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showText(-1, msg, -1);
                break;
            }
            case 4: {
                S2.v_2.r(msg, "msg");
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showText(-1, msg, -1);
                break;
            }
            case 6: {
                S2.v_2.r(msg, "msg");
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showText(-1, msg, -1);
                break;
            }
            case 8: {
                S2.v_2.r(msg, "msg");
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showText(-1, msg, -1);
                break;
            }
            case 9: {
                S2.v_2.r(msg, "msg");
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showText(-1, msg, -1);
                break;
            }
            case 10:
                S2.v_2.r(msg, "it");
                break;
            case 11:
                S2.v_2.r(msg, "it");
                ToastHelper.showToastDefaults(2131820915);
                break;
            default:
                S2.v_2.r(msg, "it");
                break;
        }
    }

    public final int kind;

    public DialogActionLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Each kind has exactly one instance. ACTION_7 uses ACTION_5 and ACTION_6 when invoked, so
     * those two must stay defined.
     */
    public static final DialogActionLambda ACTION_0  = new DialogActionLambda(0);
    public static final DialogActionLambda ACTION_1  = new DialogActionLambda(1);
    public static final DialogActionLambda ACTION_2  = new DialogActionLambda(2);
    public static final DialogActionLambda ACTION_3  = new DialogActionLambda(3);
    public static final DialogActionLambda ACTION_4  = new DialogActionLambda(4);
    public static final DialogActionLambda ACTION_5  = new DialogActionLambda(5);
    public static final DialogActionLambda ACTION_6  = new DialogActionLambda(6);
    public static final DialogActionLambda ACTION_7  = new DialogActionLambda(7);
    public static final DialogActionLambda ACTION_8  = new DialogActionLambda(8);
    public static final DialogActionLambda ACTION_9  = new DialogActionLambda(9);
    public static final DialogActionLambda ACTION_10 = new DialogActionLambda(10);
    public static final DialogActionLambda ACTION_11 = new DialogActionLambda(11);
    public static final DialogActionLambda ACTION_12 = new DialogActionLambda(12);
    // The names the screens use: dismissing a dialog, and a failure shown or kept silent.
    public static final DialogActionLambda INSTANCE = ACTION_0;
    public static final DialogActionLambda DISMISS = ACTION_1;
    public static final DialogActionLambda IGNORE_FAILURE = ACTION_2;
    public static final DialogActionLambda SHOW_FAILURE = ACTION_4;
}
