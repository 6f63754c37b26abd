package zone.xinzhi.app.model.collection.list

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 置顶收藏夹
 */
@Keep
@Parcelize
data class CollectionPinBean(
    // 收藏夹id
    val containerId: String,

    // 标记值;true置顶;false取消置顶
    val pin: Boolean
): Parcelable
