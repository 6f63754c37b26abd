/*
 * Applies paged annotation results to Annotation1stListFragment and fetches further pages, with
 * the branch chosen by the index given at construction. Index 0 takes a first-page result and
 * rebuilds the fragment's items as header, annotations, then the shared load-status footer. Index
 * 1 adds a later page just before that footer. Any other index requests the page after the stored
 * pageData and posts the result to a new index-1 instance. Every result branch ends by clearing
 * the fragment's loading flag, and each branch that changes items notifies the adapter, so
 * positions stay in step with the list.
 */
package annotation.first.callbacks;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import S2.v_2;

import binding.ListBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.ArrayList;

import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

import app.net.api.AnnotationApi;
import app.result.ResultExtensionsKt;

import paging.LoadState;
import paging.LoadStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import reflect.internal.LambdaBase;

public final class PageLoadLambda extends LambdaBase implements Function0 {
    public final int index;
    public final Annotation1stListFragment fragment;
    /**
     * May be null, since the unwrap helpers' result is passed in as is. The index 0 and 1 branches
     * check for null; the fetch branch reads it directly, so it needs a non-null page.
     */
    public final PageData data;

    public PageLoadLambda(Annotation1stListFragment annotation1stListFragment, PageData pageData, int i) {
        super(0);
        this.index = i;
        this.fragment = annotation1stListFragment;
        this.data = pageData;
    }

