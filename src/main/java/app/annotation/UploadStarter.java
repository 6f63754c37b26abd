/*
 * Does the same hand-off as UploadCompleteNotifier but is created by UploadTokenCallback. On
 * invoke it takes the dialog's theme color at that moment and passes a CollectionSaveTask to
 * runOnIo with the path, file name, upload token and dialog.
 */
package app.annotation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.result.ResultExtensionsKt;

import kotlin.jvm.internal.Lambda;

import app.router.navigation.CollectionSaveTask;

import zone.xinzhi.app.model.cos.UploadTokenBean;

public final class UploadStarter extends Lambda implements Function0 {
    /**
     * fileName and path come from the callback that built this task and reach CollectionSaveTask
     * unchanged.
     */
    public final String fileName;
    public final String path;
    public final UploadTokenBean token;
    public final CollectionEditDialog owner;

    public UploadStarter(CollectionEditDialog collectionEditDialog, UploadTokenBean uploadTokenBean, String path, String fileName) {
        super(0);
        this.owner = collectionEditDialog;
        this.token = uploadTokenBean;
        this.path = path;
        this.fileName = fileName;
    }

    @Override // functions.Function0
    public final Object invoke() {
        CollectionEditDialog collectionEditDialog = this.owner;
        // Reading the color here, not at construction, means the latest color chosen in the dialog
        // is used.
        int themeColor = collectionEditDialog.themeColor;
        final UploadTokenBean uploadTokenBean = this.token;
        final String path = this.path;
        final String fileName = this.fileName;
        // Returns Unit right after handing the task to runOnIo.
        ResultExtensionsKt.runOnIo(new CollectionSaveTask(themeColor, path, fileName, uploadTokenBean, collectionEditDialog));
        return Unit.INSTANCE;
    }
}
