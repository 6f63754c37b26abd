package app.camera;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Focus and metering state; its listener watches capture results while a metering action runs.
 */
public final class MeteringControl {
    public final CaptureResultListener captureResultListener = new CaptureResultListener() {
        @Override
        public boolean onCaptureResult(TotalCaptureResult result) {
            return false;
        }
    };
}
