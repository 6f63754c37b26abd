package app.annotation.ui;

/**
 * What a document's annotation page gives its list adapter (NoteItemAdapter) and rows: the page
 * itself, which the rows call back for menus, selection and export.
 */
public interface AnnotationOptions {
}
