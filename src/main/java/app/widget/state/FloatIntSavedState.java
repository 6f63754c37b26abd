/*
 * Saves a float and an int for a view across state restoration. writeToParcel and the Parcel
 * constructor must handle the inherited state, the float and the int in the same order.
 */
package app.widget.state;

import android.os.Parcel;
import android.view.AbsSavedState;

public final class FloatIntSavedState extends AbsSavedState {
	public static final android.os.Parcelable.Creator<FloatIntSavedState> CREATOR = new androidx.activity.result.a_2(27);

	public float zoom;
	public int mode;

	public FloatIntSavedState(Parcel parcel) {
		super((android.os.Parcelable) parcel.readParcelable(FloatIntSavedState.class.getClassLoader()));
		this.zoom = parcel.readFloat();
		this.mode = parcel.readInt();
	}

	public FloatIntSavedState(FloatListSavedState superState) {
		super(superState);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeFloat(zoom);
		parcel.writeInt(mode);
	}
}
