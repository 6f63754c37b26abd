/*
 * Holds one plain-text note as a list item that can also travel through a Parcel. writeToParcel
 * flattens every constructor field in a fixed order, writing each nested list as a count followed
 * by its items, and CREATOR supplies the matching creator through TypedParcelCreator.
 */
package zone.xinzhi.app.home.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import I4.DataItemType
import I4.ListItem
import app.parcel.TypedParcelCreator
import zone.xinzhi.app.home.data.edit.IdeaBean
import zone.xinzhi.app.model.tag.TagMiniBean

@Keep
data class SimpleTextNoteDetailBean(
    var cardContent: List<IdeaBean>,
    val copyContent: List<String>,
    val id: String,
    val noteType: String,
    val originTagList: List<TagMiniBean>,
    val position: String?,
    val quote: List<IdeaBean>?,
    val quoteNote: Boolean,
    var quoteString: String?,
    val showPositionBtn: Boolean,
    val superType: String,
    val createTime: Long,
    val tagList: List<TagMiniBean>,
): ListItem, Parcelable {
    //hidden field
    var isSelected = false

    override val dataItemType get() = DataItemType.SimpleTextNoteDetail

    override fun describeContents() = 0

    /**
     * Field order here defines the parcel layout, so reading must follow the same sequence;
     * isSelected is never written, so it comes back false after a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cardContent.size)
        cardContent.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeStringList(copyContent)
        out.writeString(id)
        out.writeString(noteType)
        out.writeInt(originTagList.size)
        originTagList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(position)
        // A null quote writes only a 0 flag; otherwise it writes 1, the size and then the items,
        // so two ideas write 1, 2, idea, idea.
        if(quote == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(quote.size)
            quote.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if(quoteNote) 1 else 0)
        out.writeString(quoteString)
        out.writeInt(if(showPositionBtn) 1 else 0)
        out.writeString(superType)
        out.writeLong(createTime)
        out.writeInt(tagList.size)
        tagList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * True only when both showPositionBtn and quoteNote are false.
     */
    val quoteIsTitle get() = !showPositionBtn && !quoteNote

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleTextNoteDetailBean> = TypedParcelCreator(1) as Parcelable.Creator<SimpleTextNoteDetailBean>
    }
}
