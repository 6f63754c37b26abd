package app.account.login;

import app.annotations.FormEncoded;
import app.annotations.FormField;
import app.annotations.PostRequest;
import app.callback.ApiCall;

import zone.xinzhi.app.account.UserInfo;
import zone.xinzhi.app.base.network.BaseResponse;

/**
 * Posts the WeChat code as form field "code". The response body carries UserInfo.
 */
public interface WeChatLoginApi {
    @PostRequest("api/user/login/app/wx")
    @FormEncoded
    ApiCall<BaseResponse<UserInfo>> loginWithWeChat(@FormField("code") String str);
}
