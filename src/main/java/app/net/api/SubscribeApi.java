/*
 * Retrofit endpoints for subscriptions and mail-in addresses: paged listing of both, mailbox
 * create, edit and delete, the subscribe source per address, mailbox info and redeeming a
 * subscribe code. The last three methods repeat earlier requests under other names, so each pair
 * sends identical requests. Create and edit share one address path and are told apart by POST and
 * PUT, while delete on that path takes only an addressId query.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.sub.EditMailLocationParamBean;
import zone.xinzhi.app.model.sub.MailAddressCreateParamBean;
import zone.xinzhi.app.model.sub.MailBoxBean;
import zone.xinzhi.app.model.sub.MailBoxInfoBean;
import zone.xinzhi.app.model.sub.SubListItemBean;
import zone.xinzhi.app.model.sub.SubRequestBean;
import zone.xinzhi.app.model.sub.SubResultBean;
import zone.xinzhi.app.model.sub.SubSourceBean;
import zone.xinzhi.app.model.sub.SubSourceUpdateParamBean;

public interface SubscribeApi {
    /**
     * Only addressId is sent, as a query parameter, since this DELETE carries no body.
     */
    @DELETE("/api/subscribe/email/address")
    Call<BaseResponse<Boolean>> deleteMailBox(@Query("addressId") String addressId);

    /**
     * addressIdList is a single String, so the caller must format several ids into one value
     * before the call.
     */
    @GET("/api/subscribe/email/address/subscribe-source")
    Call<BaseResponse<SubSourceBean>> getSubscribeSource(@Query("addressIdList") String addressIdList);

    /**
     * This GET sits under the note container path rather than the subscribe path.
     */
    @GET("/api/note/container/mail-box")
    Call<BaseResponse<MailBoxInfoBean>> getMailBoxInfo();

    @GET("/api/subscribe/list")
    Call<BaseResponse<PageData<SubListItemBean>>> listSubscriptions(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/api/subscribe/email/address")
    Call<BaseResponse<PageData<MailBoxBean>>> listMailBoxes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("/api/subscribe/email/address")
    Call<BaseResponse<MailBoxBean>> createMailBox(@Body MailAddressCreateParamBean param);

    /**
     * Both createMailBox and this PUT return the resulting MailBoxBean, so the caller can refresh
     * its item from the reply.
     */
    @PUT("/api/subscribe/email/address")
    Call<BaseResponse<MailBoxBean>> editMailLocation(@Body EditMailLocationParamBean param);

    @PUT("/api/subscribe/email/address/subscribe-source")
    Call<BaseResponse<Boolean>> updateSubscribeSource(@Body SubSourceUpdateParamBean request);

    /**
     * A SubRequestBean is sent and the outcome comes back as a SubResultBean.
     */
    @POST("/api/subscribe/code/use")
    Call<BaseResponse<SubResultBean>> useSubscribeCode(@Body SubRequestBean request);

    // The names some callers use for the calls above.

    @GET("/api/subscribe/list")
    Call<BaseResponse<PageData<SubListItemBean>>> getPage(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Sends the same POST as createMailBox; a change to one should be mirrored in the other.
     */
    @POST("/api/subscribe/email/address")
    Call<BaseResponse<MailBoxBean>> createMailAddress(@Body MailAddressCreateParamBean param);

    /**
     * Sends the same PUT as updateSubscribeSource, with the same body bean.
     */
    @PUT("/api/subscribe/email/address/subscribe-source")
    Call<BaseResponse<Boolean>> updateSubSourceStatus(@Body SubSourceUpdateParamBean request);
}
