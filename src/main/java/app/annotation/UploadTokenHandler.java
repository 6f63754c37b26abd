/*
 * Runs as a two-argument callback after an upload finishes. It checks that the task result and the
 * token are non-null, then posts an UploadCompleteNotifier to the dialog's activity through
 * runOnFragmentActivity. That notifier receives the token and the path and file name fixed at
 * construction.
 */
package app.annotation;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.result.ResultExtensionsKt;

import kotlin.jvm.internal.Lambda;

import zone.xinzhi.app.model.cos.UploadTokenBean;

public final class UploadTokenHandler extends Lambda implements Function2 {
    public final String fileName;
    public final String path;
    public final CollectionEditDialog owner;

    public UploadTokenHandler(CollectionEditDialog collectionEditDialog, String path, String fileName) {
        super(2);
        this.owner = collectionEditDialog;
        this.path = path;
        this.fileName = fileName;
    }

    @Override // functions.Function2
    public final Object invoke(Object taskResult, Object tokenValue) {
        COSXMLUploadTask.COSXMLUploadTaskResult result = (COSXMLUploadTask.COSXMLUploadTaskResult) taskResult;
        final UploadTokenBean uploadTokenBean = (UploadTokenBean) tokenValue;
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(uploadTokenBean, "token");
        final CollectionEditDialog collectionEditDialog = this.owner;
        final String path = this.path;
        final String fileName = this.fileName;
        // The notifier reads the theme color only when it runs, after this post, and then passes
        // the save to runOnIo.
        ResultExtensionsKt.runOnFragmentActivity(collectionEditDialog, new UploadCompleteNotifier(collectionEditDialog, uploadTokenBean, path, fileName));
        return Unit.INSTANCE;
    }
}
