/*
 * Request body pairing a list of note ids with a list of tag ids.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class UpdateTagReqBody(
    val noteIdList: List<String>,
    val tagIdList: List<String>,
)
