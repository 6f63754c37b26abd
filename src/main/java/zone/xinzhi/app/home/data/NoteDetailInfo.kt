/*
 * Details one note: author, origin, abstract, container collection and tags may be null; dates,
 * title, read progress, duration and word count are always present.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class NoteDetailInfo(
    val author: String?,
    val collectDate: String,
    val container: CollectionBean?,
    val noteAbstract: String?,
    val origin: String?,
    val publishDate: String,
    val readProgress: Double,
    val readingDuration: Int,
    val tagList: List<TagItemBean>?,
    val title: String,
    val wordNumber: Int,
)
