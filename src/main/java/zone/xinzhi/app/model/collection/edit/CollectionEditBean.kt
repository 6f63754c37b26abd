package zone.xinzhi.app.model.collection.edit

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 编辑收藏夹的参数
 */
@Keep
@Parcelize
data class CollectionEditBean(
    // 要编辑的收藏夹的id
    val containerId: String,

    // 收藏夹名
    val title: String,

    // 收藏夹描述
    val description: String?,

    // 收藏夹封面
    val coverImg: String,

    // 收藏夹主体色
    val mainColor: String?
) : Parcelable
