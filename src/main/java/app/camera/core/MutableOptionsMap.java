/*
 * OptionsMap backed by an Android ArrayMap; create supplies a fresh empty map each call.
 */
package app.camera.core;

import android.util.ArrayMap;

public final class MutableOptionsMap extends OptionsMap {
    public MutableOptionsMap(ArrayMap arrayMap) {
        super(arrayMap);
    }

    public static MutableOptionsMap create() {
        return new MutableOptionsMap(new ArrayMap<>());
    }
}
