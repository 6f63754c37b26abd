// Stand-in for com.tencent.cos.xml.exception.CosXmlServiceException (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.exception;

/** The storage server refused an upload; carries its HTTP status code and response body. */
public class CosXmlServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    public final int statusCode;
    public final String responseBody;

    public CosXmlServiceException(int statusCode, String message, String responseBody) {
        super(message);
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
