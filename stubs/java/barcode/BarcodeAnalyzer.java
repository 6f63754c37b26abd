// Stand-in for barcode.BarcodeAnalyzer, the scanner library's ZXing-based analyzer under the name the app's minified code gives it (not served by the registry): only the members this app calls.
package barcode;

import analysis.ImageAnalyzer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.b_2;

import decode.DecodeResult;

import reader.CodeReader;

import java.util.Map;

/**
 * Decodes with ZXing using the settings in {@link b_2}: first the centred scan area, then (when
 * retries are on) the same area with the other binarizer and the whole frame, each also inverted
 * when inversion is on. {@code reader} is the ZXing reader to use; a multi-format one is created
 * when none is set ({@link CodeReader}).
 */
public class BarcodeAnalyzer extends ImageAnalyzer {
    public final b_2 config;
    public Reader reader;

    public BarcodeAnalyzer(b_2 config) {
        this.config = config == null ? new b_2() : config;
    }

    @Override
    public synchronized DecodeResult decode(byte[] luminance, int width, int height) {
        if (luminance == null || width <= 0 || height <= 0) {
            return null;
        }
        if (reader == null) {
            reader = new CodeReader();
        }
        Map<DecodeHintType, Object> hints = config.a;
        int[] area = scanArea(width, height);
        LuminanceSource areaSource = new PlanarYUVLuminanceSource(luminance, width, height,
                area[0], area[1], area[2], area[3], false);
        Result result = tryDecode(areaSource, hints, false);
        if (result == null && config.b) {
            result = tryDecode(areaSource, hints, true);
            if (result == null && (area[2] != width || area[3] != height)) {
                LuminanceSource whole = new PlanarYUVLuminanceSource(luminance, width, height,
                        0, 0, width, height, false);
                result = tryDecode(whole, hints, false);
                if (result == null) {
                    result = tryDecode(whole, hints, true);
                }
            }
        }
        return result == null ? null : new DecodeResult(result);
    }

    /** Left, top, width, height of the centred square scan area, clamped to the frame. */
    private int[] scanArea(int width, int height) {
        float ratio = config.d;
        if (ratio <= 0f || ratio >= 1f) {
            return new int[] {0, 0, width, height};
        }
        int side = (int) (Math.min(width, height) * ratio);
        int left = (width - side) / 2 + config.e;
        int top = (height - side) / 2 + config.f;
        left = Math.max(0, Math.min(left, width - side));
        top = Math.max(0, Math.min(top, height - side));
        return new int[] {left, top, side, side};
    }

    private Result tryDecode(LuminanceSource source, Map<DecodeHintType, Object> hints, boolean globalBinarizer) {
        Result result = decodeOnce(source, hints, globalBinarizer);
        if (result == null && config.c) {
            result = decodeOnce(source.invert(), hints, globalBinarizer);
        }
        return result;
    }

    private Result decodeOnce(LuminanceSource source, Map<DecodeHintType, Object> hints, boolean globalBinarizer) {
        BinaryBitmap bitmap = new BinaryBitmap(globalBinarizer
                ? new GlobalHistogramBinarizer(source) : new HybridBinarizer(source));
        try {
            return reader.decode(bitmap, hints);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
