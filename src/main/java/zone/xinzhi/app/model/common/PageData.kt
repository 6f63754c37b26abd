/*
 * Holds one page of results (a list of Parcelable items, the total count, a more-pages flag and
 * the page position) and flattens it into a Parcel. writeToParcel and CREATOR must use the same
 * field order: list size, each item, total, hasMore, pageIndex, pageSize.
 */
package zone.xinzhi.app.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

/**
 * 分页结果
 */
@Keep
data class PageData<T : Parcelable>(
    val list : ArrayList<T>,
    val total : Long,
    var hasMore : Boolean,
    val pageIndex: Int = 0,
    val pageSize: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many items to read before the
        // scalar fields.
        dest.writeInt(list.size)
        list.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeLong(total)
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeInt(pageIndex)
        dest.writeInt(pageSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageData<*>> = object : Parcelable.Creator<PageData<*>> {

            override fun createFromParcel(parcel: Parcel): PageData<*> {
                val size = parcel.readInt()
                val list = ArrayList<Parcelable>(size)
                repeat(size) {
                    // writeParcelable stores each item's class name, so any Parcelable subtype can
                    // be rebuilt with this class loader. The type argument is not stored, which is
                    // why CREATOR produces PageData<*>.
                    list.add(parcel.readParcelable<Parcelable>(PageData::class.java.classLoader)!!)
                }
                // Kotlin evaluates arguments left to right, so readLong and the three readInt
                // calls consume total, hasMore, pageIndex and pageSize in the order they were
                // written.
                return PageData(list, parcel.readLong(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<PageData<*>?> {
                return arrayOfNulls(size)
            }
        }
    }

}
