/*
 * Groups highlight and note entries; only the id is mutable and nullable.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class NoteRecordBean(
    val highlight: List<SimpleTextNoteDetailBean>,
    val note: List<SimpleTextNoteDetailBean>,
    var id: String?
)
