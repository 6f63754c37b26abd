/*
 * Pairs a session token with a user, and the user can be reassigned.
 */
package zone.xinzhi.app.account

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserInfo(
    val token: String,
    var user: User,
) {
    companion object {}
}
