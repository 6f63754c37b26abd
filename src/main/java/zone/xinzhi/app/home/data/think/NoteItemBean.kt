/*
 * Holds one note from the list, with defaults for fields the response leaves out, and derives from
 * its card content what the list and reader need: reader parameters, joined display text, image
 * URLs, and whether any paragraph exists. Text and image extraction go through ArrayUtils, while
 * the paragraph check scans the cards itself.
 */
package zone.xinzhi.app.home.data.think

import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import app.parcel.ReaderParams
import common.ArrayUtils
import zone.xinzhi.app.home.data.TagItemBean
import zone.xinzhi.app.home.data.edit.IdeaBean

/**
 * 笔记列表数据
 *
 */
@Keep
data class NoteItemBean(
    val id: String = "",
    val noteType: String = "",
    val title: String? = null,
    val tag: List<TagItemBean>? = emptyList(),
    val archived: Boolean = false,
    val autoReParse: Boolean = false,
    val createTime: Long = 0L,
    val cardContent: List<IdeaBean>? = emptyList()
) {
    /**
     * 列表中的笔记转成阅读器参数
     */
    fun convertReaderParams(): ReaderParams {
        // A null tag list is passed as empty; the link is always sent blank and position as null.
        return ReaderParams(
            id,
            "",
            archived,
            tag ?: emptyList<TagItemBean>(),
            null,
        )
    }

    /**
     * 获取笔记列表的内容，拼接
     *
     */
    fun getContent(): SpannableStringBuilder {
        // cardContent may be null here; it is passed on unchanged.
        return ArrayUtils.buildContent(cardContent)
    }

    /**
     * 获取图片url列表
     */
    fun getImageList(): List<String>? {
        // Returns null, not an empty list, when cardContent is null.
        return cardContent?.let {
            ArrayUtils.getImageUrls(it)
        }
    }

    /**
     * 判断内容是否包含文字
     * - 只有 "paragraph" 类型算作文字
     */
    fun isContainsText(): Boolean {
        // True once any card has type "paragraph"; a null or empty card list gives false.
        return cardContent?.firstOrNull { it.type == "paragraph" } != null
    }

}
