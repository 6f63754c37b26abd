/*
 * Request body pairing a target id with the content blocks to store.
 */
package zone.xinzhi.app.home.data.edit

import androidx.annotation.Keep

@Keep
data class CreateNoteForAnotherReq(
    val id: String,
    val input: List<IdeaBean>,
)
