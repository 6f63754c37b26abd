package app.camera.core;

import F.ResolutionFactory;

/**
 * Option keys shared by the use case configs.
 */
public interface CameraOptionsKt {
    OptionKey RESOLUTION_SELECTOR_OPTION = new OptionKey("camerax.core.imageOutput.resolutionSelector", ResolutionFactory.class, null);
}
