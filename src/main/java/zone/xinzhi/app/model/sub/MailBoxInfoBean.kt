/*
 * Carries an optional mail box container id and a show flag through a Parcel. The id is written as
 * a nullable string and the flag as 1 or 0, so the Parcel constructor can read them back in the
 * same order.
 */
package zone.xinzhi.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MailBoxInfoBean(
    val mailBoxContainerId: String?,
    val showMailBox: Boolean

): Parcelable {

    /**
     * Any int other than 1 reads back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mailBoxContainerId)
            writeInt(if (showMailBox) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MailBoxInfoBean> {
        override fun createFromParcel(parcel: Parcel): MailBoxInfoBean {
            return MailBoxInfoBean(parcel)
        }


        override fun newArray(size: Int): Array<MailBoxInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}
