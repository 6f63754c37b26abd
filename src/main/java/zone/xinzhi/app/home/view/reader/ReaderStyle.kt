/*
 * Carries the reader's layout settings and turns the optional background colour string into a
 * colour int.
 */
package zone.xinzhi.app.home.view.reader

import androidx.annotation.Keep
import app.util.UiUtils

@Keep
data class ReaderStyle(
    val fontSize: Int,
    val margin: Int,
    val lineSpace: Double,
    val bgColor : String?,
) {

    /**
     * 将背景色字符串转成 Int 类型
     */
    fun getBgColorInt(): Int? {
        return bgColor?.let {
            // A null or blank bgColor gives null without parsing.
            if (!it.isBlank()) {
                UiUtils.parseColorSafe(it)
            } else {
                null
            }
        }
    }
}
