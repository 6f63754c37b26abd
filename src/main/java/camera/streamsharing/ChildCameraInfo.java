package camera.streamsharing;

import app.camera.CameraCallbacks;

import impl.CameraInfoBase;

/**
 * The parent camera's info as a child of the shared stream sees it.
 */
public final class ChildCameraInfo implements CameraInfoBase {
    public final CameraInfoBase parent;
    public final CameraCallbacks callbacks;

    public ChildCameraInfo(CameraInfoBase parent, CameraCallbacks callbacks) {
        this.parent = parent;
        this.callbacks = callbacks;
    }
}
