// Stand-in for com.tencent.cos.xml.exception.CosXmlClientException (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.exception;

/** An upload failed on this side: no data, no connection, or an I/O error. */
public class CosXmlClientException extends Exception {
    private static final long serialVersionUID = 1L;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
