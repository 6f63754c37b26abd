/*
 * Groups top entries, collections and tags with an optional info object.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class ReadTabData(
    val topEntry: List<TopEntryItemBean>,
    val collection: List<CollectionItemBean>,
    val tag: List<TagItemBean>,
    val info: Info?,
)
