/*
 * Runs one of seven actions on Annotation1stListFragment, picked by the index given at
 * construction: delete the selected annotations, load the first page, refresh, load more, sort by
 * count, sort by update time, or toggle select mode. The two request branches turn the API call
 * into a result, unwrap it against a view or the activity, and post the follow-up
 * (DeleteResultLambda, or PageLoadLambda index 0) through runOnFragmentActivity. The two sort
 * branches change the fragment's sort and sortBy fields and then refresh, so the next first-page
 * load uses them.
 */
package annotation.first.callbacks;

import S2.v_2;

import binding.ListBinding;

import java.util.ArrayList;

import zone.xinzhi.app.home.data.IdListReqBody;
import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.Sort;
import zone.xinzhi.app.model.common.SortBy;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

import app.result.DataResult;
import app.result.ResultExtensionsKt;
import app.net.api.AnnotationApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import reflect.internal.LambdaBase;

public final class AnnotationListLambda extends LambdaBase implements Function0 {
    /**
     * Picks the branch in perform; any value outside 0 to 5 falls to select-mode toggling, which
     * the toolbar menu reaches with 6.
     */
    public final int index;
    public final Annotation1stListFragment fragment;

    public AnnotationListLambda(Annotation1stListFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    public final void perform() {
        int i = this.index;
        Annotation1stListFragment annotation1stListFragment = this.fragment;
        switch (i) {
            // The selection is read once and the same list goes to DeleteResultLambda, so the
            // items dropped from the screen are the ones whose IDs were sent.
            case 0:
                {
                    int id = Annotation1stListFragment.ID;
                    ArrayList selectedItems = annotation1stListFragment.getSelectedItems();
                    AnnotationApi annotationApi = (AnnotationApi) annotation1stListFragment.presenter.getValue();
                    // Capacity comes from collectionSizeOrDefault, which gives the selection's
                    // size, or 10 if it is not a Collection.
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (AnnotationListItemBean bean : (ArrayList<AnnotationListItemBean>) selectedItems) {
                        arrayList.add(bean.getId());
                    }
                    DataResult result = ResultExtensionsKt.toDataResult(annotationApi.deleteAnnotations(new IdListReqBody(arrayList)));
                    ListBinding listBinding = annotation1stListFragment.binding;
                    v_2.o(listBinding);
                    // A null result from unwrapOnView ends the branch with no follow-up; otherwise
                    // the Boolean is forwarded as the deletion outcome.
                    Boolean bool = (Boolean) ResultExtensionsKt.unwrapOnView(result, listBinding.root);
                    if (bool != null) {
                        boolean deleted = bool;
                        ResultExtensionsKt.runOnFragmentActivity(annotation1stListFragment, new DeleteResultLambda(deleted, annotation1stListFragment, selectedItems, 0));
                    }
                    return;
                }
            case 1:
                {
                    int id = Annotation1stListFragment.ID;
                    // Always asks for page 1 with 30 items using the fragment's current sort and
                    // sortBy; PageLoadLambda index 0 then rebuilds the list from it, and also
                    // handles a null result.
                    PageData data = (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((AnnotationApi) annotation1stListFragment.presenter.getValue())
                            .listAnnotations(1, 30, annotation1stListFragment.sort.getValue(), annotation1stListFragment.sortBy.getValue())), annotation1stListFragment.getActivity());
                    ResultExtensionsKt.runOnFragmentActivity(annotation1stListFragment, new PageLoadLambda(annotation1stListFragment, data, 0));
                    return;
                }
            case 2:
                {
                    int id = Annotation1stListFragment.ID;
                    annotation1stListFragment.refresh();
                    return;
                }
            case 3:
                {
                    int id = Annotation1stListFragment.ID;
                    annotation1stListFragment.loadMore();
                    return;
                }
            case 4:
                {
                    SortBy sortBy = SortBy.Count;
                    Sort sort = annotation1stListFragment.sort;
                    Sort sort2 = Sort.Asc;
                    // Flips the direction: Asc becomes Desc and anything else becomes Asc, even
                    // when the sort key itself is changing. For example, Asc by update time
                    // followed by a count tap gives Desc by count.
                    annotation1stListFragment.sort = sort == sort2 ? Sort.Desc : sort2;
                    annotation1stListFragment.sortBy = sortBy;
                    annotation1stListFragment.refresh();
                    return;
                }
            case 5:
                {
                    SortBy sortBy2 = SortBy.UpdateTime;
                    Sort sort3 = annotation1stListFragment.sort;
                    Sort sort4 = Sort.Asc;
                    annotation1stListFragment.sort = sort3 == sort4 ? Sort.Desc : sort4;
                    annotation1stListFragment.sortBy = sortBy2;
                    annotation1stListFragment.refresh();
                    return;
                }
            // Index 6 from the toolbar menu lands here.
            default:
                {
                    int id = Annotation1stListFragment.ID;
                    annotation1stListFragment.toggleSelectMode();
                    return;
                }
        }
    }

    /**
     * Every index runs the same perform(), which does its own dispatch, and returns Unit.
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
