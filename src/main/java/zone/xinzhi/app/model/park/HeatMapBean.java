package zone.xinzhi.app.model.park;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

import parcel.ParcelCreator;

/**
 * One week column of the reading heat map (GET /api/user/statistics/heat-map): seven day records,
 * the column's month, and whether a month begins in it (then the month label is drawn under it).
 */
@Keep
public final class HeatMapBean implements Parcelable {
    public static final Parcelable.Creator<HeatMapBean> CREATOR = new ParcelCreator(2);

    private final boolean containBeginOfMonth;
    private final int month;
    private final ArrayList<HeatMapRecordBean> records;

    public HeatMapBean(boolean containBeginOfMonth, int month, ArrayList<HeatMapRecordBean> records) {
        this.containBeginOfMonth = containBeginOfMonth;
        this.month = month;
        this.records = records;
    }

    public final boolean getContainBeginOfMonth() {
        return this.containBeginOfMonth;
    }

    public final int getMonth() {
        return this.month;
    }

    public final ArrayList<HeatMapRecordBean> getRecords() {
        return this.records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.containBeginOfMonth ? 1 : 0);
        out.writeInt(this.month);
        out.writeInt(this.records.size());
        for (HeatMapRecordBean record : this.records) {
            record.writeToParcel(out, flags);
        }
    }
}
