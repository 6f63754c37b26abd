/*
 * Parcelable parameter holding a double sort value and a non-null tag id. Unlike the pin
 * parameter, both the constructor and writeToParcel put the number before the id string.
 */
package zone.xinzhi.app.model.tag;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreator;

@Keep
public final class TagSortParamBean implements Parcelable {
    public static final Parcelable.Creator<TagSortParamBean> CREATOR = new ParcelCreator(18);
    private final double sort;
    private final String tagId;

    public TagSortParamBean(double sort, String tagId) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.sort = sort;
        this.tagId = tagId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }


    public final double getSort() {
        return this.sort;
    }

    public final String getTagId() {
        return this.tagId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is sort and then tagId, and reading them in any other order would
        // misalign the parcel data.
        out.writeDouble(this.sort);
        out.writeString(this.tagId);
    }
}
