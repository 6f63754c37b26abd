/*
 * Models one list row with optional desc, retry and status fields, plus isFirst and isLast
 * position flags kept outside the constructor. Only the six constructor fields go into a Parcel,
 * so a round trip resets isFirst and isLast to false and dataItemType to IntegrationItem.
 */
package zone.xinzhi.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import I4.DataItemType
import I4.ListItem

@Keep
data class IntegrationItemBean(
    val desc: String?,
    val icon: String,
    val platform: String,
    val retry: Boolean?,
    val status: Int?,
    val title: String,
) : ListItem, Parcelable {
    /**
     * Because these flags are declared in the body, they stay out of the data class equals,
     * hashCode and copy, and out of isSameWith.
     */
    var isFirst = false
    var isLast = false

    override var dataItemType: DataItemType = DataItemType.IntegrationItem

    /**
     * Compares the six constructor fields one by one. A nullable field matches when both sides are
     * null.
     */
    fun isSameWith(another: IntegrationItemBean): Boolean {
        return desc == another.desc
                && icon == another.icon
                && platform == another.platform
                && retry == another.retry
                && status == another.status
                && title == another.title
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(icon)
        dest.writeString(platform)
        // nullable values are preceded by a presence flag
        if (retry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, retry = false writes 1 then 0, while retry = null writes only 0, so the
            // reader takes one or two ints.
            dest.writeInt(if (retry) 1 else 0)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationItemBean> = object : Parcelable.Creator<IntegrationItemBean> {

            override fun createFromParcel(parcel: Parcel): IntegrationItemBean {
                val desc = parcel.readString()
                val icon = parcel.readString()!!
                val platform = parcel.readString()!!
                // The flag is read in the condition before the value, which matches that layout.
                // desc needs no flag because writeString and readString carry null themselves.
                val retry = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val status = if (parcel.readInt() == 0) null else parcel.readInt()
                val title = parcel.readString()!!
                return IntegrationItemBean(desc, icon, platform, retry, status, title)
            }

            override fun newArray(size: Int): Array<IntegrationItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
