/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to the application's shared
 * IWXAPI, which calls back onResp. A successful auth code is sent to the view model's WeChat login
 * API, and the resulting flow is observed as LiveData by LoginResultHandler. Every failure path
 * shows a toast and finishes the activity.
 */
package zone.xinzhi.app.wxapi

import app.account.login.LoginViewModel
import app.account.login.WeChatLoginApi
import app.ui.ToastHelper
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import androidx.activity.ComponentActivity
import g5.LoginResultHandler
import zone.xinzhi.app.NewledgeApplication
import zone.xinzhi.app.R

class WXEntryActivity : ComponentActivity(), IWXAPIEventHandler {

    private val viewModel by viewModels<LoginViewModel>()

    /**
     * If the application's wxApi is null, no callback is dispatched and the activity stays open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as NewledgeApplication).wxApi?.handleIntent(intent, this)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq) {
    }

    // 发送到微信请求的响应结果
    override fun onResp(resp: BaseResp?) {
        // A null resp gives a null errCode, so it falls to the failure branch.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Falls back to the intent extra when the response isn't a SendAuth.Resp or its
                // code is empty.
                val code = (resp as? SendAuth.Resp)?.code?.takeIf { !TextUtils.isEmpty(it) }
                    ?: intent.getStringExtra("_wxapi_sendauth_resp_token")
                if (!code.isNullOrEmpty()) {
                    (viewModel.stateHolder.api as WeChatLoginApi).loginWithWeChat(code)
                        .asLiveData()
                        .observe(this, LoginResultHandler(this))
                } else {
                    ToastHelper.showToastWithIcon(-1, getString(R.string.text_wechat_auth_failed), -1)
                    finish()
                }
            }

            else -> {
                ToastHelper.showToastWithIcon(-1, getString(R.string.text_wechat_auth_failed), -1)
                finish()
            }
        }
    }
}
