package core;

import impl.ChildrenGenerator;

/**
 * A use case bound to a camera, with the session it streams through.
 */
public abstract class CameraUseCase {
    public ChildrenGenerator session = new ChildrenGenerator();
}
