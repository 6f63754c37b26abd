/*
 * Represents one annotation list row that can be used as a ListItem and passed through a Parcel.
 * Its id, title, count, child ids, update time and oneself flag are set once in the constructor.
 * The only mutable field is isSelected, changed through setSelected. writeToParcel leaves
 * isSelected out, so it lives only in memory.
 */
package zone.xinzhi.app.model.annotation;

import I4.DataItemType;
import I4.ListItem;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

import java.util.ArrayList;

@Keep
public final class AnnotationListItemBean implements ListItem, Parcelable {
    public static final Parcelable.Creator<AnnotationListItemBean> CREATOR = new TypedParcelCreator(6);
    private final ArrayList<String> children;
    private final int count;
    private final String id;
    /**
     * Starts as false and is not part of the parceled form.
     */
    private boolean isSelected;
    private final boolean oneself;
    private final String title;
    private final long updateTime;

    public static void isSelected$annotations() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public AnnotationListItemBean(String id, String title, int count, ArrayList<String> children, long updateTime, boolean oneself) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(children, "children");
        this.id = id;
        this.title = title;
        this.count = count;
        this.children = children;
        this.updateTime = updateTime;
        this.oneself = oneself;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    public final ArrayList<String> getChildren() {
        return this.children;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final boolean getOneself() {
        return this.oneself;
    }

    @Override // I4.ListItem
    public DataItemType getDataItemType() {
        // Returns the same constant for every instance, whatever the field values.
        return DataItemType.AnnotationListItem;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeInt(this.count);
        out.writeStringList(this.children);
        out.writeLong(this.updateTime);
        out.writeInt(this.oneself ? 1 : 0);
    }
}
