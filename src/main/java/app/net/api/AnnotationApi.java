/*
 * Retrofit endpoints for annotations: a bulk delete, a paged and sorted listing, and an export.
 * Each method only builds a Call, and nothing is sent until the caller runs execute or enqueue on
 * it.
 */
package app.net.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.model.annotation.AnnotationExportParamBean;
import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.model.common.PageData;

public interface AnnotationApi {
    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP form with hasBody
     * set is used to send the id list.
     */
    @HTTP(method = "DELETE", path = "/api/note/annotation", hasBody = true)
    Call<BaseResponse<Boolean>> deleteAnnotations(@Body IdListReqBody body);

    @GET("/api/note/annotation/list")
    Call<BaseResponse<PageData<AnnotationListItemBean>>> listAnnotations(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("sort") String sort, @Query("sortBy") String sortBy);

    /**
     * Returns the raw ResponseBody rather than a BaseResponse, so the caller must read and close
     * the exported content itself.
     */
    @POST("/api/note/export/annotation")
    Call<ResponseBody> exportAnnotations(@Body AnnotationExportParamBean param);
}
