package impl;

/**
 * The use case that shares one camera stream between its children.
 */
public interface StreamSharingSource {
}
