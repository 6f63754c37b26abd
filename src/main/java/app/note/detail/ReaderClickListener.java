package app.note.detail;

import checks.NullChecks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import alerts.AlertDialogBuilder;

import runtime.ResultUtils;
import runtime.UnitValue;

import alertcore.DialogParams;

import app.home.callback.DismissDialogListener;
import app.ui.ToastHelper;

import functions.Action0;

import extensions.ViewUtils;

import confirm.ConfirmClickListener;

import zone.xinzhi.app.R;

/**
 * Click handler for ReaderMenuDialog. Kind 0 runs onDismissListener. Kind 1 opens originUrl with
 * an ACTION_VIEW intent. Any other kind shows a confirmation dialog.
 */
public final class ReaderClickListener implements View.OnClickListener {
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
                Action0 action0 = readerMenuDialog.onDismissListener;
                if (action0 != null) {
                    action0.invoke();
                    break;
                }
                break;
            case 1:
                NullChecks.checkParam(readerMenuDialog, "this$0");
                Object objN = null;
                // startActivity throws when no activity can handle the URI. The failure is caught
                // and reported with a toast instead of propagating.
                try {
                    readerMenuDialog.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(readerMenuDialog.originUrl)));
                    objN = UnitValue.INSTANCE;
                } catch (Throwable th) {
                    objN = ViewUtils.createFailure(th);
                }
                if (ResultUtils.exceptionOrNull(objN) != null) {
                    ToastHelper.showToastDefaults(ToastHelper.INSTANCE, R.string.open_in_browser_failed, 0, 6);
                    break;
                }
                break;
            default:
                NullChecks.checkParam(readerMenuDialog, "this$0");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(readerMenuDialog.context, 2131886744);
                alertDialogBuilder.setTitle(2131820614);
                DialogParams alertParams = (DialogParams) alertDialogBuilder.params;
                alertParams.message = alertParams.context.getText(2131820863);
                alertDialogBuilder.setNegativeButton(2131820595, new DismissDialogListener(1));
                // Only the positive button reaches ConfirmClickListener, so nothing else happens
                // until the user confirms.
                alertDialogBuilder.setPositiveButton(2131820636, new ConfirmClickListener(readerMenuDialog, 2));
                alertDialogBuilder.show();
                break;
        }
    }
}
