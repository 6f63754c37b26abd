/*
 * Carries display strings for one top entry: name, icon, count and scheme.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class TopEntryItemBean(
    val name: String,
    val icon: String,
    val count: String,
    val scheme: String,
)
