/*
 * Request body with content blocks and an optional container id; both have defaults, so
 * CreateNoteReq() needs no arguments.
 */
package zone.xinzhi.app.home.data.edit

import androidx.annotation.Keep

@Keep
data class CreateNoteReq(
    val containerId: String? = null,
    val input: List<IdeaBean> = emptyList(),
)
