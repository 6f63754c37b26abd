/*
 * Wraps a single flomoApi string so that it can be passed through a Parcel. writeToParcel stores
 * the string and CREATOR reads it back.
 */
package zone.xinzhi.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntegrationFlomoParamBean(
    val flomoApi: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flomoApi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationFlomoParamBean> = object : Parcelable.Creator<IntegrationFlomoParamBean> {

            override fun createFromParcel(parcel: Parcel): IntegrationFlomoParamBean {
                // The !! turns a null string at this position into a NullPointerException instead
                // of an instance with a null field.
                return IntegrationFlomoParamBean(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<IntegrationFlomoParamBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
