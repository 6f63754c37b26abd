/*
 * Zero-argument callback that reports an avatar problem with a toast and returns Unit. The shared
 * instances first and second pick between its two messages by kind.
 */
package app.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import app.ui.ToastHelper;

public final class AvatarIdErrorLambda extends LambdaBase implements Function0 {
    public static final AvatarIdErrorLambda first = new AvatarIdErrorLambda(0);
    public static final AvatarIdErrorLambda second = new AvatarIdErrorLambda(1);
    public final int kind;

    public AvatarIdErrorLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override // functions.Action0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kind 0 shows a string resource through ToastHelper. Any other kind, including the second
        // instance, shows a fixed literal text.
        switch (this.kind) {
            case 0:
                ToastHelper.INSTANCE.showMessage(2131820941);
                break;
            default:
                ToastHelper.showText("头像无法生成Id");
                break;
        }
        return unit;
    }
}
