/*
 * Holds a slider's start and end values in the view's saved state, written to the parcel after the
 * parent's data.
 */
package app.slider.ui;

import S2.v_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SliderState extends View.BaseSavedState {
   public static final SliderStateCreator CREATOR = new SliderStateCreator();
   public float endValue;
   public float startValue;

   public void writeToParcel(Parcel parcel, int flags) {
      v_2.r(parcel, "parcel");
      super.writeToParcel(parcel, flags);
      // The write order, start then end, must match the read order in SliderStateCreator, or the
      // two values are swapped on restore.
      parcel.writeFloat(this.startValue);
      parcel.writeFloat(this.endValue);
   }

   public SliderState(Parcel parcel) {
      super(parcel);
   }

   public SliderState(Parcelable superState) {
      super(superState);
   }
}
