/*
 * Retrofit endpoints for home screen data: tags for a named tab, a reading heat map and today's
 * reading summary.
 */
package app.net.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.model.park.HeatMapBean;
import zone.xinzhi.app.model.park.TodayItemBean;

public interface HomeStatisticsApi {
    /**
     * The tabName argument goes out as the tab query parameter.
     */
    @GET("/api/tag/tab-tag")
    Call<BaseResponse<ArrayList<TagItemBean>>> listTabTags(@Query("tab") String tabName);

    @GET("/api/user/statistics/heat-map")
    Call<BaseResponse<ArrayList<HeatMapBean>>> getHeatMap();

    @GET("/api/user/statistics/today-reading")
    Call<BaseResponse<TodayItemBean>> getTodayReading();
}
