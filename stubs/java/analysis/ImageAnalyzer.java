// Stand-in for analysis.ImageAnalyzer, the scanner library's frame analyzer base under the name the app's minified code gives it (not served by the registry): only the members this app calls.
package analysis;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.king.camera.scan.a_2;
import com.king.camera.scan.d_2;

import decode.DecodeResult;

import java.nio.ByteBuffer;

/**
 * Turns a camera frame (its Y plane) or a bitmap into a grey-scale luminance array and hands it to
 * {@link #decode}; a found code comes back wrapped in a scan result.
 */
public abstract class ImageAnalyzer implements d_2.Analyzer {

    /** Decodes a row-major luminance array of width x height, or returns null. */
    public abstract DecodeResult decode(byte[] luminance, int width, int height);

    @Override
    public a_2 analyze(ImageProxy image) {
        if (image.getPlanes().length == 0) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int rowStart = y * rowStride;
            for (int x = 0; x < width; x++) {
                int index = rowStart + x * pixelStride;
                if (index < buffer.limit()) {
                    luminance[y * width + x] = buffer.get(index);
                }
            }
        }
        DecodeResult result = decode(luminance, width, height);
        return result == null ? null : new a_2(result, width, height);
    }

    @Override
    public a_2 analyze(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            int alpha = (color >>> 24);
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            // Transparent pixels count as white paper.
            luminance[i] = (byte) ((grey * alpha + 255 * (255 - alpha)) / 255);
        }
        DecodeResult result = decode(luminance, width, height);
        return result == null ? null : new a_2(result, width, height);
    }
}
