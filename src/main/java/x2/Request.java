package x2;

import java.util.List;

/**
 * A capture request: its target surfaces and template.
 */
public final class Request {
    public final List surfaces;
    public final int templateType;

    public Request(List surfaces, int templateType) {
        this.surfaces = surfaces;
        this.templateType = templateType;
    }
}
