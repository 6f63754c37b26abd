/*
 * Records one past search keyword and an optional list of type names.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class SearchHistoryRecord(
    val keyword: String,
    val typeName: List<String>?,
)
