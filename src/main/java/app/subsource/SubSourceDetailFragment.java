/*
 * Shows subscription-source items in a list with a scroll-to-top button that fades in and out with
 * scrolling. createBinding inflates and checks the layout. onViewCreated wires the listeners,
 * attaches a NoteItemAdapter over the shared items list and starts a background load through
 * BoundTask(this, 24), which the item callbacks start again. onScrollChange and
 * FadeAnimatorListener share fabAnimator as a guard, so only one fade runs at a time.
 * markItemEdges marks items active and flags the first and last.
 */
package app.subsource;

import app.content.ui.HeaderItem;

import support.RuntimeHelpers;

import app.net.api.SubscribeApi;

import app.network.MainApiClient;

import binding.SubSourceDetailBinding;

import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

import app.home.notelist.NoteItemAdapter;

import app.result.ResultExtensionsKt;

import coroutine.context.AtomicHelper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.BoundTask;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import views.ViewFinder;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.sub.SubSourceItemBean;

public final class SubSourceDetailFragment extends BaseBindingFragment implements View.OnScrollChangeListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Non-null while a fade runs; onScrollChange starts nothing new until FadeAnimatorListener
     * sets it back to null at the end.
     */
    public AnimatorSet fabAnimator;
    /**
     * The same list instance is handed to NoteItemAdapter, so updates must modify it in place. The
     * initial capacity of 5 is not a limit.
     */
    public final ArrayList items;
    public final String mailId;
    /**
     * Vertical offset in pixels, set in onViewCreated from 56dp; zero until then.
     */
    public float scrollThreshold;
    public final SubscribeApi subSourceApi;
    public final HeaderItem titleHolder;
    /**
     * Milliseconds, as AnimatorSet.setDuration expects; both fades use it.
     */
    public final long animDuration = 200;
    public final float pressedScale = 0.95f;

    public SubSourceDetailFragment(String mailId) {
        super();
        // A null mailId fails here before any field is set.
        RuntimeHelpers.checkNotNullParameter(mailId, "mailId");
        this.mailId = mailId;
        this.subSourceApi = (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
        this.items = new ArrayList(5);
        // Its title is filled with the scroll-to-top string in onViewCreated.
        this.titleHolder = new HeaderItem(null, 1);
    }

    /**
     * Sets active on every item, top on the item at index 0 and bottom on the item at index
     * size-1. Flags are only set to true, never cleared. For three items, item 0 gets top and item
     * 2 gets bottom. A single item gets both. An empty list gives size -1, and the loop does not
     * run.
     */
    public static final void markItemEdges(ArrayList arrayList, boolean active) {
        int size = arrayList.size() - 1;
        Iterator it = arrayList.iterator();
        int index = 0;
        while (it.hasNext()) {
            // next is taken before the item is handled and assigned at the end, so index stays the
            // item's zero-based position throughout the body.
            int next = index + 1;
            SubSourceItemBean subSourceItemBean = (SubSourceItemBean) it.next();
            subSourceItemBean.setActive(active);
            if (index == 0) {
                subSourceItemBean.setTop(true);
            }
            if (index == size) {
                subSourceItemBean.setBottom(true);
            }
            index = next;
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is later cast to CoordinatorLayout for the binding.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null, false);
        // missingId is set before each lookup, so the first absent view in this fixed order is the
        // one reported.
        int missingId = R.id.cl_toolbar;
        if (((ConstraintLayout) ViewFinder.findViewById(inflate, R.id.cl_toolbar)) != null) {
            missingId = R.id.compose;
            ImageView imageView = (ImageView) ViewFinder.findViewById(inflate, R.id.compose);
            if (imageView != null) {
                missingId = R.id.del;
                // del, invite and send are only checked for presence; the binding keeps compose,
                // the list and the scroll-to-top button.
                if (((ImageView) ViewFinder.findViewById(inflate, R.id.del)) != null) {
                    missingId = R.id.invite;
                    if (((ImageView) ViewFinder.findViewById(inflate, R.id.invite)) != null) {
                        missingId = R.id.item_list;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(inflate, R.id.item_list);
                        if (recyclerView != null) {
                            missingId = R.id.scroll_top_button;
                            TextView textView = (TextView) ViewFinder.findViewById(inflate, R.id.scroll_top_button);
                            if (textView != null) {
                                missingId = R.id.send;
                                if (ViewFinder.findViewById(inflate, R.id.send) != null) {
                                    return new SubSourceDetailBinding((CoordinatorLayout) inflate, imageView, recyclerView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if item_list is absent, missingId holds R.id.item_list and the message ends
        // with its full resource name.
        String name = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override // fragments.BaseBindingFragment
    public final void onViewCreated() {
        // onScrollChange compares the list's vertical offset against this pixel value.
        this.scrollThreshold = AtomicHelper.dpToPx(requireContext(), 56);
        String string = getString(R.string.scroll_to_top);
        RuntimeHelpers.checkNotNullExpressionValue(string, "getString(...)");
        HeaderItem titleHolder = this.titleHolder;
        titleHolder.getClass();
        titleHolder.title = string;
        ViewBinding viewBinding2 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding2);
        ((SubSourceDetailBinding) viewBinding2).scrollTopButton.setText(R.string.scroll_to_top);
        ViewBinding viewBinding3 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding3);
        ((SubSourceDetailBinding) viewBinding3).scrollTopButton.setAlpha(0.0f);
        ViewBinding viewBinding4 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding4);
        SubSourceDetailBinding subSourceDetailBinding = (SubSourceDetailBinding) viewBinding4;
        DetailClickListener listener = new DetailClickListener(this, 0);
        subSourceDetailBinding.scrollTopButton.setOnClickListener(listener);
        ViewBinding viewBinding5 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding5);
        SubSourceDetailBinding subSourceDetailBinding2 = (SubSourceDetailBinding) viewBinding5;
        DetailClickListener listener2 = new DetailClickListener(this, 1);
        subSourceDetailBinding2.fab.setOnClickListener(listener2);
        ViewBinding viewBinding6 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding6);
        ((SubSourceDetailBinding) viewBinding6).itemList.setOnScrollChangeListener(this);
        ViewBinding viewBinding7 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding7);
        SubSourceDetailBinding subSourceDetailBinding3 = (SubSourceDetailBinding) viewBinding7;
        // Both callbacks rerun the same load task when an item reports back.
        NoteItemAdapter adapter = new NoteItemAdapter(this.items, new SubSourceItemCallback(this, 0), new SubSourceItemCallback(this, 1));
        subSourceDetailBinding3.itemList.setAdapter(adapter);
        // The initial load runs through runOnIo with BoundTask(this, 24).
        ResultExtensionsKt.runOnIo(new BoundTask(this, 24));
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ViewBinding viewBinding = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding);
        // The list's computed offset decides the threshold; scrollY and oldScrollY only give the
        // direction.
        int iComputeVerticalScrollOffset = ((SubSourceDetailBinding) viewBinding).itemList.computeVerticalScrollOffset();
        long duration = this.animDuration;
        // A positive difference means scrolling further down the list; a zero difference takes the
        // fade-out path.
        if (scrollY - oldScrollY > 0) {
            // Fade-in needs the offset past the threshold and no running fade. For example, with a
            // threshold of 168, an offset of 200 proceeds and 100 returns.
            if (iComputeVerticalScrollOffset <= this.scrollThreshold || this.fabAnimator != null) {
                return;
            }
            ViewBinding viewBinding2 = this.binding;
            RuntimeHelpers.checkNotNull(viewBinding2);
            // The exact compare means the button only fades in from fully hidden, the state a
            // completed fade-out leaves.
            if (((SubSourceDetailBinding) viewBinding2).scrollTopButton.getAlpha() == 0.0f) {
                AnimatorSet animatorSet = new AnimatorSet();
                ViewBinding viewBinding3 = this.binding;
                RuntimeHelpers.checkNotNull(viewBinding3);
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(((SubSourceDetailBinding) viewBinding3).scrollTopButton, "scaleX", 0.8f, 1.0f);
                ViewBinding viewBinding4 = this.binding;
                RuntimeHelpers.checkNotNull(viewBinding4);
                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(((SubSourceDetailBinding) viewBinding4).scrollTopButton, "scaleY", 0.8f, 1.0f);
                ViewBinding viewBinding5 = this.binding;
                RuntimeHelpers.checkNotNull(viewBinding5);
                animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2, ObjectAnimator.ofFloat(((SubSourceDetailBinding) viewBinding5).scrollTopButton, "alpha", 0.0f, 1.0f));
                animatorSet.setDuration(duration);
                // The listener clears fabAnimator when this set ends, re-enabling the next fade.
                animatorSet.addListener(new FadeAnimatorListener(this, 1));
                animatorSet.start();
                // Stored right after start so further scroll events return early until the set
                // ends.
                this.fabAnimator = animatorSet;
                return;
            }
            return;
        }
        // Fade-out needs the offset back under the threshold and no running fade.
        if (iComputeVerticalScrollOffset >= this.scrollThreshold || this.fabAnimator != null) {
            return;
        }
        ViewBinding viewBinding6 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding6);
        // Only a fully shown button fades out, mirroring the fade-in check.
        if (((SubSourceDetailBinding) viewBinding6).scrollTopButton.getAlpha() == 1.0f) {
            AnimatorSet animatorSet2 = new AnimatorSet();
            ViewBinding viewBinding7 = this.binding;
            RuntimeHelpers.checkNotNull(viewBinding7);
            ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(((SubSourceDetailBinding) viewBinding7).scrollTopButton, "scaleX", 1.0f, 0.8f);
            ViewBinding viewBinding8 = this.binding;
            RuntimeHelpers.checkNotNull(viewBinding8);
            ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(((SubSourceDetailBinding) viewBinding8).scrollTopButton, "scaleY", 1.0f, 0.8f);
            ViewBinding viewBinding9 = this.binding;
            RuntimeHelpers.checkNotNull(viewBinding9);
            animatorSet2.playTogether(objectAnimatorOfFloat3, objectAnimatorOfFloat4, ObjectAnimator.ofFloat(((SubSourceDetailBinding) viewBinding9).scrollTopButton, "alpha", 1.0f, 0.0f));
            animatorSet2.setDuration(duration);
            animatorSet2.addListener(new FadeAnimatorListener(this, 0));
            animatorSet2.start();
            this.fabAnimator = animatorSet2;
        }
    }
}
