/*
 * Rebuilds SliderState from a Parcel: the constructor reads the parent data first, then the two
 * floats are read in the order writeToParcel wrote them.
 */
package app.slider.ui;

import S2.v_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SliderStateCreator implements Parcelable.Creator {
   public Object createFromParcel(Parcel parcel) {
      v_2.r(parcel, "parcel");
      SliderState state = new SliderState(parcel);
      state.startValue = parcel.readFloat();
      state.endValue = parcel.readFloat();
      return state;
   }

   public Object[] newArray(int size) {
      return new SliderState[size];
   }
}
