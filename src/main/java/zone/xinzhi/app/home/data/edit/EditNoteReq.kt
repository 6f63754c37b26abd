/*
 * Request body pairing a note id with its new content blocks; clearQuote must always be given
 * explicitly.
 */
package zone.xinzhi.app.home.data.edit

import androidx.annotation.Keep

@Keep
data class EditNoteReq(
    val id: String,
    val input: List<IdeaBean>,
    val clearQuote: Boolean,
)
