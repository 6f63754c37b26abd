/*
 * Holds a parcelable request to move notes into a target container: the ids of the notes and the
 * destination container id. Both are null-checked and never reassigned.
 */
package zone.xinzhi.app.model.collection.edit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

import java.util.List;

@Keep
public final class MoveToCollectionParamBean implements Parcelable {
    public static final Parcelable.Creator<MoveToCollectionParamBean> CREATOR = new TypedParcelCreator(11);
    private final List<String> noteIdList;
    private final String targetContainerId;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * An empty noteIdList passes these checks; only null is rejected, with a NullPointerException.
     */
    public MoveToCollectionParamBean(List<String> noteIdList, String targetContainerId) {
        Intrinsics.checkNotNullParameter(noteIdList, "noteIdList");
        Intrinsics.checkNotNullParameter(targetContainerId, "targetContainerId");
        this.noteIdList = noteIdList;
        this.targetContainerId = targetContainerId;
    }

    public final List<String> getNoteIdList() {
        return this.noteIdList;
    }

    public final String getTargetContainerId() {
        return this.targetContainerId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeStringList(this.noteIdList);
        out.writeString(this.targetContainerId);
    }
}
