/*
 * Request body pairing new content with the tag identified by tagId.
 */
package zone.xinzhi.app.home.api.body

import androidx.annotation.Keep

@Keep
data class EditTagReqBody(
    val content: String,
    val tagId: String,
)
