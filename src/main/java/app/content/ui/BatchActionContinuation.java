/*
 * Finishes a batch operation on the UI, with the branch chosen by label. Labels 0 to 2 show a
 * message and remove the given list from the fragment's items, but only when selecting is true.
 * Any other label either writes the list onto every selected editable ContentBean as its tags and
 * redraws the list, or shows a failure message when selecting is false. invoke just calls
 * runAction and returns Unit, so an instance can be passed wherever a Kotlin Function0 is
 * expected.
 */
package app.content.ui;

import app.ui.ToastHelper;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import zone.xinzhi.app.model.common.content.ContentBean;

public final class BatchActionContinuation extends Lambda implements Function0 {
    public final int label;
    public final boolean selecting;
    public final ContentListFragment fragment;
    /**
     * For labels 0 to 2 this holds the entries to remove from the fragment's items; for any other
     * label it holds the tag list to assign.
     */
    public final List tags;

    public BatchActionContinuation(boolean selecting, ContentListFragment fragment, List tags, int label) {
        super(0);
        this.label = label;
        this.selecting = selecting;
        this.fragment = fragment;
        this.tags = tags;
    }

    public final void runAction() {
        int label = this.label;
        List tags = this.tags;
        ContentListFragment fragment = this.fragment;
        boolean selecting = this.selecting;
        switch (label) {
            case 0:
                if (selecting) {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showError(2131820855);
                    // Label 0 removes items only while fragment.isRefreshEnabled() returns true;
                    // otherwise the message still appears but the list stays as it is.
                    if (fragment.isRefreshEnabled()) {
                        ContentListFragment.removeItems(fragment, tags);
                    }
                }
                return;
            case 1:
                if (selecting) {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showError(2131820864);
                    ContentListFragment.removeItems(fragment, tags);
                }
                return;
            case 2:
                if (selecting) {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showError(2131820901);
                    fragment.getClass();
                    ContentListFragment.removeItems(fragment, tags);
                }
                return;
            default:
                if (selecting) {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showError(2131820954);
                    // Only items from getSelectedEditableItems are retagged, and of those only
                    // ContentBean instances; every one receives the same list object.
                    Iterator it = fragment.getSelectedEditableItems().iterator();
                    while (it.hasNext()) {
                        ContentItem item = (ContentItem) it.next();
                        if (item instanceof ContentBean) {
                            ((ContentBean) item).setTagList(tags);
                        }
                    }
                    // The adapter is null when none is attached, so the full refresh runs only
                    // when one exists.
                    RecyclerView.Adapter adapter = fragment.getRecyclerView2().getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // When selecting is false, no item is touched and only this message is shown.
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showError(2131820953);
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
