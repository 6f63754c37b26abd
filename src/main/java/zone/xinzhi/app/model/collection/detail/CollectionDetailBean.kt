/*
 * Collection detail model that is parcelable and also serves as the header item in a content list.
 * writeToParcel writes every field in a fixed order, so whatever reads the parcel must read them
 * back in that same order. toMini and updateFrom move the shared fields to and from
 * MiniCollectionBean.
 */
package zone.xinzhi.app.model.collection.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.content.ui.ContentDataItemType
import app.content.ui.ContentItem
import app.parcel.TypedParcelCreator
import zone.xinzhi.app.model.collection.list.MiniCollectionBean
import zone.xinzhi.app.model.common.PageData
import zone.xinzhi.app.model.common.content.ContentBean

@Keep
data class CollectionDetailBean(
        val content: PageData<ContentBean>,
        val contentCount: Int,
        var coverImg: String,
        val createTime: Long,
        var description: String,
        val id: String,
        var mainColor: String,
        val pin: Boolean,
        val sort: Double,
        var title: String,
        val type: String,
        val oneself: Boolean,
        val updateTime: Long,
        val updaterAvatarUrl: String?,
        val emailSubscribe: Boolean,
        val addressIdList: ArrayList<String>?,
        val updaterAvatarColor: String?,
        val updaterName: String?

) : Parcelable, ContentItem {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; index 7 selects this bean type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(7) as Parcelable.Creator<CollectionDetailBean>
    }

    /**
     * Always reports the ContentHead type and is never selected.
     */
    override fun getContentDataItemType(): ContentDataItemType = ContentDataItemType.ContentHead

    override fun isSelected(): Boolean = false

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The page data writes itself first; the remaining fields follow in declaration order.
        content.writeToParcel(out, flag)
        out.writeInt(contentCount)
        out.writeString(coverImg)
        out.writeLong(createTime)
        out.writeString(description)
        out.writeString(id)
        out.writeString(mainColor)
        // Booleans are written as ints, so pin = true is stored as 1 and false as 0.
        out.writeInt(if (pin) 1 else 0)
        out.writeDouble(sort)
        out.writeString(title)
        out.writeString(type)
        out.writeInt(if (oneself) 1 else 0)
        out.writeLong(updateTime)
        out.writeString(updaterAvatarUrl)
        out.writeInt(if (emailSubscribe) 1 else 0)
        // If addressIdList is null, Parcel writes a length of -1 instead of a list.
        out.writeStringList(addressIdList)
        out.writeString(updaterAvatarColor)
        out.writeString(updaterName)
    }

    /**
     * Only seven fields are copied; pin, sort, the timestamps, the page content and the updater
     * fields are dropped.
     */
    fun toMini() = MiniCollectionBean(id, contentCount, title, mainColor, description, coverImg, oneself)

    /**
     * Throws if the ids differ. Only title, description, coverImg and mainColor are copied back;
     * contentCount and oneself stay unchanged.
     */
    fun updateFrom(mini: MiniCollectionBean) {
        if (mini.id != this.id) {
            throw Exception("不能从不同的Bean更新")
        }
        title = mini.title
        description = mini.description
        coverImg = mini.coverImg
        mainColor = mini.mainColor
    }
}
