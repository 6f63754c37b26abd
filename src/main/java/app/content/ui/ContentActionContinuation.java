/*
 * Runs one action on a single ContentBean for a ContentListFragment when invoked as a Function0,
 * with the action chosen by mode. Modes 0 to 2 call archiveNotes, deleteNotes or cancelArchive on
 * the fragment's search state with a one-id IdListReqBody. They unwrap the result against the
 * fragment's activity and hand a FavoriteResultContinuation of the same mode to
 * runOnFragmentActivity. Mode 3, 4, 5 and any other value instead call
 * ContentListFragment.runBatchArchive with the bean's title, a one-id list and an export format.
 * BeanDialogListener creates instances with modes 0 to 2.
 */
package app.content.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import export.ExportFormat;
import app.result.ResultExtensionsKt;
import kotlin.collections.CollectionsKt;

import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class ContentActionContinuation extends Lambda implements Function0 {
    public final int mode;
    public final ContentListFragment owner;
    public final ContentBean bean;

    public ContentActionContinuation(ContentListFragment contentListFragment, ContentBean contentBean, int mode) {
        super(0);
        this.mode = mode;
        this.owner = contentListFragment;
        this.bean = contentBean;
    }

    /**
     * The mode number is carried forward unchanged: action modes 0, 1 and 2 create result modes 0,
     * 1 and 2. FavoriteResultContinuation picks its toast string and removal rule from that same
     * value.
     */
    public final void perform() {
        int mode = this.mode;
        ContentListFragment contentListFragment = this.owner;
        ContentBean contentBean = this.bean;
        switch (mode) {
            case 0:
                Object archiveResult = ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(contentListFragment.getSearchState().archiveNotes(new IdListReqBody(CollectionsKt.arrayListOf(new String[]{contentBean.getId()})))), contentListFragment.requireActivity());
                // A null unwrapped result skips the UI step entirely; a non-null one is cast to
                // Boolean and passed on as the success flag.
                if (archiveResult != null) {
                    ResultExtensionsKt.runOnFragmentActivity(contentListFragment, new FavoriteResultContinuation(((Boolean) archiveResult).booleanValue(), contentListFragment, contentBean, 0));
                    break;
                }
                break;
            case 1:
                Object deleteResult = ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(contentListFragment.getSearchState().deleteNotes(new IdListReqBody(CollectionsKt.arrayListOf(new String[]{contentBean.getId()})))), contentListFragment.requireActivity());
                if (deleteResult != null) {
                    ResultExtensionsKt.runOnFragmentActivity(contentListFragment, new FavoriteResultContinuation(((Boolean) deleteResult).booleanValue(), contentListFragment, contentBean, 1));
                    break;
                }
                break;
            case 2:
                Object cancelResult = ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(contentListFragment.getSearchState().cancelArchive(new IdListReqBody(CollectionsKt.arrayListOf(new String[]{contentBean.getId()})))), contentListFragment.requireActivity());
                if (cancelResult != null) {
                    ResultExtensionsKt.runOnFragmentActivity(contentListFragment, new FavoriteResultContinuation(((Boolean) cancelResult).booleanValue(), contentListFragment, contentBean, 2));
                    break;
                }
                break;
            case 3:
                // Export modes map to formats as follows: 3 is Txt, 4 is Markdown, 5 is Html, and
                // any other value, for example 6, is Pdf.
                ContentListFragment.runBatchArchive(contentBean.getTitle(), CollectionsKt.arrayListOf(new String[]{contentBean.getId()}), ExportFormat.Txt, contentListFragment);
                break;
            case 4:
                ContentListFragment.runBatchArchive(contentBean.getTitle(), CollectionsKt.arrayListOf(new String[]{contentBean.getId()}), ExportFormat.Markdown, contentListFragment);
                break;
            case 5:
                ContentListFragment.runBatchArchive(contentBean.getTitle(), CollectionsKt.arrayListOf(new String[]{contentBean.getId()}), ExportFormat.Html, contentListFragment);
                break;
            default:
                ContentListFragment.runBatchArchive(contentBean.getTitle(), CollectionsKt.arrayListOf(new String[]{contentBean.getId()}), ExportFormat.Pdf, contentListFragment);
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
