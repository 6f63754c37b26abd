package app.camera.core;

/**
 * Told when the camera control's capture requests or session config change.
 */
public interface ControlListener {
    void onCameraControlUpdateSessionConfig();

    void onCameraControlCaptureRequests(java.util.List captureConfigs);
}
