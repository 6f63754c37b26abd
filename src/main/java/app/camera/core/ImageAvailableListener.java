/*
 * Callback notified with the ImageReaderProxy whose image became available.
 */
package app.camera.core;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderProxy imageReader);
}
