/*
 * Holds a total count together with one list of ReadDocItem entries.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class ReadBoxResponse(
    val total: Int,
    val list: List<ReadDocItem>
)
