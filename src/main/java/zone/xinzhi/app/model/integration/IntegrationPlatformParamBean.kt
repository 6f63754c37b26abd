/*
 * Carries the platform name across a Parcel as a single string. writeToParcel writes it, and
 * CREATOR reads it back in the same order.
 */
package zone.xinzhi.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Body of the retry call: the platform whose failed sync is run again ("FLOMO", "NOTION",
 * "OBSIDIAN").
 */
@Keep
data class IntegrationPlatformParamBean(val platform: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(platform)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationPlatformParamBean> = object : Parcelable.Creator<IntegrationPlatformParamBean> {
            // readString can return null. The !! turns that into a NullPointerException instead of
            // building a bean whose platform is null.
            override fun createFromParcel(parcel: Parcel): IntegrationPlatformParamBean = IntegrationPlatformParamBean(parcel.readString()!!)

            override fun newArray(size: Int): Array<IntegrationPlatformParamBean?> = arrayOfNulls(size)
        }
    }
}
