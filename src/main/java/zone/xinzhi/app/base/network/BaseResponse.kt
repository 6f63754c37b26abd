/*
 * Generic response envelope that turns into a Success or Failure result, and the two session codes
 * also clear the stored user and open login before failing.
 */
package zone.xinzhi.app.base.network

import app.account.login.UserSession
import androidx.annotation.Keep
import com.therouter.TheRouter
import app.network.Failure
import app.network.Result
import app.network.Success

@Keep
data class BaseResponse<T>(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: T?,
) {
    fun toResult(): Result {
        // An expired or missing session drops the stored user and opens the login page.
        if (code == CODE_TOKEN_OVERDUE || code == CODE_NOT_LOGIN) {
            UserSession.clearUserInfo()
            TheRouter.build("nl://login").navigation()
            return Failure("$code: $msg")
        }

        // Both the success flag and non-null data are required, so a successful response with null
        // data still yields Failure.
        if (success && data != null) {
            return Success(data)
        }
        return Failure("$code: $msg")
    }

    companion object {
        const val CODE_TOKEN_OVERDUE = 3335
        const val CODE_NOT_LOGIN = 3334
    }
}
