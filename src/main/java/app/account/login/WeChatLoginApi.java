/*
 * Retrofit call that posts one form-encoded code field for login; the reply arrives as a Flow of
 * BaseResponse holding UserInfo.
 */
package app.account.login;

import kotlinx.coroutines.flow.Flow;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import zone.xinzhi.app.account.UserInfo;
import zone.xinzhi.app.base.network.BaseResponse;

public interface WeChatLoginApi {
    @POST("api/user/login/app/wx")
    @FormUrlEncoded
    Flow<BaseResponse<UserInfo>> loginWithWeChat(@Field("code") String str);
}
