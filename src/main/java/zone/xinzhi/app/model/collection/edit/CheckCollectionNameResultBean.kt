package zone.xinzhi.app.model.collection.edit

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 检测收藏夹名称返回值
 */
@Keep
@Parcelize
data class CheckCollectionNameResultBean(
    // 是否有重名
    val duplicate: Boolean,

    // 如果duplicate是true,那么这里是重名路径
    val location: String?
) : Parcelable
