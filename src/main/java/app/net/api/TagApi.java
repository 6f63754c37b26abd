/*
 * Retrofit endpoints for tags: create, edit, delete, listing, reordering, pinning, and a paged
 * list of notes filtered by one tag. Create, edit and pin use the v2 paths, while delete and sort
 * do not.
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
import zone.xinzhi.app.home.api.body.CreateTagReqBody;
import zone.xinzhi.app.home.api.body.EditTagReqBody;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;
import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagDataBean;
import zone.xinzhi.app.model.tag.TagPinParamBean;
import zone.xinzhi.app.model.tag.TagSortParamBean;

public interface TagApi {
    /**
     * Create and edit both return the saved TagBean, so the caller can use the server's copy
     * rather than its own input.
     */
    @POST("/api/tag/v2")
    Call<BaseResponse<TagBean>> createTag(@Body CreateTagReqBody tagModel);

    /**
     * The tag to delete is named by the id query parameter; no body is sent.
     */
    @DELETE("/api/tag")
    Call<BaseResponse<Boolean>> deleteTag(@Query("id") String id);

    @PUT("/api/tag/v2")
    Call<BaseResponse<TagBean>> editTag(@Body EditTagReqBody tagModel);

    /**
     * The filtered notes are fetched from a note collection path with the tag id as a query, not
     * from a tag path.
     */
    @GET("/api/note/collection/tag-filter")
    Call<BaseResponse<PageData<ContentBean>>> listTaggedNotes(@Query("tagId") String tagId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Not paged: the whole tag data comes back in one TagDataBean.
     */
    @GET("/api/tag/list/v2")
    Call<BaseResponse<TagDataBean>> listTags();

    @PUT("/api/tag/sort")
    Call<BaseResponse<Boolean>> sortTags(@Body TagSortParamBean param);

    @PUT("/api/tag/pin/v2")
    Call<BaseResponse<Boolean>> pinTag(@Body TagPinParamBean param);
}
