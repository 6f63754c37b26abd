// Stand-in for com.king.camera.scan.a_2, the minified scan-result holder of the camera scan library (not served by the registry): only the members this app calls.
package com.king.camera.scan;

/**
 * One analysis result handed to the scan callback. {@code a} is the decoded value (the barcode
 * analyzers put a {@code decode.DecodeResult} there); width and height describe the analysed frame.
 */
public class a_2 {
    public final Object a;
    public final int width;
    public final int height;

    public a_2(Object result) {
        this(result, 0, 0);
    }

    public a_2(Object result, int width, int height) {
        this.a = result;
        this.width = width;
        this.height = height;
    }

    public Object getResult() {
        return a;
    }
}
