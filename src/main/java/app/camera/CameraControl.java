package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera controls: the capture-result listeners of the repeating request and the session config
 * they feed.
 */
public final class CameraControl {
    public final MeteringControl meteringControl = new MeteringControl();
    public final List<CaptureResultListener> captureResultListeners = new ArrayList<>();
    public long sessionUpdateId;

    public void addCaptureResultListener(CaptureResultListener listener) {
        synchronized (captureResultListeners) {
            captureResultListeners.add(listener);
        }
    }

    /** Passes result to every listener, dropping those that are done. */
    public void onCaptureResult(TotalCaptureResult result) {
        synchronized (captureResultListeners) {
            captureResultListeners.removeIf(listener -> listener.onCaptureResult(result));
        }
    }

    /** Marks the session config changed; later results carry the new update id. */
    public void updateSessionConfig() {
        sessionUpdateId++;
    }
}
