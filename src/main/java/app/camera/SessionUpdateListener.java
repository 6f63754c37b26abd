package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/**
 * Completes the completer with the first capture result whose request carries a session update
 * id at or past the awaited one.
 */
public final class SessionUpdateListener implements CaptureResultListener {
    public static final String TAG_SESSION_UPDATE_ID = "CameraControlSessionUpdateId";

    public final long sessionUpdateId;
    public final Completer completer;

    public SessionUpdateListener(long sessionUpdateId, Completer completer) {
        this.sessionUpdateId = sessionUpdateId;
        this.completer = completer;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        CaptureRequest request = result.getRequest();
        Object tag = request != null ? request.getTag() : null;
        if (tag instanceof Long && (Long) tag >= sessionUpdateId) {
            completer.set(null);
            return true;
        }
        return false;
    }
}
