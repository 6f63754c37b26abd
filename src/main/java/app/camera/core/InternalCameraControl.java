package app.camera.core;

import android.graphics.Rect;

import com.google.common.util.concurrent.ListenableFuture;

import u.FocusAction;

/**
 * The camera controls a use case may drive: crop, focus, zoom, torch, flash mode and the
 * interop config.
 */
public interface InternalCameraControl {
    Rect getCropRect();

    void reset();

    ListenableFuture setFocus(FocusAction focus);

    void setConfig(CameraConfig config);

    void setListener(ControlListener listener);

    ListenableFuture setZoomRatio(float ratio);

    ListenableFuture enableTorch(boolean enabled);

    void setMode(int mode);

    CameraConfig getConfig();
}
