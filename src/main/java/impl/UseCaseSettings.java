package impl;

/**
 * The options a use case is configured with.
 */
public interface UseCaseSettings extends app.camera.core.ReadableConfig {
}
