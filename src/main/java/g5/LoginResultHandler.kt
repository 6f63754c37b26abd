package g5

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.account.login.UserSession
import app.ui.ToastHelper
import zone.xinzhi.app.HomeActivity
import zone.xinzhi.app.R
import zone.xinzhi.app.account.UserInfo
import zone.xinzhi.app.base.network.BaseResponse

/**
 * Receives the WeChat login answer (null when the request failed). A user keeps the session and
 * opens the home screen; anything else is told in a toast. Either way the WeChat entry screen
 * closes.
 */
class LoginResultHandler(private val activity: Activity) : Observer<BaseResponse<UserInfo>?> {
    override fun onChanged(value: BaseResponse<UserInfo>?) {
        val userInfo = value?.takeIf { it.success }?.data
        if (userInfo != null) {
            UserSession.saveUserInfo(userInfo)
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        } else {
            val msg = value?.msg
            ToastHelper.showToastWithIcon(
                -1,
                if (msg.isNullOrEmpty()) activity.getString(R.string.text_wechat_auth_failed) else msg,
                -1,
            )
        }
        activity.finish()
    }
}
