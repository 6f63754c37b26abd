// Stand-in for com.tencent.cos.xml.transfer.COSXMLTask (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A transfer running on a background thread. Its outcome goes to the result listener once, on the
 * transfer's thread; a listener attached after the transfer ended gets the outcome at once, on the
 * attaching thread.
 */
public abstract class COSXMLTask {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "cos-transfer");
        thread.setDaemon(true);
        return thread;
    });

    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean finished;
    private boolean delivered;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        deliverIfReady();
    }

    void start() {
        EXECUTOR.execute(this::run);
    }

    /** Does the transfer and ends with {@link #succeed} or {@link #fail}. */
    abstract void run();

    void reportProgress(long complete, long target) {
        CosXmlProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    void succeed(CosXmlRequest request, CosXmlResult result) {
        synchronized (this) {
            this.request = request;
            this.result = result;
            finished = true;
        }
        deliverIfReady();
    }

    void fail(CosXmlRequest request, CosXmlClientException client, CosXmlServiceException service) {
        synchronized (this) {
            this.request = request;
            this.clientException = client;
            this.serviceException = service;
            finished = true;
        }
        deliverIfReady();
    }

    private void deliverIfReady() {
        CosXmlResultListener listener;
        synchronized (this) {
            if (!finished || delivered || resultListener == null) {
                return;
            }
            delivered = true;
            listener = resultListener;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
