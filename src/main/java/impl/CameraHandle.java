/*
 * Declares a camera that use cases are attached to and detached from in lists, then activated,
 * deactivated or resumed one at a time; it exposes controls, readable info and a state source.
 */
package impl;

import java.util.ArrayList;

import core.CameraUseCase;
import state.StateSource;

/**
 * A camera the use cases attach to and stream from.
 */
public interface CameraHandle {
    void attachUseCases(ArrayList useCases);

    void detachUseCases(ArrayList useCases);

    boolean isEnabled();

    CameraControlBase getCameraControl();

    StateSource getStateSource();

    CameraInfoBase getCameraInfo();

    void activateUseCase(CameraUseCase useCase);

    void deactivateUseCase(CameraUseCase useCase);

    void resumeUseCase(CameraUseCase useCase);
}
