/*
 * Holds an export request for the annotation list until it is invoked. The constructor index picks
 * the format (0 Txt, 1 Markdown, 2 Html, any other value Pdf), and the format is passed with the
 * stored flag and item to the fragment's static performAction.
 */
package annotation.first.callbacks;

import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

import export.ExportFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;

public final class ExportFormatLambda extends LambdaBase implements Function0 {
    public final int index;
    public final Annotation1stListFragment fragment;
    /**
     * Both this flag and item are forwarded exactly as given; nothing in this class reads or
     * checks them.
     */
    public final boolean selected;
    public final AnnotationListItemBean item;

    public ExportFormatLambda(Annotation1stListFragment annotation1stListFragment, boolean z, AnnotationListItemBean annotationListItemBean, int i) {
        super(0);
        this.index = i;
        this.fragment = annotation1stListFragment;
        this.selected = z;
        this.item = annotationListItemBean;
    }

    /**
     * Any index above 2, or a negative one, falls to Pdf.
     */
    public final void perform() {
        int i = this.index;
        Annotation1stListFragment annotation1stListFragment = this.fragment;
        AnnotationListItemBean annotationListItemBean = this.item;
        boolean z = this.selected;
        switch (i) {
            case 0:
                Annotation1stListFragment.performAction(annotation1stListFragment, ExportFormat.Txt, z, annotationListItemBean);
                return;
            case 1:
                Annotation1stListFragment.performAction(annotation1stListFragment, ExportFormat.Markdown, z, annotationListItemBean);
                return;
            case 2:
                Annotation1stListFragment.performAction(annotation1stListFragment, ExportFormat.Html, z, annotationListItemBean);
                return;
            default:
                Annotation1stListFragment.performAction(annotation1stListFragment, ExportFormat.Pdf, z, annotationListItemBean);
                return;
        }
    }

    /**
     * Every branch calls perform() and returns Unit; the format choice is made only in perform.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
