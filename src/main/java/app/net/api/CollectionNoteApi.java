/*
 * Retrofit endpoints for notes in the collection view: a paged note listing and a note export. The
 * export returns the raw response rather than a parsed BaseResponse.
 */
package app.net.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;
import zone.xinzhi.app.model.common.content.NoteExportParamBean;

public interface CollectionNoteApi {
    /**
     * ResponseBody skips the BaseResponse converter, so the caller handles the export content and
     * must close the body.
     */
    @POST("/api/note/export/note")
    Call<ResponseBody> exportNotes(@Body NoteExportParamBean noteParam);

    @GET("/api/note/collection/note-list")
    Call<BaseResponse<PageData<ContentBean>>> listCollectionNotes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
