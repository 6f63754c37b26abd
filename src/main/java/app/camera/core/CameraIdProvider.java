/*
 * Immutable holder for an integer camera id, exposed as a CameraIdSource.
 */
package app.camera.core;

public final class CameraIdProvider implements u.CameraIdSource {
    public final int cameraId;

    public CameraIdProvider(int cameraId) {
        this.cameraId = cameraId;
    }
}
