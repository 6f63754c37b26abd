package impl;

/**
 * What can be read about a camera (facing, sensor rotation, zoom and torch state...).
 */
public interface CameraInfoBase {
}
