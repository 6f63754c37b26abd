/*
 * Routes the result of a storage transfer to the upload task's callbacks. A failure prints any
 * stack traces, then reports the client exception first, else the service exception, else a
 * generic Exception. A success passes the result, cast to an upload task result, together with the
 * token used.
 */
package app.upload;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import p4.UploadTask;

import zone.xinzhi.app.model.cos.UploadTokenBean;

// 上传结果监听器，用于处理上传成功或失败的回调
public final class UploadResultListener implements CosXmlResultListener {
    // 上传任务相关配置
    public final UploadTask context;
    /**
     * Returned with each success so the caller can see the token and path the upload used.
     */
    public final UploadTokenBean token;

    @Override public final void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        // A null request throws here before any error is reported.
        Intrinsics.checkNotNullParameter(request, "request");
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.printStackTrace();
        }
        
        // When both exceptions are present only the client one reaches onError; both were printed
        // above.
        context.onError.invoke(clientException == null ? (serviceException == null ? new Exception("未知的对象存储错误") : serviceException) : clientException);
    }

    @Override public final void onSuccess(CosXmlRequest request, CosXmlResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        
        // A result that is not an upload task result throws ClassCastException here.
        context.onSuccess.invoke((COSXMLUploadTask.COSXMLUploadTaskResult) result, token);
    }


    /**
     * @param context 上传任务包含的信息
     * @param token 上传该图片的 Token
     */
    public UploadResultListener(UploadTask context, UploadTokenBean token) {
        this.context = context;
        this.token = token;
    }
}
