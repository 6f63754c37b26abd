package t4;

/** Process-wide: whether HomeActivity has queued its StartupTask yet. */
public final class StartupState {
    public static volatile boolean started;

    private StartupState() {
    }
}
