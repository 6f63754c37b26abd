/*
 * Sheet filter settings: hide the draft-box item or not, and ids to leave out (null leaves none
 * out).
 */
package app.collection.ui;

import java.util.ArrayList;
import java.util.List;

public final class CollectionOptions {
    public final List excludedIds;
    public final boolean hideDraftBox;

    public CollectionOptions(boolean hideDraftBox, ArrayList excludedIds) {
        this.hideDraftBox = hideDraftBox;
        this.excludedIds = excludedIds;
    }
}
