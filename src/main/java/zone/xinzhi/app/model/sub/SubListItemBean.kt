/*
 * Represents a container with its content count, title, optional color and a list of note entries,
 * usable both as a list item and as a Parcel. The Parcel layout is four header fields, then the
 * child count, then each child written by SubContentItemLiteBean itself. toMini reduces the bean
 * to a MiniCollectionBean.
 */
package zone.xinzhi.app.model.sub

import I4.DataItemType
import I4.ListItem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import zone.xinzhi.app.model.collection.list.MiniCollectionBean

@Keep
data class SubListItemBean(
    val containerId: String,
    val containerContentCount: Int,
    val containerTitle: String,
    val containerMainColor: String?,
    val children: List<SubContentItemLiteBean>

) : ListItem, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<SubContentItemLiteBean>().apply {
            // The count written by writeToParcel says how many children follow, so a count of 2
            // makes two inline SubContentItemLiteBean reads from the current Parcel position.
            val childCount = parcel.readInt()
            repeat(childCount) {
                add(SubContentItemLiteBean(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(containerId)
            writeInt(containerContentCount)
            writeString(containerTitle)
            writeString(containerMainColor)
            writeInt(children.size)
            children.forEach { sub ->
                sub.writeToParcel(parcel, flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null containerMainColor falls back to the fixed string "#46A006", and children are not
     * passed on.
     */
    fun toMini() = MiniCollectionBean(
        containerId,
        containerContentCount,
        containerTitle,
        containerMainColor ?: "#46A006",
        "",
        "",
        false

    )

    companion object CREATOR : Parcelable.Creator<SubListItemBean> {
        override fun createFromParcel(parcel: Parcel): SubListItemBean {
            return SubListItemBean(parcel)
        }


        override fun newArray(size: Int): Array<SubListItemBean?> {
            return arrayOfNulls(size)
        }
    }


    override val dataItemType: DataItemType
        get() = DataItemType.SubListItem

}
