/*
 * Lists the three stages of a font download and makes each stage parcelable by writing its
 * constant name as a string.
 */
package zone.xinzhi.app.model.font_config;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

@Keep
public enum DownloadState implements Parcelable {
  NotDownload,
  Downloading,
  Downloaded;

  /**
   * Read-only view of all constants in declaration order, returned by getEntries.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final Parcelable.Creator<DownloadState> CREATOR = new TypedParcelCreator(23);

  
  public static final EnumEntries getEntries() {
    return $ENTRIES;
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // Only the name is written, so renaming a constant changes the string that appears in the
    // parcel.
    parcel.writeString(name());
  }
}
