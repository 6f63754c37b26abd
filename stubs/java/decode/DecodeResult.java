// Stand-in for decode.DecodeResult, the barcode decode result (ZXing's Result) under the name the app's minified code gives it (not served by the registry): only the members this app calls.
package decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/** The decoded text of one barcode, with its format and, when decoded by ZXing, ZXing's result. */
public final class DecodeResult {
    public final String text;
    public final BarcodeFormat format;
    public final Result result;

    public DecodeResult(String text) {
        this(text, BarcodeFormat.QR_CODE, null);
    }

    public DecodeResult(Result result) {
        this(result.getText(), result.getBarcodeFormat(), result);
    }

    private DecodeResult(String text, BarcodeFormat format, Result result) {
        this.text = text;
        this.format = format;
        this.result = result;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
