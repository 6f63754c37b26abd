// Stand-in for reader.CodeReader, the multi-format barcode reader under the name the app's minified code gives it (not served by the registry): only the members this app calls.
package reader;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import java.util.Map;

/** A ZXing reader that tries every format the hints allow (ZXing's multi-format reader). */
public final class CodeReader implements Reader {
    private final MultiFormatReader delegate = new MultiFormatReader();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException {
        return delegate.decode(image);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        return delegate.decode(image, hints);
    }

    @Override
    public void reset() {
        delegate.reset();
    }
}
