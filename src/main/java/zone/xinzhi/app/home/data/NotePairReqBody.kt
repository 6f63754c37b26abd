/*
 * Request body holding a mutable list of id and item-type pairs.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class NotePairReqBody(
    val itemList: MutableList<NoteReqItem>
)
