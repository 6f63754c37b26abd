/*
 * Dialog button handler that dismisses the dialog and hands a ContentActionContinuation for one
 * ContentBean to ResultExtensionsKt.runOnIo. The listener's own mode only picks which continuation
 * mode runs, and the bean and fragment are passed through unchanged.
 */
package app.content.ui;

import app.result.ResultExtensionsKt;

import android.content.DialogInterface;

import zone.xinzhi.app.model.common.content.ContentBean;

public final class BeanDialogListener implements DialogInterface.OnClickListener {
    public final ContentBean bean;
    public final int mode;
    public final ContentListFragment owner;

    public BeanDialogListener(ContentListFragment contentListFragment, ContentBean contentBean, int mode) {
        this.mode = mode;
        this.owner = contentListFragment;
        this.bean = contentBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog mode is remapped: 0 starts continuation mode 1 (deleteNotes), 1 starts mode 2
        // (cancelArchive), and any other value starts mode 0 (archiveNotes). Each branch dismisses
        // the dialog before starting the work.
        switch (this.mode) {
            case 0: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                ResultExtensionsKt.runOnIo(new ContentActionContinuation(this.owner, this.bean, 1));
                break;
            }
            case 1: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                ResultExtensionsKt.runOnIo(new ContentActionContinuation(this.owner, this.bean, 2));
                break;
            }
            default: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                ResultExtensionsKt.runOnIo(new ContentActionContinuation(this.owner, this.bean, 0));
                break;
            }
        }
    }
}
