// Stand-in for com.tencent.cos.xml.model.CosXmlResult (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.model;

/** The server's answer to a storage request. */
public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
