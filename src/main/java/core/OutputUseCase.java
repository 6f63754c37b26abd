package core;

/**
 * A use case whose session lists its own output surfaces.
 */
public abstract class OutputUseCase extends CameraUseCase {
}
