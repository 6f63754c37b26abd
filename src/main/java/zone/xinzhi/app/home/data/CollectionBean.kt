/*
 * Immutable collection record: id, title, content count, nullable cover image, description and
 * main color.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class CollectionBean(
    val id: String,
    val title: String,
    val contentCount: Int,
    val coverImg: String?,
    val description: String,
    val mainColor: String,
)
