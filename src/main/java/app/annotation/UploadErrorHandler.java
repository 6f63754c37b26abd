/*
 * Handles upload failures as a one-argument callback. It receives the exception and posts an
 * ErrorToastTask to the dialog's activity through runOnFragmentActivity, so the failure is
 * reported with the message captured at construction.
 */
package app.annotation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.result.ResultExtensionsKt;

import kotlin.jvm.internal.Lambda;

public final class UploadErrorHandler extends Lambda implements Function1 {
    /**
     * Mode 0 yields an ErrorToastTask with mode 0; any other value yields mode 1.
     */
    public final int mode;
    public final String message;
    public final CollectionEditDialog owner;

    public UploadErrorHandler(CollectionEditDialog collectionEditDialog, String message, int mode) {
        super(1);
        this.mode = mode;
        this.owner = collectionEditDialog;
        this.message = message;
    }

    @Override // functions.Function1
    public final Object invoke(Object value) {
        // The argument is cast to Exception, so a value of another type throws ClassCastException,
        // and a null fails the check in reportError.
        reportError((Exception) value);
        return Unit.INSTANCE;
    }

    public final void reportError(Exception exception) {
        int mode = this.mode;
        CollectionEditDialog collectionEditDialog = this.owner;
        String message = this.message;
        switch (mode) {
            case 0:
                // Throws before anything is posted if the exception is null.
                Intrinsics.checkNotNullParameter(exception, "it");
                ResultExtensionsKt.runOnFragmentActivity(collectionEditDialog, new ErrorToastTask(collectionEditDialog, exception, message, 0));
                return;
            default:
                Intrinsics.checkNotNullParameter(exception, "it");
                ResultExtensionsKt.runOnFragmentActivity(collectionEditDialog, new ErrorToastTask(collectionEditDialog, exception, message, 1));
                return;
        }
    }
}
