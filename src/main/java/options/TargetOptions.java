package options;

/**
 * Options naming the target of a use case (its name and class).
 */
public interface TargetOptions extends app.camera.core.ReadableConfig {
}
