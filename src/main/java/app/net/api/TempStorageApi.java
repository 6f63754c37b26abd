/*
 * Retrofit endpoint that fetches notes held in temporary storage one page at a time, as content
 * beans in a paged BaseResponse.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;

public interface TempStorageApi {
    @GET("/api/note/collection/temp-storage")
    Call<BaseResponse<PageData<ContentBean>>> listTempStorageNotes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
