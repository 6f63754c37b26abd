package app.camera.core;

/**
 * Where a camera callback result came from (the request that produced it).
 */
public interface CallbackSource {
}
