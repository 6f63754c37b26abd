/*
 * Handles three rows of ReaderMenuDialog: the back button, open-in-browser and delete, each wired
 * in ReaderMenuDialog.onCreate with its own kind. Every branch reads its state from the menu
 * stored in this$0. Only the browser branch catches failures, and it turns them into a toast.
 */
package app.note.detail;

import checks.NullChecks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;

import app.home.callback.DismissDialogListener;
import app.ui.ToastHelper;

import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;

import dialog.ConfirmClickListener;

import zone.xinzhi.app.R;

/**
 * Click handler for ReaderMenuDialog. Kind 0 closes the menu and runs onDismissListener. Kind 1
 * opens originUrl with an ACTION_VIEW intent. Any other kind shows a confirmation dialog.
 */
public final class ReaderClickListener implements View.OnClickListener {
    /**
     * ReaderMenuDialog.onCreate passes 0 for btnBack, 1 for tvOpenInBrowser and 2 for tvDelete.
     */
    public final int kind;

    public final ReaderMenuDialog this$0;

    public ReaderClickListener(ReaderMenuDialog readerMenuDialog, int i2) {
        this.kind = i2;
        this.this$0 = readerMenuDialog;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        ReaderMenuDialog readerMenuDialog = this.this$0;
        switch (i2) {
            case 0:
                NullChecks.checkParam(readerMenuDialog, "this$0");
                // The cancel row closes the menu; the reader is told through onDismissListener.
                readerMenuDialog.dismiss();
                Function0 action0 = readerMenuDialog.onDismissListener;
                if (action0 != null) {
                    action0.invoke();
                    break;
                }
                break;
            case 1:
                NullChecks.checkParam(readerMenuDialog, "this$0");
                Object objN = null;
                // Any Throwable from startActivity, for example ActivityNotFoundException when no
                // app can view the URI, is caught and wrapped by createFailure rather than thrown.
                try {
                    readerMenuDialog.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(readerMenuDialog.originUrl)));
                    objN = Unit.INSTANCE;
                } catch (Throwable th) {
                    objN = ResultKt.createFailure(th);
                }
                // objN is Unit only when startActivity returned normally; a failure value falls
                // through to the toast.
                if (!(objN instanceof Unit)) {
                    ToastHelper.showToastDefaults(R.string.open_in_browser_failed);
                    break;
                }
                break;
            default:
                NullChecks.checkParam(readerMenuDialog, "this$0");
                // The theme, title, message and button labels are resource ids; the positive
                // button leaves the confirm action to ConfirmClickListener kind 2, which is given
                // the menu.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(readerMenuDialog.context, 2131886744);
                alertDialogBuilder.setTitle(2131820614);
                alertDialogBuilder.setMessage(2131820863);
                alertDialogBuilder.setNegativeButton(2131820595, new DismissDialogListener(1));
                alertDialogBuilder.setPositiveButton(2131820636, new ConfirmClickListener(readerMenuDialog, 2));
                alertDialogBuilder.show();
                break;
        }
    }
}
