package zone.xinzhi.app.model.park;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreator;

/**
 * One day cell of the heat map: how many items were recorded that day, whether it is today, and
 * whether it is the first day of a month.
 */
@Keep
public final class HeatMapRecordBean implements Parcelable {
    public static final Parcelable.Creator<HeatMapRecordBean> CREATOR = new ParcelCreator(3);

    private final boolean today;
    private final int count;
    private final String date;
    private final boolean beginOfMonth;

    public HeatMapRecordBean(boolean today, int count, String date, boolean beginOfMonth) {
        this.today = today;
        this.count = count;
        this.date = date;
        this.beginOfMonth = beginOfMonth;
    }

    public final boolean getToday() {
        return this.today;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getDate() {
        return this.date;
    }

    public final boolean getBeginOfMonth() {
        return this.beginOfMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.today ? 1 : 0);
        out.writeInt(this.count);
        out.writeString(this.date);
        out.writeInt(this.beginOfMonth ? 1 : 0);
    }
}
