/*
 * Updates the UI after a tag change on one bean. When selecting is true, it stores the new tag
 * list on that bean, redraws the list and shows a message. When selecting is false, it changes
 * nothing and still returns Unit.
 */
package app.content.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import zone.xinzhi.app.model.common.content.ContentBean;

public final class TagUpdateContinuation extends Lambda implements Function0 {
    public final boolean selecting;
    public final ContentBean bean;
    public final List tags;
    public final ContentListFragment fragment;

    public TagUpdateContinuation(boolean selecting, ContentBean bean, List tags, ContentListFragment fragment) {
        super(0);
        this.selecting = selecting;
        this.bean = bean;
        this.tags = tags;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.selecting) {
            this.bean.setTagList(this.tags);
            // The adapter may be null when none is attached, so the full refresh is skipped in
            // that case.
            RecyclerView.Adapter adapter = this.fragment.getRecyclerView2().getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            ToastHelper.showError(2131820954);
        }
        return Unit.INSTANCE;
    }
}
