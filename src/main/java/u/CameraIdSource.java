package u;

/**
 * Identifies a camera.
 */
public interface CameraIdSource {
}
