/*
 * Saves two positions, a list, a float and a flag for a view. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back in write order.
 */
package app.widget.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class FloatListSavedState extends View.BaseSavedState {
	public static final android.os.Parcelable.Creator<FloatListSavedState> CREATOR = new androidx.activity.result.a_2(26);

	public float positionX;
	public float positionY;
	public ArrayList selectedItems;
	public float zoom;
	public boolean expanded;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeFloat(positionX);
		parcel.writeFloat(positionY);
		parcel.writeList(selectedItems);
		parcel.writeFloat(zoom);
		// The flag travels as a one-element boolean array, so the reader must supply an array of
		// length one.
		parcel.writeBooleanArray(new boolean[]{expanded});
	}

	public FloatListSavedState(Parcel parcel) {
		super(parcel);
		positionX = parcel.readFloat();
		positionY = parcel.readFloat();
		selectedItems = new ArrayList();
		// List elements are restored with this class's class loader, and a null list is read back
		// as an empty one.
		parcel.readList(selectedItems, FloatListSavedState.class.getClassLoader());
		zoom = parcel.readFloat();
		boolean[] expandedArray = new boolean[1];
		parcel.readBooleanArray(expandedArray);
		expanded = expandedArray[0];
	}

	public FloatListSavedState(Parcelable superState) {
		super(superState);
	}
}
