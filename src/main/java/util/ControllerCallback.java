package util;

/**
 * Told when a bound output stops; kind tells what the controller is feeding.
 */
public final class ControllerCallback {
    public final OutputController controller;
    public final int kind;

    public ControllerCallback(OutputController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
