package annotation.first.callbacks;

import java.util.List;

import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

/**
 * Applies the server's answer to deleting annotated documents from the annotation list: on true
 * the documents leave the list (an emptied list shows the empty page) and select mode ends; on
 * false an error is shown.
 */
public final class DeleteResultLambda implements Function0<Unit> {
    public final boolean deleted;
    public final Annotation1stListFragment fragment;
    public final List items;
    public final int kind;

    public DeleteResultLambda(boolean deleted, Annotation1stListFragment fragment, List items, int kind) {
        this.deleted = deleted;
        this.fragment = fragment;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (!deleted) {
            ToastHelper.showError(2131820639);
            return Unit.INSTANCE;
        }
        fragment.items.removeAll(items);
        boolean anyLeft = false;
        for (Object item : fragment.items) {
            if (item instanceof AnnotationListItemBean) {
                anyLeft = true;
                break;
            }
        }
        if (!anyLeft) {
            fragment.items.clear();
            Annotation1stListFragment.showBottomBar(fragment);
        }
        if (fragment.selectMode) {
            fragment.toggleSelectMode();
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        ToastHelper.showSuccess(zone.xinzhi.app.R.string.text_delete_success);
        return Unit.INSTANCE;
    }
}
