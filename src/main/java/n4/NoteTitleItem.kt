package n4

import I4.DataItemType
import I4.ListItem

/**
 * A section title row (e.g. the integration list's headings, the "refused senders" heading).
 * [width] is the start margin of the title text in pixels; null keeps the layout's margin.
 */
class NoteTitleItem(@JvmField var title: String) : ListItem {
    @JvmField
    var width: Int? = null

    /** The title label's start margin, as the row holder applies it. */
    val marginStart: Int? get() = width

    override val dataItemType: DataItemType get() = DataItemType.NoteTitle
}
