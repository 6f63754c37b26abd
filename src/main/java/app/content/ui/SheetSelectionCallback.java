/*
 * Callback for the single-item collection sheet flow. When the sheet reports the chosen
 * CollectionListItemBean together with the sheet itself, this starts a BackgroundTask on the IO
 * path with the fragment, the clicked ContentBean, that choice and the sheet.
 */
package app.content.ui;

import app.collection.ui.CollectionDialogFragment;
import app.result.ResultExtensionsKt;
import app.ui.base.BackgroundTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class SheetSelectionCallback extends Lambda implements Function2 {
    public final ContentListFragment fragment;
    public final ContentBean bean;

    public SheetSelectionCallback(ContentListFragment fragment, ContentBean bean) {
        super(2);
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object item, Object sheetObject) {
        // The arguments must be these two types, in this order, and non-null; otherwise the cast
        // or the null check throws before any work starts.
        CollectionListItemBean collectionListItemBean = (CollectionListItemBean) item;
        CollectionDialogFragment sheet = (CollectionDialogFragment) sheetObject;
        Intrinsics.checkNotNullParameter(collectionListItemBean, "collectionListItemBean");
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        ResultExtensionsKt.runOnIo(new BackgroundTask(this.fragment, this.bean, collectionListItemBean, sheet, 7));
        return Unit.INSTANCE;
    }
}
