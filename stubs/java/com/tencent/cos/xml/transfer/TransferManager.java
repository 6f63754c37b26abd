// Stand-in for com.tencent.cos.xml.transfer.TransferManager (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

/** Starts uploads on a background thread; each returns its task at once, to which listeners are attached. */
public class TransferManager {
    private final CosXmlSimpleService service;
    private final TransferConfig config;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Uploads bytes held in memory as the object {@code key} of {@code bucket}. */
    public COSXMLUploadTask upload(String bucket, String key, byte[] data) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, key, data, null);
        task.start();
        return task;
    }

    /** Uploads the file at {@code srcPath}; a missing path fails the task. {@code uploadId} is ignored. */
    public COSXMLUploadTask upload(String bucket, String key, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, key, null, srcPath);
        task.start();
        return task;
    }
}
