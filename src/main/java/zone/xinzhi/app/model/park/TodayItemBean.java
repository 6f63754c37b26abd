/*
 * Holds three counts and writes them to a Parcel as three ints, in the order readCount, noteCount,
 * readTime.
 */
package zone.xinzhi.app.model.park;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreator;

/**
 * Today's reading figures (GET /api/user/statistics/today-reading): documents read, notes
 * written, and reading time in seconds.
 */
@Keep
public final class TodayItemBean implements Parcelable {
    /**
     * Android rebuilds the bean from a Parcel through this CREATOR, so its reads must match the
     * three ints in writeToParcel's order.
     */
    public static final Parcelable.Creator<TodayItemBean> CREATOR = new ParcelCreator(4);

    private final int readCount;
    private final int noteCount;
    private final int readTime;

    public TodayItemBean(int readCount, int noteCount, int readTime) {
        this.readCount = readCount;
        this.noteCount = noteCount;
        this.readTime = readTime;
    }

    public final int getReadCount() {
        return this.readCount;
    }

    public final int getNoteCount() {
        return this.noteCount;
    }

    public final int getReadTime() {
        return this.readTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A Parcel has no field names. Swapping two of these writes would silently swap, for
        // example, readCount and noteCount when the bean is read back.
        out.writeInt(this.readCount);
        out.writeInt(this.noteCount);
        out.writeInt(this.readTime);
    }
}
