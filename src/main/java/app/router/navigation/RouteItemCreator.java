/*
 * A Parcelable creator for RouteItem: it rebuilds an item through RouteItem's Parcel constructor
 * and allocates typed arrays of the requested size for Android's parcel machinery.
 */
package app.router.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.therouter.router.RouteItem;

import kotlin.jvm.internal.Intrinsics;

public final class RouteItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new RouteItem(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new RouteItem[size];
   }
}
