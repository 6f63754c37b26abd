/*
 * Holds a required link together with a required type string.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class SaveShareReqBody(
    val link: String,
    val type: String,
)
