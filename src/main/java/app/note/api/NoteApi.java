/*
 * Declares the note endpoints as Retrofit service methods. Each returns an unexecuted Call whose
 * payload is wrapped in BaseResponse, so the caller decides whether to execute or enqueue it and
 * then reads the data out of the wrapper. Paged lists take pageIndex and pageSize as query
 * parameters. Single-note actions take an id query, while batch actions send an IdListReqBody or
 * NotePairReqBody as the request body. The second group repeats several of the same paths under
 * other names, so two or three methods can reach one endpoint.
 */
package app.note.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import zone.xinzhi.app.account.User;
import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.home.data.NoteDetailInfo;
import zone.xinzhi.app.home.data.NotePairReqBody;
import zone.xinzhi.app.home.data.NoteRecordBean;
import zone.xinzhi.app.home.data.NoteReqItem;
import zone.xinzhi.app.home.data.ReadBoxResponse;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.ReadTabData;
import zone.xinzhi.app.home.data.SaveShareReqBody;

public interface NoteApi {

    @GET("/api/note/detail/info")
    Call<BaseResponse<NoteDetailInfo>> getNoteDetail(@Query("id") String noteId);

    @GET("/api/note/detail/record")
    Call<BaseResponse<NoteRecordBean>> getNoteRecord(@Query("id") String noteId);

    @GET("/api/note/detail/record/count")
    Call<BaseResponse<Integer>> getRecordCount(@Query("id") String noteId);

    @GET("/api/user/account/info")
    Call<BaseResponse<User>> getAccountInfo();

    @GET("/api/note/collection/read-stream")
    Call<BaseResponse<ReadTabData>> getReadStream();

    @GET("/api/note/collection/thought-land")
    Call<BaseResponse<ReadTabData>> getThoughtLand();

    /**
     * Parameters are positional: pageIndex, then the note id, then pageSize. Swapping the two ints
     * still compiles but asks the server for a different page.
     */
    @GET("/api/note/association-note")
    Call<BaseResponse<List<ReadDocItem>>> getAssociatedNotes(@Query("pageIndex") int pageIndex, @Query("id") String noteId, @Query("pageSize") int pageSize);

    /**
     * Unlike the trash and highlight lists, temp storage comes back as a ReadBoxResponse rather
     * than a bare list of ReadDocItem.
     */
    @GET("/api/note/collection/temp-storage")
    Call<BaseResponse<ReadBoxResponse>> getTempStorage(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/api/collection/trash-list")
    Call<BaseResponse<List<ReadDocItem>>> getTrashList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/api/note/collection/highlight-folder-list")
    Call<BaseResponse<List<ReadDocItem>>> getHighlightFolderList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/api/note/collection/tag-filter")
    Call<BaseResponse<ReadBoxResponse>> getTagFilter(@Query("pageIndex") int pageIndex, @Query("tagId") String tagId, @Query("pageSize") int pageSize);

    @DELETE("/api/note")
    Call<BaseResponse<Boolean>> deleteNote(@Query("id") String id);

    @HTTP(method = "DELETE", path = "/api/note/v2", hasBody = true)
    Call<BaseResponse<Boolean>> deleteNotes(@Body IdListReqBody ids);

    /**
     * Recovery sends a NotePairReqBody, the same body type deleteTrashItems uses, not the
     * IdListReqBody of the note-side batch calls.
     */
    @PUT("/api/waste-basket/recover/v2")
    Call<BaseResponse<Boolean>> recoverNotes(@Body NotePairReqBody ids);

    /**
     * The single-note form passes the id as a query parameter, while archiveNotes below sends a
     * batch in the body.
     */
    @PUT("/api/note/archive")
    Call<BaseResponse<Boolean>> archiveNote(@Query("id") String id);

    @PUT("/api/note/archive/v2")
    Call<BaseResponse<Boolean>> archiveNotes(@Body IdListReqBody ids);

    @PUT("/api/note/cancel-archive")
    Call<BaseResponse<Boolean>> cancelArchive(@Body IdListReqBody ids);

    @DELETE("/api/waste-basket/clear")
    Call<BaseResponse<Boolean>> clearTrash();

    @HTTP(method = "DELETE", path = "/api/waste-basket/item/v2", hasBody = true)
    Call<BaseResponse<Boolean>> deleteTrashItems(@Body NotePairReqBody ids);

    @PUT("/api/note/read-progress/reset")
    Call<BaseResponse<Boolean>> resetReadProgress(@Body NoteReqItem noteReqItem);

    @POST("/api/note/collection/save-share")
    Call<BaseResponse<ReadDocItem>> saveShare(@Body SaveShareReqBody saveShareReqBody);

    // The names below are the ones callers use for the endpoints above.

    @GET("/api/note/detail/record/count")
    Call<BaseResponse<Integer>> getNoteCount(@Query("id") String noteId);

    /**
     * Same path and id query as getRecordCount and getNoteCount, so all three return the same
     * Integer payload.
     */
    @GET("/api/note/detail/record/count")
    Call<BaseResponse<Integer>> recordCount(@Query("id") String noteId);

    /**
     * Sends the same PUT to the archive path, with the id as a query, as archiveNote does.
     */
    @PUT("/api/note/archive")
    Call<BaseResponse<Boolean>> addFavorite(@Query("id") String id);

    /**
     * Same path and body type as cancelArchive.
     */
    @PUT("/api/note/cancel-archive")
    Call<BaseResponse<Boolean>> removeFavorites(@Body IdListReqBody ids);

    /**
     * Requests the trash-list path, the same one getTrashList uses.
     */
    @GET("/api/collection/trash-list")
    Call<BaseResponse<List<ReadDocItem>>> collectionList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/api/note/collection/highlight-folder-list")
    Call<BaseResponse<List<ReadDocItem>>> highlightFolderList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/api/note/association-note")
    Call<BaseResponse<List<ReadDocItem>>> associatedNotes(@Query("pageIndex") int pageIndex, @Query("id") String noteId, @Query("pageSize") int pageSize);

    @GET("/api/note/collection/tag-filter")
    Call<BaseResponse<ReadBoxResponse>> tagFilterList(@Query("pageIndex") int pageIndex, @Query("tagId") String tagId, @Query("pageSize") int pageSize);

    @GET("/api/note/collection/temp-storage")
    Call<BaseResponse<ReadBoxResponse>> tempStorageList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Overloads deleteNotes(IdListReqBody), and the argument type picks the endpoint. Passing a
     * NotePairReqBody goes to the waste-basket item path, like deleteTrashItems, instead of
     * /api/note/v2.
     */
    @HTTP(method = "DELETE", path = "/api/waste-basket/item/v2", hasBody = true)
    Call<BaseResponse<Boolean>> deleteNotes(@Body NotePairReqBody ids);

}
