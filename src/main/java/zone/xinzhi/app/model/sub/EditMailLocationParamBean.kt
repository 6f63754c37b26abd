/*
 * Moves a container id and an address id between Android components as a Parcel, and writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package zone.xinzhi.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EditMailLocationParamBean(
    val containerId: String,
    val addressId: String


): Parcelable {

    /**
     * Both reads use !!, so a null string in the Parcel throws here instead of building a bean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(containerId)
            writeString(addressId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditMailLocationParamBean> {
        override fun createFromParcel(parcel: Parcel): EditMailLocationParamBean {
            return EditMailLocationParamBean(parcel)
        }


        override fun newArray(size: Int): Array<EditMailLocationParamBean?> {
            return arrayOfNulls(size)
        }
    }


}
