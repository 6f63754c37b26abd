/*
 * Retrofit endpoints for note collections, which the server calls containers: paged detail and
 * listing, default list, creation, editing, name checks, pinning, reordering, moving notes in and
 * deletion. Create, edit and delete share the /api/note/container path and differ only by HTTP
 * verb (POST, PUT, DELETE). The last two methods repeat earlier requests under other names, so
 * each pair sends identical requests.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import java.util.ArrayList;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.model.collection.edit.CheckCollectionNameResultBean;
import zone.xinzhi.app.model.collection.edit.CollectionCreateBean;
import zone.xinzhi.app.model.collection.edit.CollectionEditBean;
import zone.xinzhi.app.model.collection.edit.MoveToCollectionParamBean;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.collection.list.CollectionPinBean;
import zone.xinzhi.app.model.collection.list.CollectionSortBean;
import zone.xinzhi.app.model.common.PageData;

public interface CollectionApi {
    /**
     * pageIndex and pageSize are primitives and are always sent; Retrofit leaves a null
     * containerId, sort or sortBy out of the query string.
     */
    @GET("/api/note/container")
    Call<BaseResponse<CollectionDetailBean>> getCollectionDetail(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("containerId") String containerId, @Query("sort") String sort, @Query("sortBy") String sortBy);

    /**
     * Takes no parameters and returns a plain list with no paging.
     */
    @GET("/api/note/container/default/container-list")
    Call<BaseResponse<ArrayList<CollectionListItemBean>>> listDefaultCollections();

    @POST("/api/note/container/sort")
    Call<BaseResponse<Boolean>> sortCollections(@Body CollectionSortBean args);

    /**
     * Checks a title against existing collection names; a null containerId is dropped from the
     * query rather than sent empty.
     */
    @GET("/api/note/container/check-duplicate-name")
    Call<BaseResponse<CheckCollectionNameResultBean>> checkCollectionName(@Query("title") String title, @Query("containerId") String containerId);

    @POST("/api/note/container/multi-note-move")
    Call<BaseResponse<Boolean>> moveNotesToCollection(@Body MoveToCollectionParamBean param);

    /**
     * The server's reply is read as a String inside BaseResponse, not as a collection bean.
     */
    @POST("/api/note/container")
    Call<BaseResponse<String>> createCollection(@Body CollectionCreateBean param);

    /**
     * pin is a boxed Boolean so it can be null, in which case Retrofit omits it and no pin filter
     * is sent.
     */
    @GET("/api/note/container/list")
    Call<BaseResponse<PageData<CollectionListItemBean>>> listCollections(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("pin") Boolean pin, @Query("sort") String sort, @Query("sortBy") String sortBy);

    @PUT("/api/note/container")
    Call<BaseResponse<Boolean>> editCollection(@Body CollectionEditBean param);

    @POST("/api/note/container/pin")
    Call<BaseResponse<Boolean>> pinCollection(@Body CollectionPinBean param);

    /**
     * The collection to delete is named only by the containerId query parameter; no body is sent.
     */
    @DELETE("/api/note/container")
    Call<BaseResponse<Boolean>> deleteCollection(@Query("containerId") String containerId);

    // The names some callers use for the calls above.

    @POST("/api/note/container/multi-note-move")
    Call<BaseResponse<Boolean>> moveToCollection(@Body MoveToCollectionParamBean param);

    /**
     * Sends the same POST as createCollection; a change to the path or body type of one should be
     * mirrored in the other to keep both callers working.
     */
    @POST("/api/note/container")
    Call<BaseResponse<String>> create(@Body CollectionCreateBean param);
}
