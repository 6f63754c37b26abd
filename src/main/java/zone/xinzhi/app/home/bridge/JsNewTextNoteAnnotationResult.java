/*
 * Immutable result holding a finished flag and a list of IdeaBean items. The constructor rejects a
 * null list and stores the given list itself, so later changes to that list show through getData.
 */
package zone.xinzhi.app.home.bridge;

import core.CoreKt;

import androidx.annotation.Keep;

import java.util.List;

import zone.xinzhi.app.home.data.edit.IdeaBean;

@Keep
public final class JsNewTextNoteAnnotationResult {
    private final boolean finished;
    private final List<IdeaBean> data;

    public JsNewTextNoteAnnotationResult(boolean finished, List<IdeaBean> data) {
        CoreKt.checkParameterNotNull(data, "data");
        this.finished = finished;
        this.data = data;
    }

    public final List<IdeaBean> getData() {
        return this.data;
    }

    public final boolean getFinished() {
        return this.finished;
    }
}
