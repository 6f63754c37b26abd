/*
 * Lists the supported font file formats, each paired with the lowercase extension that
 * XzFont.getPath appends to font file names. Parcelling writes only the constant's name, so the
 * extension is not carried in the parcel and comes from the constant itself.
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
public enum XzFontType implements Parcelable {
  Otf("otf"),
  Ttf("ttf");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final Parcelable.Creator<XzFontType> CREATOR = new TypedParcelCreator(25);
  /**
   * The extension has no leading dot; getPath inserts the dot itself.
   */
  private final String ext;


  public static final EnumEntries getEntries() {
    return $ENTRIES;
  }

  XzFontType(String ext) {
    this.ext = ext;
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  public final String getExt() {
    return this.ext;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(name());
  }
}
