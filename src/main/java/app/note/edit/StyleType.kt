package app.note.edit

/**
 * Text styles the note editor's toolbar switches on and off.
 */
enum class StyleType {
    PARAGRAPH_HEADER,
    TEXT_BOLD,
    LIST_UN_ORDER,
}
