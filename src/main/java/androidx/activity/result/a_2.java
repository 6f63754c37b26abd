/*
 * Rebuilds saved view states from a parcel and makes arrays of them, choosing the state type by
 * kind.
 */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget.state.FloatIntSavedState;
import app.widget.state.FloatListSavedState;

/**
 * Creator shared by saved view states; the kind picks the type (26 FloatListSavedState,
 * 27 FloatIntSavedState).
 */
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kind 26 gives FloatListSavedState; every other kind, not only 27, falls to
        // FloatIntSavedState.
        switch (kind) {
            case 26:
                return new FloatListSavedState(parcel);
            default:
                return new FloatIntSavedState(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must pick the same type as createFromParcel does for this kind, so the arrays hold what
        // the creator reads.
        switch (kind) {
            case 26:
                return new FloatListSavedState[size];
            default:
                return new FloatIntSavedState[size];
        }
    }
}
