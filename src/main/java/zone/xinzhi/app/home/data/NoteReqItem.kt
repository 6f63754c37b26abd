/*
 * Pairs an id with a string item type, as listed in NotePairReqBody.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class NoteReqItem(
    val id: String,
    val itemType: String
)
