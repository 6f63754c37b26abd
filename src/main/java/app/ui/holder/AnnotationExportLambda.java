/*
 * Exports notes from the annotation list fragment in a format chosen by the type code: 0 is plain
 * text, 1 is Markdown and 2 is HTML. Any other value falls through to PDF. The two flags and the
 * optional bean are stored when the lambda is built and passed unchanged to exportNotes. The
 * fragment decides what they mean.
 */
package app.ui.holder;

import kotlin.Unit;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function0;

import export.ExportFormat;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

public final class AnnotationExportLambda extends LambdaBase implements Function0 {
    public final int type;
    public final Annotation2ndListFragment fragment;
    public final boolean exportAll;
    public final boolean exportSelected;
    public final SimpleTextNoteDetailBean bean;

    public AnnotationExportLambda(Annotation2ndListFragment annotation2ndListFragment, boolean exportAll, boolean exportSelected, SimpleTextNoteDetailBean simpleTextNoteDetailBean, int type) {
        super(0);
        this.type = type;
        this.fragment = annotation2ndListFragment;
        this.exportAll = exportAll;
        this.exportSelected = exportSelected;
        this.bean = simpleTextNoteDetailBean;
    }

    /**
     * Only the format differs between branches, so callers choose a format just by picking the
     * type.
     */
    public final void perform() {
        switch (this.type) {
            case 0:
                this.fragment.exportNotes(ExportFormat.Txt, this.exportAll, this.exportSelected, this.bean);
                return;
            case 1:
                this.fragment.exportNotes(ExportFormat.Markdown, this.exportAll, this.exportSelected, this.bean);
                return;
            case 2:
                this.fragment.exportNotes(ExportFormat.Html, this.exportAll, this.exportSelected, this.bean);
                return;
            default:
                this.fragment.exportNotes(ExportFormat.Pdf, this.exportAll, this.exportSelected, this.bean);
                return;
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
