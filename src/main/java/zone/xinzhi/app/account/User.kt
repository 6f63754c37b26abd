/*
 * Serializable user record with follow and contact flags; only days is mutable, defaulting to
 * zero.
 */
package zone.xinzhi.app.account

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class User(
    val id: String,
    val isFollow: Boolean,
    val isContact: Boolean,
    val name: String,
    val avatar: String,
    var days: Int = 0,
) {
    companion object {}
}
