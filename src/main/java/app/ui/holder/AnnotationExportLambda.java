package app.ui.holder;

import R2.p_2;

import reflect.internal.i_2;

import d3.a_2;

import export.ExportFormat;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

/**
 * Runs one export with fixed arguments. The flags and bean pass to exportAs unchanged; only the
 * format varies with type.
 */
public final class AnnotationExportLambda extends i_2 implements a_2 {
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

    public final void perform() {
        // 0 is Txt, 1 Markdown, 2 Html, and any other value Pdf.
        switch (this.type) {
            case 0:
                Annotation2ndListFragment.exportAs(this.fragment, ExportFormat.Txt, this.exportAll, this.exportSelected, this.bean);
                return;
            case 1:
                Annotation2ndListFragment.exportAs(this.fragment, ExportFormat.Markdown, this.exportAll, this.exportSelected, this.bean);
                return;
            case 2:
                Annotation2ndListFragment.exportAs(this.fragment, ExportFormat.Html, this.exportAll, this.exportSelected, this.bean);
                return;
            default:
                Annotation2ndListFragment.exportAs(this.fragment, ExportFormat.Pdf, this.exportAll, this.exportSelected, this.bean);
                return;
        }
    }

    @Override
    public final Object h() {
        perform();
        return p_2.a;
    }
}
