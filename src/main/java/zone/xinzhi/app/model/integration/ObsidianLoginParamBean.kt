package zone.xinzhi.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Body of the Obsidian bind and plugin-login calls: the text read from the plugin's QR code.
 */
@Keep
data class ObsidianLoginParamBean(val code: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObsidianLoginParamBean> = object : Parcelable.Creator<ObsidianLoginParamBean> {
            override fun createFromParcel(parcel: Parcel): ObsidianLoginParamBean = ObsidianLoginParamBean(parcel.readString()!!)

            override fun newArray(size: Int): Array<ObsidianLoginParamBean?> = arrayOfNulls(size)
        }
    }
}
