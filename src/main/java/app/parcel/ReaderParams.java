/*
 * Carries an entry's id, link, archived flag, tag list and optional position between Android
 * components as a Parcelable, and compares instances by value. Writing happens in writeToParcel,
 * while reading is done by the shared TypedParcelCreator with kind 0. The field order written here
 * must match the reads in that creator's case 0.
 */
package app.parcel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import hashing.HashHelper;

import zone.xinzhi.app.home.data.TagItemBean;

public final class ReaderParams implements Parcelable {
    /**
     * Kind 0 selects the ReaderParams branch of TypedParcelCreator in both createFromParcel and
     * newArray.
     */
    public static final Parcelable.Creator<ReaderParams> CREATOR = new TypedParcelCreator(0);
    /**
     * Left non-final, so the flag can change after construction; equals and hashCode both read it,
     * so changing it changes their results.
     */
    public boolean archived;

    public final String id;

    public final String link;

    public final List tags;

    public final String position;

    /**
     * Only id and link are null-checked, but tags must also be non-null because hashCode and
     * writeToParcel call methods on it; position may be null.
     */
    public ReaderParams(String id, String link, boolean archived, List tags, String position) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(link, "link");
        this.id = id;
        this.link = link;
        this.archived = archived;
        this.tags = tags;
        this.position = position;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderParams)) {
            return false;
        }
        ReaderParams readerParams = (ReaderParams) obj;
        if (!Intrinsics.areEqual(this.id, readerParams.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, readerParams.link)) {
            return false;
        }
        if (this.archived != readerParams.archived) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, readerParams.tags)) {
            return false;
        }
        return Intrinsics.areEqual(this.position, readerParams.position);
    }

    public final int hashCode() {
        // The id hash times 31 is combined with link by HashHelper. Archived adds 1 or 0 before
        // the next multiply by 31, and a null position adds 0.
        int linkHash = HashHelper.combineHash(this.link, this.id.hashCode() * 31, 31);
        int archivedHash = this.archived ? 1 : 0;
        int hash = (this.tags.hashCode() + ((linkHash + archivedHash) * 31)) * 31;
        String position = this.position;
        return hash + (position == null ? 0 : position.hashCode());
    }

    public final String toString() {
        String id = this.id;
        String link = this.link;
        boolean archived = this.archived;
        List tags = this.tags;
        String position = this.position;
        StringBuilder builder = new StringBuilder("ReaderParams(id=").append(id).append(", link=").append(link).append(", archived=");
        builder.append(archived);
        builder.append(", tag=");
        builder.append(tags);
        builder.append(", position=");
        return app.action.ParcelUtils.appendAndClose(builder, position, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.link);
        parcel.writeInt(this.archived ? 1 : 0);
        List tags = this.tags;
        // The count goes ahead of the tags so the reader knows how many TagItemBean entries to
        // read; two tags give 2, both encodings, then position.
        parcel.writeInt(tags.size());
        for (TagItemBean tag : (List<TagItemBean>) tags) {
            tag.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.position);
    }
}
