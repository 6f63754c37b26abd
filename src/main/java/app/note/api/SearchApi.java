/*
 * Declares the search endpoints as Retrofit calls. One fetches the stored history as
 * SearchHistoryData, one pages through keyword results filtered by type names, and one clears the
 * history. The shorter-named search and clearHistory repeat the last two with the same paths and
 * parameters.
 */
package app.note.api;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.SearchHistoryData;

public interface SearchApi {

    @GET("/api/note/search/history-type")
    Call<BaseResponse<SearchHistoryData>> getSearchHistoryType();

    /**
     * Retrofit adds one typeName query pair for each list element, so an empty list sends no
     * typeName parameter at all.
     */
    @GET("/api/note/search/type-keyword")
    Call<BaseResponse<List<ReadDocItem>>> searchByTypeKeyword(@Query("keyword") String keyword,
                                                              @Query("typeName") List<String> typeNames,
                                                              @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @DELETE("/api/note/search/clear-history")
    Call<BaseResponse<Boolean>> clearSearchHistory();

    // The names below are the ones callers use for the endpoints above.

    @GET("/api/note/search/type-keyword")
    Call<BaseResponse<List<ReadDocItem>>> search(@Query("keyword") String keyword, @Query("typeName") List<String> typeNames,
                                                 @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @DELETE("/api/note/search/clear-history")
    Call<BaseResponse<Boolean>> clearHistory();
}
