package callbacks;

import java.util.List;

import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

/**
 * Run on the main thread with the server's answer to deleting notes of a document's annotation
 * page (kind 1): on true the notes leave the list and select mode ends; on false an error shows.
 */
public final class ResultCallback implements Function0<Unit> {
    public final int kind;
    public final Annotation2ndListFragment fragment;
    public final boolean success;
    public final List deleted;

    public ResultCallback(boolean success, Annotation2ndListFragment fragment, List deleted, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.success = success;
        this.deleted = deleted;
    }

    @Override
    public Unit invoke() {
        if (!success) {
            ToastHelper.showError(2131820639);
            return Unit.INSTANCE;
        }
        for (Object item : deleted) {
            fragment.items.remove((SimpleTextNoteDetailBean) item);
        }
        fragment.adapter.notifyDataSetChanged();
        ToastHelper.showSuccess(zone.xinzhi.app.R.string.text_delete_success);
        if (fragment.selectionMode) {
            fragment.toggleSelectionMode();
        }
        return Unit.INSTANCE;
    }
}
