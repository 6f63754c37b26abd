package impl;

/**
 * The controls of a camera (zoom, focus, torch...).
 */
public interface CameraControlBase {
}
