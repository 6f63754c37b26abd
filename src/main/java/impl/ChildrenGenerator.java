package impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A use case's session: its output surfaces, the surfaces of its capture config and the
 * listeners told when an output fails.
 */
public final class ChildrenGenerator {
    public final List outputs = new ArrayList();
    public final CaptureOutputs captureConfig = new CaptureOutputs();
    public final List errorListeners = new ArrayList();

    public List getOutputs() {
        return Collections.unmodifiableList(outputs);
    }

    /** The surfaces a capture request targets. */
    public static final class CaptureOutputs {
        public final List outputs = new ArrayList();
    }
}