    public final void perform() {
        int i = this.index;
        Annotation1stListFragment annotation1stListFragment = this.fragment;
        PageData pageData = this.data;
        switch (i) {
            case 0:
                // A null first page leaves the current items untouched and only stops the
                // pull-to-refresh spinner.
                if (pageData == null) {
                    ListBinding listBinding = annotation1stListFragment.binding;
                    v_2.o(listBinding);
                    listBinding.swipeRefresh.setRefreshing(false);
                    annotation1stListFragment.loading = false;
                } else {
                    ArrayList arrayList = annotation1stListFragment.items;
                    // Recorded before clearing: true means a list was already on screen, so the
                    // entrance animation below is skipped.
                    boolean z = !arrayList.isEmpty();
                    arrayList.clear();
                    // An empty page leaves items fully empty, with no header or footer, notifies
                    // the adapter, and shows the fragment's bottom bar.
                    if (pageData.getList().isEmpty()) {
                        Adapter emptyAdapter = annotation1stListFragment.adapter;
                        if (emptyAdapter == null) {
                            v_2.G0("adapter");
                            throw null;
                        }
                        emptyAdapter.notifyDataSetChanged();
                        Annotation1stListFragment.showBottomBar(annotation1stListFragment);
                        annotation1stListFragment.loading = false;
                        ListBinding listBinding2 = annotation1stListFragment.binding;
                        v_2.o(listBinding2);
                        listBinding2.swipeRefresh.setRefreshing(false);
                    } else {
                        // The order is fixed: header at position 0, then the annotations, then
                        // loadStatus last; index 1 relies on the footer being the final item. For
                        // example, 30 annotations give 32 items.
                        arrayList.add(annotation1stListFragment.annotationType);
                        arrayList.addAll(pageData.getList());
                        LoadStateHolder loadStateHolder = annotation1stListFragment.loadStatus;
                        arrayList.add(loadStateHolder);
                        // Ready is set first and replaced when hasMore is false, so the footer of
                        // a final page shows NoMoreData.
                        loadStateHolder.state = LoadState.Ready;
                        if (!pageData.getHasMore()) {
                            loadStateHolder.state = LoadState.NoMoreData;
                        }
                        Adapter adapter = annotation1stListFragment.adapter;
                        if (adapter == null) {
                            v_2.G0("adapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        // The crossfade runs only on a first fill (the list was empty before) and
                        // only while the RecyclerView is not VISIBLE (0).
                        if (!z) {
                            ListBinding listBinding3 = annotation1stListFragment.binding;
                            v_2.o(listBinding3);
                            if (listBinding3.recyclerView.getVisibility() != 0) {
                                ListBinding listBinding4 = annotation1stListFragment.binding;
                                v_2.o(listBinding4);
                                listBinding4.recyclerView.setVisibility(0);
                                // Over 300 ms the loading view shrinks from scale 1 to
                                // pressedScale and fades out, while the list grows from
                                // pressedScale to 1 and fades in. For example, with pressedScale
                                // 0.9 the list starts at 90% size. Listener index 1 then hides the
                                // loading view.
                                AnimatorSet animatorSet = new AnimatorSet();
                                ListBinding listBinding5 = annotation1stListFragment.binding;
                                v_2.o(listBinding5);
                                float f = annotation1stListFragment.pressedScale;
                                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(listBinding5.loadingView, "scaleX", 1.0f, f);
                                ListBinding listBinding6 = annotation1stListFragment.binding;
                                v_2.o(listBinding6);
                                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(listBinding6.loadingView, "scaleY", 1.0f, f);
                                ListBinding listBinding7 = annotation1stListFragment.binding;
                                v_2.o(listBinding7);
                                ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(listBinding7.loadingView, "alpha", 1.0f, 0.0f);
                                ListBinding listBinding8 = annotation1stListFragment.binding;
                                v_2.o(listBinding8);
                                ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(listBinding8.recyclerView, "scaleX", f, 1.0f);
                                ListBinding listBinding9 = annotation1stListFragment.binding;
                                v_2.o(listBinding9);
                                ObjectAnimator objectAnimatorOfFloat5 = ObjectAnimator.ofFloat(listBinding9.recyclerView, "scaleY", f, 1.0f);
                                ListBinding listBinding10 = annotation1stListFragment.binding;
                                v_2.o(listBinding10);
                                animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2, objectAnimatorOfFloat3, objectAnimatorOfFloat4, objectAnimatorOfFloat5,
                                        ObjectAnimator.ofFloat(listBinding10.recyclerView, "alpha", 0.0f, 1.0f));
                                animatorSet.setDuration(300L);
                                animatorSet.addListener(new FadeOutAnimatorListener(annotation1stListFragment, 1));
                                animatorSet.start();
                            }
                        }
                        // Stored so the fetch branch can take the next page's index and size from
                        // it.
                        annotation1stListFragment.pageData = pageData;
                        annotation1stListFragment.loading = false;
                        ListBinding listBinding11 = annotation1stListFragment.binding;
                        v_2.o(listBinding11);
                        listBinding11.swipeRefresh.setRefreshing(false);
                    }
                }
                return;
            case 1:
                {
                    // This footer object is the same instance that sits last in items, so setting
                    // its state changes the row the user sees.
                    LoadStateHolder loadStateHolder2 = annotation1stListFragment.loadStatus;
                    if (pageData == null) {
                        loadStateHolder2.state = LoadState.Error;
                        AnnotationAdapter annotationAdapter = annotation1stListFragment.adapter;
                        if (annotationAdapter == null) {
                            v_2.G0("adapter");
                            throw null;
                        }
                        v_2.p0(annotationAdapter);
                        annotation1stListFragment.loading = false;
                    } else {
                        ArrayList arrayList2 = annotation1stListFragment.items;
                        // An empty items list has no footer to replace, so the page is dropped and
                        // only the loading flag is cleared.
                        if (arrayList2.isEmpty()) {
                            annotation1stListFragment.loading = false;
                        } else if (pageData.getList().isEmpty()) {
                            loadStateHolder2.state = LoadState.NoMoreData;
                            AnnotationAdapter annotationAdapter2 = annotation1stListFragment.adapter;
                            if (annotationAdapter2 == null) {
                                v_2.G0("adapter");
                                throw null;
                            }
                            v_2.p0(annotationAdapter2);
                            annotation1stListFragment.loading = false;
                        } else {
                            // The size is read before the footer is removed. For example, with 32
                            // items: the footer is removed (31), 30 items are appended (61) and
                            // the footer is re-added (62). The insert notice then covers positions
                            // 31 to 60, and the footer moves to 61.
                            int size = arrayList2.size();
                            CollectionsKt.removeLast(arrayList2);
                            arrayList2.addAll(pageData.getList());
                            arrayList2.add(loadStateHolder2);
                            if (pageData.getHasMore()) {
                                loadStateHolder2.state = LoadState.Ready;
                            } else {
                                loadStateHolder2.state = LoadState.NoMoreData;
                            }
                            Adapter adapter2 = annotation1stListFragment.adapter;
                            if (adapter2 == null) {
                                v_2.G0("adapter");
                                throw null;
                            }
                            adapter2.notifyItemRangeInserted(size - 1, pageData.getList().size());
                            AnnotationAdapter annotationAdapter3 = annotation1stListFragment.adapter;
                            if (annotationAdapter3 == null) {
                                v_2.G0("adapter");
                                throw null;
                            }
                            v_2.p0(annotationAdapter3);
                            // Replacing pageData moves the next fetch forward by one page.
                            annotation1stListFragment.pageData = pageData;
                            annotation1stListFragment.loading = false;
                        }
                    }
                    return;
                }
            default:
                {
                    // Page index and size come from the last stored page, and sort and sortBy are
                    // passed as null. For example, a stored page 1 of size 30 leads to a request
                    // for page 2 of size 30.
                    int nextPage = pageData.getPageIndex() + 1;
                    int pageSize = pageData.getPageSize();
                    PageData nextData = (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((AnnotationApi) annotation1stListFragment.presenter.getValue()).listAnnotations(nextPage, pageSize, null, null)),
                            annotation1stListFragment.getActivity());
                    // The result, null or not, goes to a new index 1 instance run through
                    // runOnFragmentActivity.
                    ResultExtensionsKt.runOnFragmentActivity(annotation1stListFragment, new PageLoadLambda(annotation1stListFragment, nextData, 1));
                    return;
                }
        }
    }

    /**
     * Every index runs perform() and returns Unit.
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
            default:
                perform();
                return unit;
        }
    }
}
