/*
 * Bundles past search records with the note types that can be searched.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class SearchHistoryData(
    val historySearchRecords: List<SearchHistoryRecord>,
    val noteTypes: List<SearchNoteType>,
)
