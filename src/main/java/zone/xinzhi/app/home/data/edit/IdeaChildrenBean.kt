/*
 * One inline run of a block: text with a bold flag, an optional tag id, url and nested runs; text
 * is the only mutable field.
 */
package zone.xinzhi.app.home.data.edit

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IdeaChildrenBean(
    var text: String = "",
    val type: String? = null,// tag
    val bold: Boolean = false,
    val tagId: String? = null,
    val children: List<IdeaChildrenBean>? = null,
    val url: String? = null
) : Parcelable {
    /**
     * The type value that marks a run as a tag; type defaults to null.
     */
    companion object {
        const val TYPE_TAG = "tag"
    }
}
