/*
 * Describes one mail box entry (its address, ids, container title and source count) as a list item
 * that can also travel through a Parcel. The Parcel constructor reads four strings and then an
 * int, in the exact order writeToParcel writes them.
 */
package zone.xinzhi.app.model.sub

import I4.DataItemType
import I4.ListItem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MailBoxBean(

    val address: String,
    val addressId: String,
    val containerId: String,
    val containerTitle: String,
    val sourceCount: Int
) : ListItem, Parcelable {

    /**
     * Every string read uses !!, so a Parcel carrying a null in any of the first four slots throws
     * rather than yielding a bean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(address)
            writeString(addressId)
            writeString(containerId)
            writeString(containerTitle)
            writeInt(sourceCount)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MailBoxBean> {
        override fun createFromParcel(parcel: Parcel): MailBoxBean {
            return MailBoxBean(
                parcel
            )
        }


        override fun newArray(size: Int): Array<MailBoxBean?> {
            return arrayOfNulls(size)
        }
    }


    override val dataItemType: DataItemType
        get() = DataItemType.MailBox
}
