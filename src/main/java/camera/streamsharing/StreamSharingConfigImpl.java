/*
 * Wraps an OptionsBundle as the settings of a stream-sharing use case; getConfig hands the same
 * bundle back.
 */
package camera.streamsharing;

import options.TargetOptions;

import java.util.List;

import app.camera.core.CameraConfig;
import app.camera.core.CameraOptionsKt;
import app.camera.core.OptionKey;
import app.camera.core.OptionsBundle;
import impl.UseCaseSettings;

public final class StreamSharingConfigImpl implements UseCaseSettings, CameraOptionsKt, TargetOptions {
    /**
     * Option key for a List value stored under the captureTypes id in the bundle.
     */
    public static final OptionKey CAPTURE_TYPES_OPTION = new OptionKey("camerax.core.streamSharing.captureTypes", List.class, null);
    public final OptionsBundle config;

    public StreamSharingConfigImpl(OptionsBundle optionsBundle) {
        this.config = optionsBundle;
    }

    @Override
    public final CameraConfig getConfig() {
        return this.config;
    }
}
