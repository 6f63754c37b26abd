/*
 * Parcelable holder for two lists of TagBean, the pinned tags and all tags. writeToParcel writes
 * each list as its size followed by each entry's own parcel data, pinned list first. Anything
 * reading this parcel back has to take the two sections in that same order. The lists are kept by
 * reference, so changes the caller makes after construction show up in the getters and in later
 * parcel output.
 */
package zone.xinzhi.app.model.tag;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Iterator;

import parcel.ParcelCreator;

@Keep
public final class TagDataBean implements Parcelable {
    public static final Parcelable.Creator<TagDataBean> CREATOR = new ParcelCreator(15);
    private final ArrayList<TagBean> allTagList;
    private final ArrayList<TagBean> pinTagList;

    public TagDataBean(ArrayList<TagBean> pinTagList, ArrayList<TagBean> allTagList) {
        Intrinsics.checkNotNullParameter(pinTagList, "pinTagList");
        Intrinsics.checkNotNullParameter(allTagList, "allTagList");
        this.pinTagList = pinTagList;
        this.allTagList = allTagList;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }


    public final ArrayList<TagBean> getAllTagList() {
        return this.allTagList;
    }

    public final ArrayList<TagBean> getPinTagList() {
        return this.pinTagList;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The size goes first so a reader knows how many TagBean entries follow, and an empty list
        // writes only 0. Example: 2 pinned and 5 total tags write 2, two entries, 5, then five
        // entries.
        ArrayList<TagBean> pinTags = this.pinTagList;
        out.writeInt(pinTags.size());
        Iterator<TagBean> pinIterator = pinTags.iterator();
        while (pinIterator.hasNext()) {
            // Each entry writes itself with the same flags, so the byte layout of a tag is set by
            // TagBean rather than by this class.
            pinIterator.next().writeToParcel(out, flags);
        }
        ArrayList<TagBean> allTags = this.allTagList;
        out.writeInt(allTags.size());
        Iterator<TagBean> allIterator = allTags.iterator();
        while (allIterator.hasNext()) {
            allIterator.next().writeToParcel(out, flags);
        }
    }
}
