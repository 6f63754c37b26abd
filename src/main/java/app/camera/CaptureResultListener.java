package app.camera;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Sees each capture result of the repeating request; returning true removes the listener.
 */
public interface CaptureResultListener {
    boolean onCaptureResult(TotalCaptureResult result);
}
