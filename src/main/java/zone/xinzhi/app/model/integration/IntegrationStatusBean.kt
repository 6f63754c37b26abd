package zone.xinzhi.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import I4.DataItemType
import I4.ListItem

/**
 * The sync status row at the top of the integration list; [status] is copied from
 * IntegrationBean.status on each reload (1 synced, 2 syncing, 3 failed).
 */
@Keep
data class IntegrationStatusBean(var status: Int) : ListItem, Parcelable {
    override val dataItemType: DataItemType
        get() = DataItemType.IntegrationStatus

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationStatusBean> = object : Parcelable.Creator<IntegrationStatusBean> {
            override fun createFromParcel(parcel: Parcel): IntegrationStatusBean = IntegrationStatusBean(parcel.readInt())

            override fun newArray(size: Int): Array<IntegrationStatusBean?> = arrayOfNulls(size)
        }
    }
}
