package zone.xinzhi.app.home.data.think

import androidx.annotation.Keep

/**
 * 笔记列表响应数据，以Page分页提供
 *
 */
@Keep
data class NoteListResponse(
    val list: List<NoteItemBean>? = emptyList(),
    val hasMore: Boolean = false,
    val pageIndex: Int = 0,
    val total: Int = 0
)
