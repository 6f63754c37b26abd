/*
 * Holds one collection as a list item and converts to and from MiniCollectionBean: toMini copies
 * fields out, and updateFrom writes edited display fields back into this same instance.
 */
package zone.xinzhi.app.model.collection.list

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import I4.DataItemType
import I4.ListItem

/**
 * "列表"中收藏夹的数据格式
 */
@Keep
@Parcelize
data class CollectionListItemBean(
    // 收藏夹id
    val id: String,

    // 收藏夹内内容数
    val contentCount: Int,

    // 排序
    var sort: Double,

    // 标题
    var title: String,

    // 描述
    var description: String,

    // 封面
    var coverImg: String,

    // 主体色
    var mainColor: String,

    // 是否"置顶"收藏夹
    var pin: Boolean,

    // 创建时间
    val createTime: Long,

    // 最后更新时间
    val updateTime: Long
) : Parcelable, ListItem {

    /**
     * 获取数据项的类型
     */
    override val dataItemType: DataItemType
        get() = DataItemType.CollectionListItemLite

    /**
     * 转成"小数据"
     */
    fun toMini(): MiniCollectionBean {
        // Arguments are positional; sort, pin and both timestamps are dropped, and the last
        // argument is always true.
        return MiniCollectionBean(
            id,
            contentCount,
            title,
            mainColor,
            description,
            coverImg,
            true
        )
    }

    /**
     * 更新
     */
    fun updateFrom(mini: MiniCollectionBean) {
        // Only these four fields change, so id, count, sort, pin and timestamps stay; as
        // constructor vars, they also change equals and hashCode.
        title = mini.title
        description = mini.description
        coverImg = mini.coverImg
        mainColor = mini.mainColor
    }

}
