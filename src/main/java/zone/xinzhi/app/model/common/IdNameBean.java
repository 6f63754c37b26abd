/*
 * Holds a parcelable pair of an id and a name, both required to be non-null and fixed at
 * construction.
 */
package zone.xinzhi.app.model.common;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

@Keep
public final class IdNameBean implements Parcelable {
    public static final Parcelable.Creator<IdNameBean> CREATOR = new TypedParcelCreator(16);
    private final String id;
    private final String name;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Null for either argument throws NullPointerException; empty strings are accepted.
     */
    public IdNameBean(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
    }
}
