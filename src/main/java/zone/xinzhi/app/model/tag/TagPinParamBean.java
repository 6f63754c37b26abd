/*
 * Parcelable parameter that pairs a non-null tag id with a pin flag. The constructor takes the id
 * first, and writeToParcel writes the id and then the flag, so a reader has to take them back in
 * that order.
 */
package zone.xinzhi.app.model.tag;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreator;

@Keep
public final class TagPinParamBean implements Parcelable {
    public static final Parcelable.Creator<TagPinParamBean> CREATOR = new ParcelCreator(17);
    private final boolean pin;
    private final String tagId;

    public TagPinParamBean(String tagId, boolean pin) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.tagId = tagId;
        this.pin = pin;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }


    public final boolean getPin() {
        return this.pin;
    }

    public final String getTagId() {
        return this.tagId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.tagId);
        // The flag is written as an int, 1 for true and 0 for false.
        out.writeInt(this.pin ? 1 : 0);
    }
}
