/*
 * Function that shows a String as a toast through ToastHelper. The two shared instances differ
 * only in kind, and both kinds show the message the same way.
 */
package app.note.detail;

import kotlin.Unit;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function1;

import stdlib.KotlinUtils;

import app.ui.ToastHelper;

public final class TextActions extends LambdaBase implements Function1 {
    /**
     * defaultInstance handles reset failures in ReadProgressBinder, and textInstance handles
     * detail load failures in NoteInfoBinder.
     */
    public static final TextActions defaultInstance = new TextActions(1);
    public static final TextActions textInstance = new TextActions(0);
    public final int kind;

    public TextActions(int i) {
        super(1);
        this.kind = i;
    }

    public final void showMessage(String message) {
        switch (this.kind) {
            case 0:
                KotlinUtils.checkNotNullParameter(message, "it");
                ToastHelper.INSTANCE.showToastWithIcon(-1, message, -1);
                return;
            default:
                KotlinUtils.checkNotNullParameter(message, "it");
                ToastHelper.INSTANCE.showToastWithIcon(-1, message, -1);
                return;
        }
    }

    @Override // functions.Action1
    public final Object invoke(Object obj) {
        // The argument is cast to String, so a non-String value throws ClassCastException.
        showMessage((String) obj);
        return Unit.INSTANCE;
    }
}
