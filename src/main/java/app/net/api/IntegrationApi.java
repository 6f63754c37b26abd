/*
 * Retrofit endpoints that manage third-party note integrations: binding, init, retry, deletion and
 * status lookup. Each platform has its own init and DELETE path, while bind calls carry a param
 * bean. A single GET returns the combined integration state in one IntegrationBean.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.integration.IntegrationBean;
import zone.xinzhi.app.model.integration.IntegrationFlomoParamBean;
import zone.xinzhi.app.model.integration.IntegrationPlatformParamBean;
import zone.xinzhi.app.model.integration.ObsidianLoginParamBean;

public interface IntegrationApi {
    /**
     * Uses the same ObsidianLoginParamBean as loginObsidian but posts to a different path, so the
     * server treats binding and login as separate actions.
     */
    @POST("/api/integration/obsidian")
    Call<BaseResponse<Boolean>> bindObsidianIntegration(@Body ObsidianLoginParamBean param);

    @POST("/api/integration/flomo")
    Call<BaseResponse<Boolean>> bindFlomoIntegration(@Body IntegrationFlomoParamBean param);

    /**
     * The platform is chosen by path alone; the deletes for flomo, notion and obsidian send no
     * body or query.
     */
    @DELETE("/api/integration/flomo")
    Call<BaseResponse<Boolean>> deleteFlomoIntegration();

    @DELETE("/api/integration/notion")
    Call<BaseResponse<Boolean>> deleteNotionIntegration();

    @DELETE("/api/integration/obsidian")
    Call<BaseResponse<Boolean>> deleteObsidianIntegration();

    @GET("/api/integration")
    Call<BaseResponse<IntegrationBean>> getIntegration();

    /**
     * The platform to retry is named in the body bean instead of the path, unlike the per-platform
     * init and delete calls.
     */
    @POST("/api/integration/retry")
    Call<BaseResponse<Boolean>> retryIntegration(@Body IntegrationPlatformParamBean param);

    /**
     * The init calls are POSTs with no body; only the path segment selects the platform.
     */
    @POST("/api/integration/notion/init")
    Call<BaseResponse<Boolean>> initNotionIntegration();

    @POST("/api/integration/flomo/init")
    Call<BaseResponse<Boolean>> initFlomoIntegration();

    @POST("/api/integration/obsidian/init")
    Call<BaseResponse<Boolean>> initObsidianIntegration();

    @POST("/api/integration/obsidian/login")
    Call<BaseResponse<Boolean>> loginObsidian(@Body ObsidianLoginParamBean param);
}
