/*
 * Retrofit endpoint that requests an image upload token for a given format and invoker, both sent
 * as query parameters on a POST with no body.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.cos.UploadTokenBean;

public interface ImageUploadApi {
    @POST("/api/image/upload-token")
    Call<BaseResponse<UploadTokenBean>> getUploadToken(@Query("format") String format, @Query("invoker") String invoker);
}
