/*
 * Describes one sender of subscribed mail with its avatar, address and email count, shown as a
 * list item of type SubSource and written to a Parcel field by field.
 */
package zone.xinzhi.app.model.sub

import I4.DataItemType
import I4.ListItem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

@Keep
data class SubSourceItemBean(val avatarColor:String,
                             val avatarUrl:String?,
                             val emailCount:Long,
                             val fromAddress:String,
                             val fromUserName:String?):Parcelable,ListItem{
    override val dataItemType: DataItemType
        get() = DataItemType.SubSource
    /**
     * These flags live outside the constructor, so writeToParcel does not write them and the
     * generated equals does not compare them.
     */
    var isActive = true
    var isTop = false
    var isBottom = false
    fun isBoth() = isTop && isBottom

    companion object{
        @JvmField
        val CREATOR = ParcelCreator(12)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatarColor)
        out.writeString(avatarUrl)
        out.writeLong(emailCount)
        out.writeString(fromAddress)
        out.writeString(fromUserName)
    }

}
