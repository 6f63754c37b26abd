/*
 * Runs one of the annotation list's menu actions on the fragment it was built with, chosen by the
 * type code fixed at construction. The sort menu built in AnnotationViewClickLambda creates these
 * with types 2 to 7, and the Kotlin runtime calls invoke, which forwards to perform. Some branches
 * use the fragment's API object and pass results back through ResultExtensionsKt helpers and
 * DispatchTask. Others mutate the fragment's sort, selection or export state directly.
 */
package app.ui.holder;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import S2.v_2;

import binding.Annotation2ndListBinding;

import android.app.Activity;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import callbacks.ResultCallback;

import app.dispatch.DispatchTask;
import app.net.api.NoteAnnotationApi;
import app.result.DataResult;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;

import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.model.annotation.NoteAnnotationPreviewBean;
import zone.xinzhi.app.model.common.Sort;
import zone.xinzhi.app.model.common.SortBy;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

public final class AnnotationActionLambda extends LambdaBase implements Function0 {
    /**
     * Selects the branch in perform; any value not handled there does nothing.
     */
    public final int type;
    public final Annotation2ndListFragment fragment;

    public AnnotationActionLambda(Annotation2ndListFragment annotation2ndListFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = annotation2ndListFragment;
    }

    public final void perform() {
        NoteAnnotationPreviewBean bean = null;
        Annotation2ndListFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                // Deletes the selected notes by their ids in one request, then hands the outcome,
                // the fragment and the same selected list to a ResultCallback on the fragment's
                // activity.
                List list = fragment.getSelectedItems();
                NoteAnnotationApi api = (NoteAnnotationApi) fragment.annotationApi.getValue();
                ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (SimpleTextNoteDetailBean item : (List<SimpleTextNoteDetailBean>) list) {
                    ids.add(item.getId());
                }
                DataResult result = ResultExtensionsKt.toDataResult(api.delete(new IdListReqBody(ids)));
                Annotation2ndListBinding binding = fragment.binding;
                v_2.o(binding);
                Boolean success = (Boolean) ResultExtensionsKt.unwrapOnView(result, binding.root);
                // A null from unwrapOnView means no usable result, so no callback is scheduled.
                if (success != null) {
                    boolean booleanValue = success;
                    ResultExtensionsKt.runOnFragmentActivity(fragment, new ResultCallback(booleanValue, fragment, list, 1));
                }
                return;
            }
            case 1:
                // Without an annotation, the host activity is finished, but the DispatchTask below
                // still runs with bean left null, so task 11 must accept a missing preview.
                if (fragment.annotation == null) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    NoteAnnotationApi api = (NoteAnnotationApi) fragment.annotationApi.getValue();
                    AnnotationListItemBean item = fragment.annotation;
                    v_2.o(item);
                    // The preview is requested with the fragment's current sort and sortBy, so
                    // changing either before this runs changes the order of the result.
                    bean = (NoteAnnotationPreviewBean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(api.getAnnotationPreview(item.getId(), fragment.sort.getValue(),
                            fragment.sortBy.getValue())), fragment.getActivity());
                }
                ResultExtensionsKt.runOnFragmentActivity(fragment, new DispatchTask(fragment, 11, bean));
                return;
            case 2: {
                // Picking an order always flips the direction: Asc becomes Desc, and Desc or null
                // becomes Asc. Because sortBy is overwritten as well, switching from Position
                // while sort is Asc also lands on CreateTime with Desc.
                SortBy by = SortBy.CreateTime;
                Sort current = fragment.sort;
                Sort sort = Sort.Asc;
                fragment.sort = current == sort ? Sort.Desc : sort;
                fragment.sortBy = by;
                // The reload must come after both fields are set, so the request uses the new
                // order.
                fragment.loadData();
                return;
            }
            case 3: {
                SortBy by = SortBy.Position;
                Sort current = fragment.sort;
                Sort sort = Sort.Asc;
                fragment.sort = current == sort ? Sort.Desc : sort;
                fragment.sortBy = by;
                fragment.loadData();
                return;
            }
            case 4:
                fragment.toggleSelectionMode();
                return;
            case 5: {
                // Only SimpleTextNoteDetailBean entries carry ids; other list items are skipped.
                // This acts on every note in the list, not just the selected ones.
                ArrayList list = fragment.items;
                ArrayList notes = new ArrayList<>();
                for (Object o : list) {
                    if (o instanceof SimpleTextNoteDetailBean) {
                        notes.add(o);
                    }
                }
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notes, 10));
                for (SimpleTextNoteDetailBean item : (ArrayList<SimpleTextNoteDetailBean>) notes) {
                    ids.add(item.getId());
                }
                // With no notes, a toast is shown and nothing is dispatched. Otherwise the ids go
                // to DispatchTask code 10 on the IO path.
                if (ids.isEmpty()) {
                    ToastHelper.INSTANCE.showText("\u6ca1\u6709\u53ef\u4ee5\u590d\u5236\u7684\u5185\u5bb9");
                } else {
                    ResultExtensionsKt.runOnIo(new DispatchTask(fragment, 10, ids));
                }
                return;
            }
            case 6:
                fragment.showExportMenu(true, false, null);
                return;
            // Type 7, passed for the last sort-menu item, lands here and returns without acting.
            default:
                return;
        }
    }

    /**
     * The Function0 entry point. It runs the action and returns Unit, since callers expect a
     * value.
     */
    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
