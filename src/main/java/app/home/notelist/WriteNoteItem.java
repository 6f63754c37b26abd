/*
 * A list entry that always reports DataItemType.WriteNoteButton, so mode 0 of NoteItemAdapter
 * draws it with WriteNoteViewHolder; it carries a NoteRecordBean.
 */
package app.home.notelist;

import I4.DataItemType;
import I4.ListItem;

import zone.xinzhi.app.home.data.NoteRecordBean;

public final class WriteNoteItem implements ListItem {
    public final NoteRecordBean record;

    public WriteNoteItem(NoteRecordBean noteRecordBean) {
        this.record = noteRecordBean;
    }

    @Override
    public final DataItemType getDataItemType() {
        return DataItemType.WriteNoteButton;
    }
}
