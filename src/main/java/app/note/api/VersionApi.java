/*
 * Declares one Retrofit GET that fetches the Android release version file, parsed into
 * BaseResponse like the other APIs.
 */
package app.note.api;

import retrofit2.http.GET;
import retrofit2.Call;

import zone.xinzhi.app.base.network.BaseResponse;
import zone.xinzhi.app.home.data.VersionUpdateData;

public interface VersionApi {

    @GET("/release/android/version_info.json")
    Call<BaseResponse<VersionUpdateData>> getVersionInfo();
}
