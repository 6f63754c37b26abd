/*
 * Request body for creating a tag, with parentId null unless given.
 */
package zone.xinzhi.app.home.api.body

import androidx.annotation.Keep

@Keep
data class CreateTagReqBody(
    val name: String,
    val parentId: String? = null,
)
