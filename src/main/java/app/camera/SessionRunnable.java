/*
 * Runs one of two deferred CameraControl actions, chosen by id: id 0 registers the metering
 * control's capture result listener, and any other id updates the session configuration.
 */
package app.camera;

public final class SessionRunnable implements Runnable {
    public final int id;
    public final CameraControl control;

    public SessionRunnable(CameraControl control, int id) {
        this.id = id;
        this.control = control;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                CameraControl this$0 = this.control;
                this$0.addCaptureResultListener(this$0.meteringControl.captureResultListener);
                return;
            default:
                CameraControl this$02 = this.control;
                this$02.updateSessionConfig();
                return;
        }
    }
}
