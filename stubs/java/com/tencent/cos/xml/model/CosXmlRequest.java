// Stand-in for com.tencent.cos.xml.model.CosXmlRequest (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.model;

/** One storage request: method, bucket, object key and target URL. */
public class CosXmlRequest {
    public final String method;
    public final String bucket;
    public final String key;
    public final String url;

    public CosXmlRequest(String method, String bucket, String key, String url) {
        this.method = method;
        this.bucket = bucket;
        this.key = key;
        this.url = url;
    }
}
