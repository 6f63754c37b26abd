/*
 * Dialog button handler for a ContentListFragment that dismisses the dialog and starts a
 * BatchActionTask through ResultExtensionsKt.runOnIo. Unlike BeanDialogListener, it carries no
 * bean, so the task receives only the fragment and a mode. The listener's own mode does nothing
 * except choose that task mode.
 */
package app.content.ui;

import app.result.ResultExtensionsKt;

import android.content.DialogInterface;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ContentListFragment owner;

    public DialogOptionListener(ContentListFragment contentListFragment, int mode) {
        this.mode = mode;
        this.owner = contentListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog mode maps to a different BatchActionTask mode: 0 to 0, 1 to 2, any
        // other to 1. The dialog is dismissed before the background work starts.
        switch (this.mode) {
            case 0: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                ResultExtensionsKt.runOnIo(new BatchActionTask(this.owner, 0));
                break;
            }
            case 1: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                ResultExtensionsKt.runOnIo(new BatchActionTask(this.owner, 2));
                break;
            }
            default: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                ResultExtensionsKt.runOnIo(new BatchActionTask(this.owner, 1));
                break;
            }
        }
    }
}
