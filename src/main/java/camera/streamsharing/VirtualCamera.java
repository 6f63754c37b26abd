/*
 * Camera handle that lets a fixed set of child use cases share one base camera. Control and state
 * requests are forwarded to the base camera, camera info is wrapped in a ChildCameraInfo, and
 * attaching or detaching use cases directly is refused. Each child has an on/off flag in
 * activeStates, starting off; activating starts streaming its single output through that child's
 * OutputController, deactivating closes the controller, and resuming resets it and restarts
 * streaming only for active children. All state changes must run on the main thread, since the
 * maps are plain HashMaps.
 */
package camera.streamsharing;

import util.ControllerCallback;
import util.OutputController;

import state.StateSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.core.util.Preconditions;

import app.camera.CameraCallbacks;

import core.CameraUseCase;
import core.OutputUseCase;
import core.StateCallback;

import impl.ClosedOutputException;
import impl.SequenceIterator;
import impl.ErrorListener;
import impl.ChildrenGenerator;
import impl.CameraInfoBase;
import impl.StreamSharingSource;
import impl.CameraControlBase;
import impl.CameraHandle;

import androidx.camera.core.impl.utils.Threads;

public final class VirtualCamera implements CameraHandle {
    /**
     * Use case to OutputController; activate, deactivate and resume require an entry for the use
     * case and throw NullPointerException without one.
     */
    public final HashMap useCaseControllers = new HashMap();
    /**
     * Holds a flag for every child and only for children, so activity calls for any other use case
     * fail at requireNonNull.
     */
    public final HashMap activeStates = new HashMap();
    public final StateCallback stateCallback = new StateCallback(this, 2);
    public final CameraHandle baseCamera;
    public final StreamSharingSource streamSharing;
    public final Set children;
    public final ChildCameraInfo cameraInfo;

    public VirtualCamera(CameraHandle cameraHandle, HashSet hashSet, StreamSharingSource sharingSource, CameraCallbacks cameraCallbacks) {
        this.baseCamera = cameraHandle;
        this.streamSharing = sharingSource;
        this.children = hashSet;
        // Camera info comes from the base camera's info plus the callbacks, wrapped once here.
        this.cameraInfo = new ChildCameraInfo(cameraHandle.getCameraInfo(), cameraCallbacks);
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            CameraUseCase useCase = (CameraUseCase) it.next();
            this.activeStates.put(useCase, Boolean.FALSE);
        }
    }

    public static SequenceIterator findSingleOutput(CameraUseCase useCase) {
        List list;
        if (useCase instanceof OutputUseCase) {
            list = useCase.session.getOutputs();
        } else {
            list = Collections.unmodifiableList(useCase.session.captureConfig.outputs);
        }
        // More than one output is rejected with IllegalArgumentException; none yields null, and
        // callers then skip streaming.
        Preconditions.checkArgument(list.size() <= 1);
        if (list.size() == 1) {
            return (SequenceIterator) list.get(0);
        }
        return null;
    }

    public static void startStream(OutputController controller, SequenceIterator sequenceIterator, ChildrenGenerator childrenGenerator) {
        controller.reset();
        try {
            Threads.checkMainThread();
            controller.ensureOpen();
            controller.connection.bind(sequenceIterator, new ControllerCallback(controller, 2));
        } catch (ClosedOutputException e) {
            Iterator it = childrenGenerator.errorListeners.iterator();
            while (it.hasNext()) {
                ((ErrorListener) it.next()).onError();
            }
        }
    }

    @Override
    public final void attachUseCases(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final CameraControlBase getCameraControl() {
        return this.baseCamera.getCameraControl();
    }

    @Override
    public final StateSource getStateSource() {
        return this.baseCamera.getStateSource();
    }

    @Override
    public final CameraInfoBase getCameraInfo() {
        return this.cameraInfo;
    }

    @Override
    public final void detachUseCases(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void activateUseCase(CameraUseCase useCase) {
        Threads.checkMainThread();
        HashMap hashMap = this.activeStates;
        Boolean bool = (Boolean) hashMap.get(useCase);
        Objects.requireNonNull(bool);
        // Repeated activation is a no-op; the flag is set before streaming starts.
        if (bool.booleanValue()) {
            return;
        }
        hashMap.put(useCase, Boolean.TRUE);
        SequenceIterator findSingleOutput = findSingleOutput(useCase);
        if (findSingleOutput != null) {
            OutputController controller = (OutputController) this.useCaseControllers.get(useCase);
            Objects.requireNonNull(controller);
            // Use cases without an output stay marked active but get no stream.
            startStream(controller, findSingleOutput, useCase.session);
        }
    }

    @Override
    public final void deactivateUseCase(CameraUseCase useCase) {
        Threads.checkMainThread();
        HashMap hashMap = this.activeStates;
        Boolean bool = (Boolean) hashMap.get(useCase);
        Objects.requireNonNull(bool);
        // Deactivating an inactive child does nothing.
        if (!bool.booleanValue()) {
            return;
        }
        hashMap.put(useCase, Boolean.FALSE);
        OutputController controller = (OutputController) this.useCaseControllers.get(useCase);
        Objects.requireNonNull(controller);
        Threads.checkMainThread();
        // ensureOpen runs before close, matching the order startStream uses before binding.
        controller.ensureOpen();
        controller.close();
    }

    @Override
    public final void resumeUseCase(CameraUseCase useCase) {
        Threads.checkMainThread();
        OutputController controller = (OutputController) this.useCaseControllers.get(useCase);
        Objects.requireNonNull(controller);
        // The controller is reset for every child, active or not; only active children with an
        // output are streamed again.
        controller.reset();
        Boolean bool = (Boolean) this.activeStates.get(useCase);
        Objects.requireNonNull(bool);
        if (!bool.booleanValue()) {
            return;
        }
        SequenceIterator findSingleOutput = findSingleOutput(useCase);
        if (findSingleOutput != null) {
            startStream(controller, findSingleOutput, useCase.session);
        }
    }
}
