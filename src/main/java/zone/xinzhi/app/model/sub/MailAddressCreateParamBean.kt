/*
 * Holds the inputs for creating a mail address and flattens them to a Parcel. writeToParcel and
 * the Parcel constructor use the same order: a nullable container id, then the flag as an int,
 * then the prefix.
 */
package zone.xinzhi.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MailAddressCreateParamBean(
    val containerId: String?,
    val createMailBoxContainer: Boolean,
    val prefix: String

) : Parcelable {

    /**
     * With no container id the flag becomes true, so (null, "abc") gives createMailBoxContainer =
     * true, and any non-null id gives false.
     */
    constructor(containerId: String?, prefix: String) : this(containerId, containerId == null, prefix)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(containerId)
            writeInt(if (createMailBoxContainer) 1 else 0)
            writeString(prefix)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MailAddressCreateParamBean> {
        override fun createFromParcel(parcel: Parcel): MailAddressCreateParamBean {
            return MailAddressCreateParamBean(parcel)
        }


        override fun newArray(size: Int): Array<MailAddressCreateParamBean?> {
            return arrayOfNulls(size)
        }
    }


}
