package app.action;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * A button of DialogHelper's confirm dialog: kind 1 the negative button, kind 2 the positive one.
 * Either hands the dialog to its action.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function1 action;
    public final int kind;

    public DialogClickListener(Function1 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke(dialog);
    }
}
