/*
 * One top-level content block whose type string picks its kind, holding inline children plus an
 * optional url and tagId; Parcelize lets it travel in Bundles and Intents.
 */
package zone.xinzhi.app.home.data.edit

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IdeaBean(
    val type: String = TYPE_PARAGRAPH, // 段落为paragraph
    val url: String? = null,
    val children: List<IdeaChildrenBean> = emptyList(),
    val tagId: String? = null,
) : Parcelable {


    companion object {
        /**
         * Values stored in type; a new IdeaBean with no arguments is a paragraph.
         */
        const val TYPE_PARAGRAPH = "paragraph"
        const val TYPE_UNORDERED_LIST = "unordered-list"
        const val TYPE_ORDERED_LIST = "paragraph"
        const val TYPE_IMAGE = "image"
    }

}
