/*
 * Four phase constants; MotionStateApplier passes SETUP to MotionLayout.setState after applying
 * states.
 */
package app.motion.state;

public enum MotionPhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED;

    MotionPhase() {
    }
}
