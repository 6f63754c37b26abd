/*
 * Reports a failed collection creation by passing the stored message to
 * CollectionEditDialog.onCreateFailed. UploadErrorHandler builds this task and queues it through
 * runOnFragmentActivity.
 */
package app.annotation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ErrorToastTask extends Lambda implements Function0 {
    /**
     * Mode 0 and every other mode reach the same onCreateFailed call, so this value changes no
     * outcome here.
     */
    public final int mode;
    public final CollectionEditDialog owner;
    public final String message;

    /**
     * The exception argument is accepted but not stored; only the message reaches the dialog.
     */
    public ErrorToastTask(CollectionEditDialog collectionEditDialog, Exception exception, String message, int mode) {
        super(0);
        this.mode = mode;
        this.owner = collectionEditDialog;
        this.message = message;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String message = this.message;
        CollectionEditDialog collectionEditDialog = this.owner;
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        CollectionEditDialog.onCreateFailed(collectionEditDialog, message);
                        break;
                    default:
                        CollectionEditDialog.onCreateFailed(collectionEditDialog, message);
                        break;
                }
                // Returns Unit so the task fits the Function0 contract.
                return Unit.INSTANCE;
            default:
                switch (this.mode) {
                    case 0:
                        CollectionEditDialog.onCreateFailed(collectionEditDialog, message);
                        break;
                    default:
                        CollectionEditDialog.onCreateFailed(collectionEditDialog, message);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
