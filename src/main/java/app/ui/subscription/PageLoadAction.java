/*
 * Applies a loaded page of items to a SubListFragment, with type choosing the step. Type 0
 * replaces the list after a refresh. Type 1 appends the next page. Any other type fetches the page
 * after data and schedules a type 1 action with the result. The items list holds an optional
 * header, then the page entries, then pagingState as its footer; both apply branches keep that
 * shape and clear fragment.loading.
 */
package app.ui.subscription;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import app.content.ui.HeaderItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import paging.LoadState;
import paging.LoadStateHolder;

import app.result.ResultExtensionsKt;

import support.Checks;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.ui.subscription.list.SubListFragment;

public final class PageLoadAction extends LambdaBase implements Function0 {

    public final int type;
    public final SubListFragment fragment;
    /**
     * The loaded page, or null when loading produced nothing. Types 0 and 1 check for null; the
     * default type needs a non-null page because it reads the page index and size.
     */
    public final PageData data;

    public PageLoadAction(SubListFragment fragment, PageData data, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }

    public final void applyResult() {
        int type = this.type;
        SubListFragment fragment = this.fragment;
        PageData data = this.data;
        switch (type) {
            case 0:
                // On a null page the list is left untouched, so the previous rows stay on screen.
                if (data == null) {
                    fragment.getRefreshLayout().setRefreshing(false);
                    fragment.loading = false;
                } else {
                    ArrayList list = fragment.items;
                    // Captured before clear(). If rows were already showing, the RecyclerView is
                    // already visible and no crossfade is needed.
                    boolean isNotEmpty = !list.isEmpty();
                    list.clear();
                    if (data.getList().isEmpty()) {
                        fragment.getAdapter().notifyDataSetChanged();
                        // 0 is VISIBLE. The crossfade runs only when the empty view is not yet
                        // shown.
                        if (fragment.getEmptyView().getVisibility() != 0) {
                            fragment.getEmptyView().setVisibility(0);
                            AnimatorSet set = new AnimatorSet();
                            // Shrinks the RecyclerView to scaleFactor and fades it out while the
                            // empty view grows from scaleFactor to full size and fades in.
                            // SubListAnimatorListener type 0 hides the RecyclerView when the
                            // animation ends.
                            set.playTogether(ObjectAnimator.ofFloat(fragment.getRecyclerView(), "scaleX", 1.0f, fragment.scaleFactor), ObjectAnimator.ofFloat(fragment.getRecyclerView(), "scaleY", 1.0f, fragment.scaleFactor), ObjectAnimator.ofFloat(fragment.getRecyclerView(), "alpha", 1.0f, 0.0f), ObjectAnimator.ofFloat(fragment.getEmptyView(), "scaleX", fragment.scaleFactor, 1.0f), ObjectAnimator.ofFloat(fragment.getEmptyView(), "scaleY", fragment.scaleFactor, 1.0f), ObjectAnimator.ofFloat(fragment.getEmptyView(), "alpha", 0.0f, 1.0f));
                            set.setDuration(300);
                            set.addListener(new SubListAnimatorListener(fragment, 0));
                            set.start();
                        }
                        fragment.loading = false;
                        fragment.getRefreshLayout().setRefreshing(false);
                    } else {
                        HeaderItem header = fragment.titleState;
                        if (header != null) {
                            list.add(header);
                        }
                        // The new list shape is header (if set), then entries, then footer. For
                        // example, a header plus a 30-entry page gives 32 items.
                        list.addAll(data.getList());
                        LoadStateHolder holder = fragment.pagingState;
                        list.add(holder);
                        LoadState state = LoadState.Ready;
                        holder.getClass();
                        // The footer starts as Ready, so more pages may be requested. It becomes
                        // NoMoreData when the page reports that there are no more.
                        holder.state = state;
                        if (!data.getHasMore()) {
                            holder.state = LoadState.NoMoreData;
                        }
                        fragment.getAdapter().notifyDataSetChanged();
                        // The list fades in only if it was empty before and the RecyclerView is
                        // not VISIBLE (0); otherwise the rows simply redraw.
                        if (isNotEmpty || fragment.getRecyclerView().getVisibility() == 0) {
                        } else {
                            fragment.getRecyclerView().setVisibility(0);
                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(ObjectAnimator.ofFloat(fragment.getEmptyView(), "scaleX", 1.0f, fragment.scaleFactor), ObjectAnimator.ofFloat(fragment.getEmptyView(), "scaleY", 1.0f, fragment.scaleFactor), ObjectAnimator.ofFloat(fragment.getEmptyView(), "alpha", 1.0f, 0.0f), ObjectAnimator.ofFloat(fragment.getRecyclerView(), "scaleX", fragment.scaleFactor, 1.0f), ObjectAnimator.ofFloat(fragment.getRecyclerView(), "scaleY", fragment.scaleFactor, 1.0f), ObjectAnimator.ofFloat(fragment.getRecyclerView(), "alpha", 0.0f, 1.0f));
                            set.setDuration(300);
                            set.addListener(new SubListAnimatorListener(fragment, 1));
                            set.start();
                        }
                        fragment.pageData = data;
                        fragment.loading = false;
                        fragment.getRefreshLayout().setRefreshing(false);
                    }
                }
                return;
            case 1:
                LoadStateHolder loadStateHolder = fragment.pagingState;
                // A failed next page keeps the list as is and only switches the footer to Error.
                if (data == null) {
                    LoadState state = LoadState.Error;
                    loadStateHolder.getClass();
                    loadStateHolder.state = state;
                    Checks.notifyLastItemChanged(fragment.getAdapter());
                    fragment.loading = false;
                } else {
                    ArrayList list = fragment.items;
                    // An empty list has no footer to replace, for example after an empty refresh,
                    // so the page is dropped.
                    if (list.isEmpty()) {
                        fragment.loading = false;
                    } else if (data.getList().isEmpty()) {
                        LoadState state = LoadState.NoMoreData;
                        loadStateHolder.getClass();
                        loadStateHolder.state = state;
                        Checks.notifyLastItemChanged(fragment.getAdapter());
                        fragment.loading = false;
                    } else {
                        // The size is counted with the footer included. Example: header, 30
                        // entries and footer make 32. The new 30 entries go in from index 31, and
                        // the footer moves to 61 and is redrawn.
                        int size = list.size();
                        // Drops the footer item before appending the next page
                        CollectionsKt.removeLast(list);
                        list.addAll(data.getList());
                        list.add(loadStateHolder);
                        if (!data.getHasMore()) {
                            LoadState state = LoadState.NoMoreData;
                            loadStateHolder.getClass();
                            loadStateHolder.state = state;
                        } else {
                            LoadState state = LoadState.Ready;
                            loadStateHolder.getClass();
                            loadStateHolder.state = state;
                        }
                        fragment.getAdapter().notifyItemRangeInserted(size - 1, data.getList().size());
                        Checks.notifyLastItemChanged(fragment.getAdapter());
                        fragment.pageData = data;
                        fragment.loading = false;
                    }
                }
                return;
            default:
                // Requests the page after data, keeping the same page size, and hands the result
                // (possibly null) to a type 1 action run through the fragment's activity.
                PageData pageData = (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(
                        fragment.apiService.getPage(data.getPageIndex() + 1, data.getPageSize())), fragment.getActivity());
                ResultExtensionsKt.runOnFragmentActivity(fragment, new PageLoadAction(fragment, pageData, 1));
        }
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.type) {
            case 0:
                this.applyResult();
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.applyResult();
                unit = Unit.INSTANCE;
                break;
            default:
                this.applyResult();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
