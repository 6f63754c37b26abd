/*
 * Abstracts an image reader: taking images out, reading its size, format, capacity and surface,
 * and registering an availability listener run on a given executor.
 */
package app.camera.core;

import android.view.Surface;

import java.util.concurrent.Executor;

import androidx.camera.core.ImageProxy;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void clear();

    void close();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    int getWidth();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor exe);
}
