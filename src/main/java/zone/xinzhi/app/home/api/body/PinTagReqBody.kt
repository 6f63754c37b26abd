/*
 * Request body setting the pinned state of the tag identified by tagId.
 */
package zone.xinzhi.app.home.api.body

import androidx.annotation.Keep

@Keep
data class PinTagReqBody(
    val pin: Boolean,
    val tagId: String,
)
