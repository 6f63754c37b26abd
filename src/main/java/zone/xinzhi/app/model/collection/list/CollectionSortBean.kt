package zone.xinzhi.app.model.collection.list

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 收藏夹排序(拖拽收藏夹)
 */
@Keep
@Parcelize
data class CollectionSortBean(
    // 收藏夹id
    val containerId: String,

    // 新的排序值
    val sort: Double
) : Parcelable
