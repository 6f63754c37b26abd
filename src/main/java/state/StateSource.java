package state;

/**
 * Where the camera's open/closed state can be observed.
 */
public interface StateSource {
}
