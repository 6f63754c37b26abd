/*
 * Gives the four sort keys, each with a camel-case string exposed through getValue, and makes the
 * constants parcelable.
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
public enum SortBy implements Parcelable {
    UpdateTime("updateTime"),
    Count("count"),
    Position("position"),
    CreateTime("createTime");

    /**
     * Built once from values() in declaration order: UpdateTime, Count, Position, CreateTime.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<SortBy> CREATOR = new TypedParcelCreator(19);
    private final String value;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    SortBy(String value) {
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
