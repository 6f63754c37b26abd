/*
 * Confirms a single-item delete. By kind it casts the page and the item, then sends the delete
 * request for that item's id through runOnIo. A non-null answer goes, together with a one-element
 * removal list, to a callback run on the page's activity. Kind 0 uses DeleteResultLambda and every
 * other kind uses ResultCallback.
 */
package annotation.first.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.net.api.AnnotationApi;
import app.net.api.NoteAnnotationApi;
import app.network.MainApiClient;
import app.result.ResultExtensionsKt;
import callbacks.ResultCallback;
import kotlin.Unit;
import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

/**
 * The confirm button of a single-item delete dialog. Kind 0 deletes one annotated document from
 * the annotation list (DELETE /api/note/annotation); kind 1 deletes one note of a document's
 * annotation page (DELETE /api/note/v2). The request runs off the main thread and its answer is
 * applied on the page.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final Object item;
    public final int position;
    public final int kind;

    public DeleteClickListener(Object fragment, Object item, int position, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind picks both the casts below and the endpoint; a kind 0 listener built with any other
        // page or item type fails with ClassCastException.
        if (kind == 0) {
            Annotation1stListFragment page = (Annotation1stListFragment) fragment;
            AnnotationListItemBean bean = (AnnotationListItemBean) item;
            // The network call must stay off the main thread, so the page update is posted back
            // through runOnFragmentActivity instead.
            ResultExtensionsKt.runOnIo(() -> {
                AnnotationApi api = (AnnotationApi) page.presenter.getValue();
                Boolean deleted = (Boolean) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(api.deleteAnnotations(new IdListReqBody(bean.getId()))), page.getActivity());
                // A null answer schedules nothing; false is still passed on, and
                // DeleteResultLambda shows an error for it.
                if (deleted != null) {
                    // The callback removes a list of items, so the single deleted bean is wrapped
                    // in a one-element list.
                    ArrayList<AnnotationListItemBean> removed = new ArrayList<>();
                    removed.add(bean);
                    ResultExtensionsKt.runOnFragmentActivity(page, new DeleteResultLambda(deleted, page, removed, 0));
                }
                return Unit.INSTANCE;
            });
        } else {
            Annotation2ndListFragment page = (Annotation2ndListFragment) fragment;
            SimpleTextNoteDetailBean bean = (SimpleTextNoteDetailBean) item;
            ResultExtensionsKt.runOnIo(() -> {
                // This branch creates its API from MainApiClient on each click rather than taking
                // one held by the page.
                NoteAnnotationApi api = MainApiClient.api.create(NoteAnnotationApi.class);
                Boolean deleted = (Boolean) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(api.deleteNotes(new IdListReqBody(bean.getId()))), page.getActivity());
                if (deleted != null) {
                    ArrayList<SimpleTextNoteDetailBean> removed = new ArrayList<>();
                    removed.add(bean);
                    ResultExtensionsKt.runOnFragmentActivity(page, new ResultCallback(deleted, page, removed, 1));
                }
                return Unit.INSTANCE;
            });
        }
    }
}
