/*
 * Holds a version-update record whose snake_case JSON keys map to fields through Gson's
 * SerializedName, and decides whether it applies to the installed app.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep
import app.callback.AppContextNotInitializedException
import com.google.gson.annotations.SerializedName as JsonName
import views.ViewFinder

@Keep
data class VersionUpdateData(
    val desc: String, //更新内容
    val title: String, //更新标题
    @JsonName("download_url") val downloadUrl: String,
    @JsonName("version_code") val versionCode: Int, //版本号
    @JsonName("version_name") val versionName: String, //展示用的版本号
    val forceUpdate: Boolean, //强制更新
    @JsonName("apk_size") val apkSize: Long,
) {
    /**
     * Needs ViewFinder.appContext set, else throws; compares against the installed package's
     * longVersionCode, so server 120 over installed 118 gives true unless downloadUrl is empty.
     */
    fun needUpdate(): Boolean {
        val context = ViewFinder.appContext
            ?: throw AppContextNotInitializedException("AppContext must be initialized before accessing the context.")
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionCode = packageInfo.longVersionCode
        return this.versionCode > versionCode && downloadUrl.isNotEmpty()
    }
}
