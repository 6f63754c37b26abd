package app.note.edit;

/**
 * Companion of TextNoteParams (TextNoteParams.Companion); it holds no state of its own.
 */
public final class TextNoteParamsCompanion {
}
