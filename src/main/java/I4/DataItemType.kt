package I4

/**
 * Kinds of list rows. Several adapters switch on the ordinal (0 collection row, 1 load-state
 * footer, 2 list end, 6 header, 9 note title, 10 subscription source, 13 tag, 14 to 16
 * integration rows, 18 annotation), so the order of the constants is fixed.
 */
enum class DataItemType {
    CollectionListItemLite,
    Bottom,
    ListEnd,
    SubListItem,
    MailBox,
    MailSubGuide,
    Header,
    MailSubNewButton,
    SimpleTextNoteDetail,
    NoteTitle,
    SubSource,
    WriteNoteButton,
    FontFamily,
    Tag,
    IntegrationItem,
    IntegrationItemUnbind,
    IntegrationStatus,
    Unknow,
    AnnotationListItem,
}
