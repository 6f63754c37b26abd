/*
 * Carries a single integer count, todayThought, and nothing else.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class Info(
    val todayThought: Int
)
