/*
 * Models a list header row with a title, description, status and two item lists, bind and unbound.
 * isSameWith and isHeaderSame give field comparisons that are narrower than data class equality.
 * When parcelled, the nested items are written inline after a count.
 */
package zone.xinzhi.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import I4.DataItemType
import I4.ListItem

@Keep
data class IntegrationBean(
    val desc: String,
    val status: Int,
    val title: String,
    val bind: List<IntegrationItemBean>,
    val unbound: List<IntegrationItemBean>,
) : ListItem, Parcelable {
    /**
     * Every instance reports Header, whatever its lists contain.
     */
    override val dataItemType: DataItemType
        get() = DataItemType.Header

    /**
     * Compares the header fields and the bind list element by element. The unbound list takes no
     * part, so two beans that differ only in unbound count as the same.
     */
    fun isSameWith(another: IntegrationBean): Boolean {
        return desc == another.desc
                && status == another.status
                && title == another.title
                && isItemSameWith(bind, another.bind)
    }

    /**
     * The check is order-sensitive: [a, b] and [b, a] fail at index 0 even though they hold the
     * same items. A size mismatch returns false before any element is checked.
     */
    private fun isItemSameWith(one: List<IntegrationItemBean>, another: List<IntegrationItemBean>): Boolean {
        if (one.size != another.size)
            return false
        for (i in one.indices) {
            if (!one[i].isSameWith(another[i])) {
                return false
            }
        }
        return true
    }

    /**
     * Performs the same check as isSameWith but without the bind list.
     */
    fun isHeaderSame(another: IntegrationBean): Boolean {
        return desc == another.desc
                && status == another.status
                && title == another.title
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeInt(status)
        dest.writeString(title)
        // Each list is written as a count followed by each item's own fields, not through
        // writeParcelable. No class name is stored, so the reader must call
        // IntegrationItemBean.CREATOR directly.
        dest.writeInt(bind.size)
        bind.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(unbound.size)
        unbound.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationBean> = object : Parcelable.Creator<IntegrationBean> {

            override fun createFromParcel(parcel: Parcel): IntegrationBean {
                val desc = parcel.readString()!!
                val status = parcel.readInt()
                val title = parcel.readString()!!
                val bindSize = parcel.readInt()
                val bind = ArrayList<IntegrationItemBean>(bindSize)
                repeat(bindSize) {
                    bind.add(IntegrationItemBean.CREATOR.createFromParcel(parcel))
                }
                val unboundSize = parcel.readInt()
                val unbound = ArrayList<IntegrationItemBean>(unboundSize)
                repeat(unboundSize) {
                    unbound.add(IntegrationItemBean.CREATOR.createFromParcel(parcel))
                }
                return IntegrationBean(desc, status, title, bind, unbound)
            }

            override fun newArray(size: Int): Array<IntegrationBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
