package app.home;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dispatch.DispatchTask;
import app.result.ResultExtensionsKt;
import checks.NullChecks;
import text.StringUtils;
import app.ui.ToastHelper;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainMenuItemClickListener owner;
    public final View dialogView;

    /**
     * Owner first gives kind 0, the cancel path, which only hides the keyboard and dismisses.
     */
    public InputDialogClickListener(MainMenuItemClickListener owner, View dialogView) {
        this.kind = 0;
        this.owner = owner;
        this.dialogView = dialogView;
    }

    /**
     * View first gives kind 1, the submit path.
     */
    public InputDialogClickListener(View dialogView, MainMenuItemClickListener owner) {
        this.kind = 1;
        this.dialogView = dialogView;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String string;
        CharSequence text;
        String trimmed;
        MainMenuItemClickListener listener = this.owner;
        View inflate = this.dialogView;
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter(listener, "this$0");
                ((InputMethodManager) listener.activity.getSystemService(InputMethodManager.class)).hideSoftInputFromWindow(((EditText) inflate.findViewById(2131231030)).getWindowToken(), 0);
                dialogInterface.dismiss();
                break;
            default:
                NullChecks.checkNotNullParameter(listener, "this$0");
                View input = inflate.findViewById(2131231030);
                NullChecks.checkNotNullExpressionValue(input, "findViewById(...)");
                ((InputMethodManager) listener.activity.getSystemService(InputMethodManager.class)).hideSoftInputFromWindow(input.getWindowToken(), 0);
                EditText editText = (EditText) inflate.findViewById(2131231030);
                // A null anywhere in the chain and a blank trimmed string end in the same warning.
                // For example, "   " trims to "" and warns.
                if (editText == null || (text = editText.getText()) == null || (string = text.toString()) == null || (trimmed = StringUtils.trim(string).toString()) == null || StringUtils.isBlank(trimmed)) {
                    ToastHelper.showWarning(2131820845);
                } else if (StringUtils.startsWith(trimmed, "https://", false) || StringUtils.startsWith(trimmed, "http://", false)) {
                    ToastHelper.INSTANCE.showMessage(2131820830);
                    ResultExtensionsKt.runOnIo(new DispatchTask(listener, 20, trimmed));
                } else {
                    ToastHelper.showWarning(2131820845);
                }
                // The dialog is dismissed on every submit outcome, rejected input included, so
                // retrying means reopening it.
                dialogInterface.dismiss();
                break;
        }
    }
}
