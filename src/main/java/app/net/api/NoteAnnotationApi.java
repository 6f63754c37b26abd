/*
 * Retrofit endpoints for bulk note deletion and for a sorted preview of one note's annotations.
 * The last two methods repeat the first two under other names and send identical requests.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Query;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.model.annotation.NoteAnnotationPreviewBean;

public interface NoteAnnotationApi {
    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP form with hasBody
     * set is used to send the id list to the v2 note path.
     */
    @HTTP(method = "DELETE", path = "/api/note/v2", hasBody = true)
    Call<BaseResponse<Boolean>> deleteNotes(@Body IdListReqBody model);

    /**
     * Retrofit omits a null sort or sortBy, so the server's default ordering applies then.
     */
    @GET("/api/note/annotation/note-annotation")
    Call<BaseResponse<NoteAnnotationPreviewBean>> getNoteAnnotation(@Query("id") String id, @Query("sort") String sort, @Query("sortBy") String sortBy);

    // The names some callers use for the calls above.

    @HTTP(method = "DELETE", path = "/api/note/v2", hasBody = true)
    Call<BaseResponse<Boolean>> delete(@Body IdListReqBody model);

    /**
     * Sends the same request as getNoteAnnotation; keep the path and query names of both in step.
     */
    @GET("/api/note/annotation/note-annotation")
    Call<BaseResponse<NoteAnnotationPreviewBean>> getAnnotationPreview(@Query("id") String id, @Query("sort") String sort, @Query("sortBy") String sortBy);
}
