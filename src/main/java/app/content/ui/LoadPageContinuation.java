/*
 * Applies paged results to a BaseContentFragment's item list, which holds an optional selected
 * item, the loaded content, and a LoadStateHolder footer as its last element. Mode 0 replaces the
 * list with a first page and mode 1 appends a further page. Any other mode fetches the page after
 * the stored one and posts a mode-1 instance through runOnFragmentActivity. Every path that
 * finishes a load clears the fragment's loading flag, and the mode-0 paths also stop the
 * swipe-refresh indicator. RefreshContinuation creates the mode-0 instances.
 */
package app.content.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import support.Checks;
import kotlin.collections.CollectionsKt;
import paging.LoadState;
import paging.LoadStateHolder;
import app.result.ResultExtensionsKt;
import app.slider.ui.SliderAnimationListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import zone.xinzhi.app.model.common.PageData;

public final class LoadPageContinuation extends Lambda implements Function0 {
    public final int mode;
    public final BaseContentFragment owner;
    public final PageData pageData;

    public LoadPageContinuation(BaseContentFragment baseContentFragment, PageData pageData, int mode) {
        super(0);
        this.mode = mode;
        this.owner = baseContentFragment;
        this.pageData = pageData;
    }

    public final void perform() {
        int mode = this.mode;
        BaseContentFragment baseContentFragment = this.owner;
        PageData pageData = this.pageData;
        switch (mode) {
            case 0:
                // A null page means the first load failed: the list and the stored pageData are
                // left as they were.
                if (pageData == null) {
                    baseContentFragment.getSwipeRefresh().setRefreshing(false);
                    baseContentFragment.loading = false;
                    break;
                } else {
                    ArrayList arrayList = baseContentFragment.items;
                    // Recorded before clearing, so the reveal animation below runs only when the
                    // list goes from empty to filled.
                    boolean hadItems = !arrayList.isEmpty();
                    arrayList.clear();
                    if (pageData.getList().isEmpty()) {
                        baseContentFragment.getAdapter().notifyDataSetChanged();
                        // An empty first page leaves the list cleared, calls animateOverlay(true),
                        // and does not replace the stored pageData.
                        baseContentFragment.animateOverlay(true);
                        baseContentFragment.loading = false;
                        baseContentFragment.getSwipeRefresh().setRefreshing(false);
                    } else {
                        if (baseContentFragment.getSelectedItem() != null) {
                            ContentItem selectedItem = baseContentFragment.getSelectedItem();
                            Checks.checkNotNull(selectedItem);
                            arrayList.add(selectedItem);
                        }
                        // Example: a selected item plus three results with hasMore false gives
                        // [selected, a, b, c, footer], which is five entries with footer state
                        // NoMoreData.
                        arrayList.addAll(pageData.getList());
                        LoadStateHolder loadStateHolder = baseContentFragment.loadState;
                        arrayList.add(loadStateHolder);
                        loadStateHolder.state = LoadState.Ready;
                        if (!pageData.getHasMore()) {
                            loadStateHolder.state = LoadState.NoMoreData;
                        }
                        baseContentFragment.getAdapter().notifyDataSetChanged();
                        if (!hadItems) {
                            ConstraintLayout overlayView = baseContentFragment.getOverlayView();
                            // Visibility 0 is View.VISIBLE. The cross-fade runs only if the list
                            // was not visible, for instance after HideAnimatorListener set it to
                            // invisible.
                            if (baseContentFragment.getRecyclerView().getVisibility() != 0) {
                                baseContentFragment.getRecyclerView().setVisibility(0);
                                AnimatorSet animatorSet = new AnimatorSet();
                                float collapseScale = baseContentFragment.collapseScale;
                                // Over 300 ms the overlay shrinks from full size to collapseScale
                                // and fades out, while the list grows from collapseScale to full
                                // size and fades in.
                                animatorSet.playTogether(ObjectAnimator.ofFloat(overlayView, "scaleX", 1.0f, collapseScale), ObjectAnimator.ofFloat(overlayView, "scaleY", 1.0f, collapseScale), ObjectAnimator.ofFloat(overlayView, "alpha", 1.0f, 0.0f), ObjectAnimator.ofFloat(baseContentFragment.getRecyclerView(), "scaleX", collapseScale, 1.0f), ObjectAnimator.ofFloat(baseContentFragment.getRecyclerView(), "scaleY", collapseScale, 1.0f), ObjectAnimator.ofFloat(baseContentFragment.getRecyclerView(), "alpha", 0.0f, 1.0f));
                                animatorSet.setDuration(300L);
                                animatorSet.addListener(new SliderAnimationListener(overlayView, 1));
                                animatorSet.start();
                            }
                        }
                        baseContentFragment.pageData = pageData;
                        baseContentFragment.loading = false;
                        baseContentFragment.getSwipeRefresh().setRefreshing(false);
                    }
                }
                break;
            case 1:
                LoadStateHolder loadStateHolder2 = baseContentFragment.loadState;
                if (pageData == null) {
                    // A failed next page keeps the existing items and marks the footer Error
                    // instead.
                    loadStateHolder2.state = LoadState.Error;
                    Checks.notifyAdapterChanged(baseContentFragment.getAdapter());
                    baseContentFragment.loading = false;
                    break;
                } else {
                    ArrayList arrayList2 = baseContentFragment.items;
                    if (arrayList2.isEmpty()) {
                        // With an empty list there is no footer to replace, so the page is
                        // dropped.
                        baseContentFragment.loading = false;
                        break;
                    } else if (pageData.getList().isEmpty()) {
                        loadStateHolder2.state = LoadState.NoMoreData;
                        Checks.notifyAdapterChanged(baseContentFragment.getAdapter());
                        baseContentFragment.loading = false;
                        break;
                    } else {
                        // Example: 20 items plus the footer gives size 21. The footer at index 20
                        // is removed, 20 new items fill indexes 20 to 39, and the footer returns
                        // at 40.
                        int size = arrayList2.size();
                        // Drop the trailing load-state footer before appending the next page
                        CollectionsKt.removeLast(arrayList2);
                        arrayList2.addAll(pageData.getList());
                        arrayList2.add(loadStateHolder2);
                        if (pageData.getHasMore()) {
                            loadStateHolder2.state = LoadState.Ready;
                        } else {
                            loadStateHolder2.state = LoadState.NoMoreData;
                        }
                        // The range starts at the old footer's index, so in that example the call
                        // is notifyItemRangeChanged(20, 20).
                        baseContentFragment.getAdapter().notifyItemRangeChanged(size - 1, pageData.getList().size());
                        Checks.notifyAdapterChanged(baseContentFragment.getAdapter());
                        baseContentFragment.pageData = pageData;
                        baseContentFragment.loading = false;
                        break;
                    }
                }
            default:
                // Uses the page this instance was built with as the current one: pageIndex 2 with
                // pageSize 20 fetches page 3 with size 20.
                PageData nextPageData = baseContentFragment.fetchPageData(pageData.getPageIndex() + 1, pageData.getPageSize());
                ResultExtensionsKt.runOnFragmentActivity(baseContentFragment, new LoadPageContinuation(baseContentFragment, nextPageData, 1));
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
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
