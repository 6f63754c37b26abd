package t4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The once-per-process task HomeActivity queues on the IO executor after its first resume. What it
 * did is not in the tree, and no job depends on it, so it runs and does nothing.
 */
public final class StartupTask implements Function0<Unit> {
    public static final StartupTask instance = new StartupTask();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
