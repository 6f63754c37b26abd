/*
 * Retrofit endpoint that fetches archived notes one page at a time, returning content beans inside
 * a paged BaseResponse.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;

public interface ArchivedNoteApi {
    @GET("/api/note/collection/archived")
    Call<BaseResponse<PageData<ContentBean>>> listArchivedNotes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
