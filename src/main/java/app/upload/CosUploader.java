/*
 * Uploads an image to object storage in three steps. It first gets an upload token from the app
 * API for the task's format and category. It then builds a storage client whose credentials come
 * from that token. Finally it starts a transfer to the path the token names. The task's callbacks
 * receive every outcome: token failures and local errors go to onError directly, and transfer
 * progress and results go through the listener adapters attached at the end. The service config,
 * with region and HTTPS, is built once and shared by every call, while the client and transfer
 * manager are built anew each upload.
 */
package app.upload;

import app.callback.AppContextNotInitializedException;

import app.net.api.ImageUploadApi;

import app.result.DataResult;
import app.result.ResultExtensionsKt;

import kotlin.NoWhenBranchMatchedException;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.ByteArrayOutputStream;

import p4.ImageFormat;
import p4.UploadTask;

import views.ViewFinder;

import zone.xinzhi.app.model.cos.UploadTokenBean;

public abstract class CosUploader {
    public static final LazyValue serviceLazy;
    public static final CosXmlServiceConfig serviceConfig;

    public static void upload(UploadTask uploadTask) {
        final ImageUploadApi service = (ImageUploadApi) CosUploader.serviceLazy.getValue();
        final ImageFormat format = uploadTask.format;
        // format.value and category.value are what the server receives to issue a path and token
        // for this upload.
        final DataResult result = ResultExtensionsKt.toDataResult(service.getUploadToken(format.value, uploadTask.category.value));

        if (result.isFailure()) {
            String error = result.error;
            // When the server gives no error text, a fixed fallback message is reported.
            if (error == null) {
                error = "服务器获取 token 失败";
            }
            uploadTask.onError.invoke(new Exception(error));
            return;
        }
        Object data = result.data;
        // A success result with null data throws NullPointerException here instead of reaching the
        // cast.
        Intrinsics.checkNotNull(data);
        UploadTokenBean tokenBean = (UploadTokenBean) data;

        final Context context = ViewFinder.appContext;
        if (context == null) {
            // Throws rather than reporting through onError, so a missing app context reaches the
            // caller.
            throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
        }
        final TokenCredentialProvider credentialProvider = new TokenCredentialProvider();
        // Set before the service is built, because fetchNewCredentials reads this field whenever
        // credentials are needed.
        credentialProvider.token = tokenBean;
        final CosXmlSimpleService cosXmlService = new CosXmlSimpleService(context, serviceConfig, credentialProvider);

        final TransferConfig transferConfig = new TransferConfig.Builder().build();
        final TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        
        final Bitmap bitmap = uploadTask.bitmap;
        COSXMLTask cosTask;
        // 上传内存中的图片
        if (bitmap != null) {
            try {
                final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                final Bitmap.CompressFormat compressFormat;
                // Ordinal 0 maps to JPEG and 1 to PNG; any other ordinal throws inside the try and
                // is reported through onError.
                switch (format.ordinal()) {
                    case 0 : {
                        compressFormat = Bitmap.CompressFormat.JPEG;
                        break;
                    }
                    case 1 : {
                        compressFormat = Bitmap.CompressFormat.PNG;
                        break;
                    }
                    default : {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                // Quality 95 applies to JPEG; the Android PNG encoder ignores the quality value.
                bitmap.compress(compressFormat, 95, outputStream);
                outputStream.flush();
                final byte[] bytes = outputStream.toByteArray();
                outputStream.close();

                // The object key is the path from the token, so the server decides where the image
                // lands.
                cosTask = transferManager.upload("YOUR_COS_BUCKET", tokenBean.getPath(), bytes);
                Intrinsics.checkNotNullExpressionValue(cosTask, "upload(...)");
            } catch (Exception error) {
                uploadTask.onError.invoke(error);
                return;
            }
        }
        // 上传磁盘中的文件
        else {
            // With no bitmap, the transfer starts with the token path and null for both remaining
            // string arguments.
            cosTask = transferManager.upload("YOUR_COS_BUCKET", tokenBean.getPath(), (String) null, (String) null);
            Intrinsics.checkNotNullExpressionValue(cosTask, "upload(...)");
        }

        // A progress adapter is attached only when the task has a progress callback.
        cosTask.setCosXmlProgressListener(uploadTask.onProgress == null ? null : new ProgressListenerAdapter(uploadTask.onProgress));
        // The token travels with the result listener so onSuccess can report it with the result.
        cosTask.setCosXmlResultListener(new UploadResultListener(uploadTask, tokenBean));
    }


    static {
        serviceLazy = new LazyValue(CosServiceHolder.INSTANCE);
        // Region and HTTPS are fixed for all uploads through this class.
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion("ap-nanjing").isHttps(true).builder();
        Intrinsics.checkNotNullExpressionValue(config, "builder(...)");
        serviceConfig = config;
    }
}
