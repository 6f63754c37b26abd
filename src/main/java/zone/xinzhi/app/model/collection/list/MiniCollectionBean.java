/*
 * Describes a collection in compact, parcelable form. Its id, content count and ownership flag are
 * fixed. Its title, main color, description and cover image can be replaced through setters that
 * reject null. A second constructor takes a bit mask and a DefaultConstructorMarker, substitutes a
 * default for isMyself and delegates to the full constructor. writeToParcel writes all seven
 * fields in a fixed order.
 */
package zone.xinzhi.app.model.collection.list;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class MiniCollectionBean implements Parcelable {
    public static final Parcelable.Creator<MiniCollectionBean> CREATOR = new TypedParcelCreator(15);
    private final int contentCount;
    private final String id;
    private final boolean isMyself;
    private String description;
    private String coverImg;
    private String title;
    private String mainColor;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    // Default-argument constructor: isMyself falls back to true when its mask bit is set
    public MiniCollectionBean(String id, int contentCount, String title, String mainColor, String description, String coverImg, boolean isMyself, int mask, DefaultConstructorMarker marker) {
        // Bit 64 belongs to the seventh parameter, isMyself. With mask 64 and isMyself false the
        // result is true; with mask 0 the passed value is kept. No other bit is consulted here, so
        // the string arguments are passed on unchanged and must still be non-null.
        this(id, contentCount, title, mainColor, description, coverImg, (mask & 64) != 0 ? true : isMyself);
    }

    /**
     * Each string argument is null-checked and throws NullPointerException on null. contentCount
     * is not range-checked, so zero or negative values are kept as given.
     */
    public MiniCollectionBean(String id, int contentCount, String title, String mainColor, String description, String coverImg, boolean isMyself) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mainColor, "mainColor");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(coverImg, "coverImg");
        this.id = id;
        this.contentCount = contentCount;
        this.title = title;
        this.mainColor = mainColor;
        this.description = description;
        this.coverImg = coverImg;
        this.isMyself = isMyself;
    }

    public final String getId() {
        return this.id;
    }

    public final int getContentCount() {
        return this.contentCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // Rejecting null keeps getTitle non-null; the other three setters follow the same rule for
        // their fields.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getMainColor() {
        return this.mainColor;
    }

    public final void setMainColor(String mainColor) {
        Intrinsics.checkNotNullParameter(mainColor, "<set-?>");
        this.mainColor = mainColor;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final String getCoverImg() {
        return this.coverImg;
    }

    public final void setCoverImg(String coverImg) {
        Intrinsics.checkNotNullParameter(coverImg, "<set-?>");
        this.coverImg = coverImg;
    }

    public final boolean isMyself() {
        return this.isMyself;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeInt(this.contentCount);
        out.writeString(this.title);
        out.writeString(this.mainColor);
        out.writeString(this.description);
        out.writeString(this.coverImg);
        out.writeInt(this.isMyself ? 1 : 0);
    }
}
