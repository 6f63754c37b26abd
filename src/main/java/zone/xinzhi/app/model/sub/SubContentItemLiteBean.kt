/*
 * Holds a lightweight note entry, with its id, title, link, optional author and avatar fields,
 * description and a container update time, and flattens it to a Parcel. SubListItemBean writes and
 * reads these entries inline inside its own Parcel, so the order here also fixes that bean's
 * layout.
 */
package zone.xinzhi.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubContentItemLiteBean(
    val noteId: String,
    val noteTitle: String,
    val link: String,
    val author: String?,
    val avatarUrl: String?,
    val avatarColor: String?,
    val description: String,
    val updateContainerTime: Long
): Parcelable {

    /**
     * Slots one to three and seven use !!, while author, avatarUrl and avatarColor stay nullable,
     * and the final long must be read last to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(noteId)
            writeString(noteTitle)
            writeString(link)
            writeString(author)
            writeString(avatarUrl)
            writeString(avatarColor)
            writeString(description)
            writeLong(updateContainerTime)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubContentItemLiteBean> {
        override fun createFromParcel(parcel: Parcel): SubContentItemLiteBean {
            return SubContentItemLiteBean(parcel)
        }


        override fun newArray(size: Int): Array<SubContentItemLiteBean?> {
            return arrayOfNulls(size)
        }
    }


}
