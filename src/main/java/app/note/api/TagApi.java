/*
 * Declares the tag endpoints as Retrofit calls: listing all tags, asking for recommended tags for
 * one note, creating a tag, and updating a note's tags. getTags and getNoteTags reuse the all-tags
 * and recommend-tag paths under other names.
 */
package app.note.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.api.body.CreateTagReqBody;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.UpdateTagReqBody;

public interface TagApi {

    @GET("/api/tag/all")
    Call<BaseResponse<List<TagItemBean>>> getAllTags();

    @GET("/api/ai/recommend-tag")
    Call<BaseResponse<List<TagItemBean>>> getRecommendedTags(@Query("noteId") String noteId);

    @POST("/api/tag/v2")
    Call<BaseResponse<TagItemBean>> createTag(@Body CreateTagReqBody createTagReqBody);

    @PUT("/api/note/tag/v2")
    Call<BaseResponse<Boolean>> updateTag(@Body UpdateTagReqBody updateTagReqBody);

    // The names below are the ones callers use for the endpoints above.

    @GET("/api/tag/all")
    Call<BaseResponse<List<TagItemBean>>> getTags();

    /**
     * Same path and noteId query as getRecommendedTags.
     */
    @GET("/api/ai/recommend-tag")
    Call<BaseResponse<List<TagItemBean>>> getNoteTags(@Query("noteId") String noteId);
}
