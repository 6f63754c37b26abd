/*
 * Gives the two sort directions, each carrying a lowercase string exposed through getValue, and
 * makes the constants parcelable.
 */
package zone.xinzhi.app.model.common;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

@Keep
public enum Sort implements Parcelable {
    Desc("desc"),
    Asc("asc");

    /**
     * Built once from values() in declaration order, so Desc comes before Asc.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<Sort> CREATOR = new TypedParcelCreator(18);
    private final String value;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    Sort(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }
}
