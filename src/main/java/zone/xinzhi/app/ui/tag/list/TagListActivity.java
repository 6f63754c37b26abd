/*
 * Shows the user's tags as one flat, reorderable list, with pinned tags first and then all tags.
 * `loadTags` starts a background load, and `showTags` turns the loaded data into the shared
 * `items` list. That list holds top-level tags, the children of expanded tags, and an optional
 * divider. The same `items` instance is handed to both the drag callback and the adapter, so a
 * reorder and a redraw act on one list. When the data becomes empty or non-empty, `showTags`
 * cross-fades between the list and the empty-state view. The static helpers link child tags to
 * their parents and copy a pin flag onto every matching copy of a tag.
 */
package zone.xinzhi.app.ui.tag.list;

import app.ui.callbacks.SortTouchCallback;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.net.api.TagApi;

import app.ui.base.EdgeToEdgeActivity;

import app.network.MainApiClient;

import compare.IdComparator;

import binding.SwipeListBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tag.list.TagListAnimatorListener;
import app.tag.list.TagListClickListener;
import app.tag.list.TagListLambda;
import app.tag.list.TagListTask;
import app.tag.list.TagActionHandler;
import app.tag.list.TagListAdapter;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Iterator;

import app.result.ResultExtensionsKt;
import androidx.viewbinding.ViewBindings;
import util.ViewUtils;
import group.GroupType;
import items.DividerItem;
import common.EmptyStateView;

import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagDataBean;

@SuppressLint("NotifyDataSetChanged")
public final class TagListActivity extends EdgeToEdgeActivity {
    public static final int DEFAULT_VALUE = 0;
    public TagDataBean tagData;
    /**
     * Set only in onBindingReady. The non-empty branch of showTags throws an
     * uninitialized-property exception if it runs before then, while the empty branch just skips
     * the notify.
     */
    public TagListAdapter adapter;
    /**
     * Guard that makes loadTags ignore calls while it is set; loadTags sets it but never clears it
     * itself.
     */
    public boolean loading;
    /**
     * Raw list of mixed rows, TagBean and DividerItem. It is rebuilt in place by showTags and
     * never replaced, because the adapter and the drag callback keep references to this same
     * instance.
     */
    public final ArrayList items;
    /**
     * Retrofit-style service built once per activity from the shared client.
     */
    public final TagApi service;
    /**
     * Smallest scale used by the cross-fade animations: the view going away shrinks from 1.0 to
     * 0.95 while the view coming in grows from 0.95 to 1.0.
     */
    public final float scale;
    /**
     * Passed to SortTouchCallback as its second argument when the touch helper is built.
     */
    public final TagActionHandler dragListener;

    public TagListActivity() {
        super();
        this.items = new ArrayList<>();
        this.service = (TagApi) MainApiClient.api.create(TagApi.class);
        this.scale = 0.95f;
        this.dragListener = new TagActionHandler(this, 0);
    }

    /**
     * Links tagBean to every element of list whose id equals its parent id and returns whether at
     * least one such element was found. The comparison uses Intrinsics.areEqual, which is
     * null-safe, so a null parent id matches a parent whose id is also null. The child is
     * appended, never deduplicated, so calling this twice for the same tag adds it twice.
     */
    public static boolean addToParent(ArrayList list, TagBean tagBean) {
        boolean attached = false;
        for (TagBean parent : (ArrayList<TagBean>) list) {
            // The loop does not stop at the first match; each matching parent gets the tag added
            // and its parent pointer is overwritten.
            if (Intrinsics.areEqual(tagBean.getParentId(), parent.getId())) {
                tagBean.setParent(parent);
                if (parent.getChildren() == null) {
                    // The first child creates a one-element list; later children are appended to
                    // the existing one.
                    parent.setChildren(CollectionsKt.arrayListOf(new TagBean[]{tagBean}));
                } else {
                    ArrayList siblings = parent.getChildren();
                    Intrinsics.checkNotNull(siblings);
                    siblings.add(tagBean);
                }
                ArrayList siblings = parent.getChildren();
                Intrinsics.checkNotNull(siblings);
                // A single-element list needs no ordering, so the sort only runs once there are
                // two or more siblings.
                if (siblings.size() > 1) {
                    CollectionsKt.sortWith(siblings, new IdComparator(8));
                }
                attached = true;
            }
        }
        return attached;
    }

    /**
     * Prepares each child of tagBean for display. It points the child back to tagBean, marks
     * whether it is the last child, and copies the parent's group type. Callers must only pass
     * tags with a non-null children list, or checkNotNull throws.
     */
    public static void bindChildren(TagBean tagBean) {
        ArrayList children = tagBean.getChildren();
        Intrinsics.checkNotNull(children);
        // Index of the last child. With 3 children this is 2, so only the child at index 2 gets
        // lastChild = true. With an empty list it is -1 and the loop body never runs.
        int size = children.size() - 1;
        ArrayList children1 = tagBean.getChildren();
        Intrinsics.checkNotNull(children1);
        int i = 0;
        for (TagBean value : (ArrayList<TagBean>) children1) {
            int index = i;
            value.setParent(tagBean);
            value.setLastChild(index == size);
            // A child shown under a pinned parent takes on GroupType.Pin, so it is grouped with
            // its parent rather than by its own value.
            value.setGroupType(tagBean.getGroupType());
            i++;
        }
    }

    /**
     * Copies tagBean's pin flag onto every tag with the same id. It searches the top level and the
     * direct children of both the pinned list and the full list. The same id can appear as
     * separate objects in both lists, so each copy is updated. Grandchildren are not visited.
     */
    public static void updatePinState(TagDataBean tagDataBean, TagBean tagBean) {
        ArrayList tagList = tagDataBean.getPinTagList();
        Iterator iterator = tagList.iterator();

        while (iterator.hasNext()) {
            TagBean tag = (TagBean) iterator.next();
            if (Intrinsics.areEqual(tag.getId(), tagBean.getId())) {
                tag.setPin(tagBean.getPin());
            }

            // Reusing the tag variable inside the child loop is harmless, because the outer
            // iterator has already given back this parent.
            if (tag.getHasChildren()) {
                ArrayList children = tag.getChildren();
                Intrinsics.checkNotNull(children);
                Iterator childIterator = children.iterator();

                while (childIterator.hasNext()) {
                    tag = (TagBean) childIterator.next();
                    if (Intrinsics.areEqual(tag.getId(), tagBean.getId())) {
                        tag.setPin(tagBean.getPin());
                    }
                }
            }
        }

        // Second pass with the same logic over the full tag list.
        tagList = tagDataBean.getAllTagList();
        iterator = tagList.iterator();

        while (iterator.hasNext()) {
            TagBean tag = (TagBean) iterator.next();
            if (Intrinsics.areEqual(tag.getId(), tagBean.getId())) {
                tag.setPin(tagBean.getPin());
            }

            if (tag.getHasChildren()) {
                ArrayList children = tag.getChildren();
                Intrinsics.checkNotNull(children);
                Iterator childIterator = children.iterator();

                while (childIterator.hasNext()) {
                    tag = (TagBean) childIterator.next();
                    if (Intrinsics.areEqual(tag.getId(), tagBean.getId())) {
                        tag.setPin(tagBean.getPin());
                    }
                }
            }
        }

    }

    @Override
    public final ViewBinding createBinding() {
        // The view is inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout and becomes the binding root.
        View view = getLayoutInflater().inflate(2131427377, null, false);
        // id of the view checked last, reported if it is missing
        int missingId = 2131230925;
        // Each required child is looked up in order. missingId is updated before each lookup, so
        // the exception at the bottom names the first view that is absent. This first lookup only
        // checks that the view exists; its result is not kept.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230925) != null) {
            missingId = 2131231144;
            ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(view, 2131231144);
            if (ivAdd != null) {
                missingId = 2131231156;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131231156);
                if (ivBack != null) {
                    missingId = 2131231228;
                    View emptyLayout = ViewBindings.findChildViewById(view, 2131231228);
                    if (emptyLayout != null) {
                        // The empty-state layout is passed both as the root and as the content
                        // view of its small binding.
                        EmptyStateView emptyBinding = new EmptyStateView(0, emptyLayout, emptyLayout);
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = 2131231394;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231394);
                        if (recyclerView != null) {
                            missingId = 2131231461;
                            SwipeRefreshLayout swipeRefresh =
                                    (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131231461);
                            if (swipeRefresh != null) {
                                missingId = 2131231622;
                                TextView tvAction = (TextView) ViewBindings.findChildViewById(view, 2131231622);
                                if (tvAction != null) {
                                    return new SwipeListBinding(root, ivAdd, ivBack, emptyBinding,
                                            recyclerView, swipeRefresh, tvAction);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupContent() {
        this.loadTags();
    }

    @Override
    public final void applyInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Selects a combined set of inset types by bitmask; the left, top and right values pad the
        // root view.
        Insets systemBarsInsets = insets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(systemBarsInsets, "getInsets(...)");
        // Bottom inset is 0 on the root so the layout can reach the screen edge. The bottom inset
        // goes on the list instead, letting rows scroll behind the navigation bar while the last
        // row can still scroll clear of it.
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, 0);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((SwipeListBinding) viewBinding).list.setPadding(0, 0, 0, systemBarsInsets.bottom);
        // Alpha 210 out of 255 makes the navigation bar mostly opaque but slightly see-through
        // over the list.
        this.getWindow().setNavigationBarColor(ColorUtils.setAlphaComponent(this.getColor(2131034172), 210));
    }

    @Override
    public final void onBindingReady() {
        // The callback gets the same items list the adapter will display, so a drag changes the
        // displayed order directly.
        SortTouchCallback singleAdapter = new SortTouchCallback(this.items, this.dragListener);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(singleAdapter);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // Two action handlers and three lambdas, each built with a different mode number, are
        // passed to the adapter as its row callbacks.
        TagActionHandler onRemove = new TagActionHandler(this, 1);
        TagActionHandler onChange = new TagActionHandler(this, 2);
        TagListLambda onExpand = new TagListLambda(this, 3);
        TagListLambda onPin = new TagListLambda(this, 1);
        TagListLambda onUnpin = new TagListLambda(this, 2);
        // The adapter receives the touch helper so rows can start drags themselves, and the
        // fragment manager so it can show fragments from row actions.
        this.adapter = new TagListAdapter(this.items, itemTouchHelper, supportFragmentManager, onRemove,
                onChange, onExpand, onPin, onUnpin);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        SwipeListBinding tagListBinding = (SwipeListBinding) viewBinding;
        TagListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        tagListBinding.list.setAdapter(adapter);
        ViewBinding viewBinding1 = this.binding;
        Intrinsics.checkNotNull(viewBinding1);
        // Attaching after setAdapter lets the helper handle swipes and drags on the rows this
        // adapter provides.
        itemTouchHelper.attachToRecyclerView(((SwipeListBinding) viewBinding1).list);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        SwipeListBinding backBinding = (SwipeListBinding) viewBinding2;
        TagListClickListener backClick = new TagListClickListener(this, 0);
        backBinding.endIcon.setOnClickListener(backClick);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ImageView ivAdd = ((SwipeListBinding) viewBinding3).startIcon;
        Intrinsics.checkNotNullExpressionValue(ivAdd, "ivAdd");
        // Uses the ViewUtils click helper with a lambda instead of a plain listener for the add
        // icon.
        ViewUtils.setOnClick(ivAdd, new TagListLambda(this, 4));
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        SwipeListBinding refreshBinding = (SwipeListBinding) viewBinding4;
        // Pull-to-refresh reuses loadTags, so a pull is ignored while the loading flag is set.
        SwipeRefreshLayout.OnRefreshListener refreshListener = this::loadTags;
        refreshBinding.swipeRefresh.setOnRefreshListener(refreshListener);
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        SwipeListBinding actionBinding = (SwipeListBinding) viewBinding5;
        TagListClickListener actionClick = new TagListClickListener(this, 1);
        actionBinding.message.setOnClickListener(actionClick);
    }

    /**
     * Starts at most one background load: the first call sets the flag and later calls return at
     * once until it is cleared.
     */
    public final void loadTags() {
        if (this.loading) {
            return;
        }
        this.loading = true;
        // The task runs on the IO dispatcher; its result handling is outside this method.
        ResultExtensionsKt.runOnIo(new TagListTask(this, 4, null));
    }

    /**
     * Rebuilds items from tagDataBean and refreshes the adapter. When both lists are empty it
     * shows the empty state instead of the list.
     */
    public final void showTags(TagDataBean tagDataBean) {
        // Reused as an integer flag: here it means the full list is non-empty, and later it means
        // the divider is needed.
        int nonEmpty = !tagDataBean.getAllTagList().isEmpty() ? 1 : 0;
        if (nonEmpty == 0 && tagDataBean.getPinTagList().isEmpty()) {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            // Visibility 0 is View.VISIBLE, so the cross-fade runs only when the empty view is not
            // already shown, and repeated empty results do not replay it.
            if (((LinearLayout) ((SwipeListBinding) viewBinding).emptyStateView.root).getVisibility() != 0) {
                ViewBinding viewBinding1 = this.binding;
                Intrinsics.checkNotNull(viewBinding1);
                ((LinearLayout) ((SwipeListBinding) viewBinding1).emptyStateView.root).setVisibility(0);
                // All six animators run together for 300 ms: the list shrinks and fades out while
                // the empty view grows and fades in.
                AnimatorSet animatorSet = new AnimatorSet();
                ViewBinding viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ObjectAnimator hideScaleX = ObjectAnimator.ofFloat(((SwipeListBinding) viewBinding2).list,
                        "scaleX", new float[]{1.0F, scale});
                viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ObjectAnimator hideScaleY = ObjectAnimator.ofFloat(((SwipeListBinding) viewBinding2).list,
                        "scaleY", new float[]{1.0F, this.scale});
                viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ObjectAnimator hideAlpha = ObjectAnimator.ofFloat(((SwipeListBinding) viewBinding2).list,
                        "alpha", new float[]{1.0F, 0.0F});
                viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ObjectAnimator showScaleX = ObjectAnimator.ofFloat(
                        (LinearLayout) ((SwipeListBinding) viewBinding2).emptyStateView.root, "scaleX",
                        new float[]{scale, 1.0F});
                viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ObjectAnimator showScaleY = ObjectAnimator.ofFloat(
                        (LinearLayout) ((SwipeListBinding) viewBinding2).emptyStateView.root, "scaleY",
                        new float[]{scale, 1.0F});
                viewBinding2 = this.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ObjectAnimator showAlpha = ObjectAnimator.ofFloat(
                        (LinearLayout) ((SwipeListBinding) viewBinding2).emptyStateView.root, "alpha",
                        new float[]{0.0F, 1.0F});
                animatorSet.playTogether(hideScaleX, hideScaleY, hideAlpha, showScaleX, showScaleY, showAlpha);
                animatorSet.setDuration(300L);
                animatorSet.addListener(new TagListAnimatorListener(this, 0));
                animatorSet.start();
            }

            // Clearing and notifying keeps the adapter in sync even when the empty view was
            // already visible.
            this.items.clear();
            // Unlike the non-empty branch, this path tolerates a missing adapter and just skips
            // the notify.
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            // Group types and child links are set on every tag before flattening, including
            // children of collapsed tags, so their state is ready when a tag is expanded.
            Iterator iterator = tagDataBean.getPinTagList().iterator();

            while (iterator.hasNext()) {
                TagBean pinTag = (TagBean) iterator.next();
                pinTag.setGroupType(GroupType.Pin);
                if (pinTag.getHasChildren()) {
                    bindChildren(pinTag);
                }
            }

            iterator = tagDataBean.getAllTagList().iterator();

            while (iterator.hasNext()) {
                TagBean normalTag = (TagBean) iterator.next();
                normalTag.setGroupType(GroupType.Normal);
                if (normalTag.getHasChildren()) {
                    bindChildren(normalTag);
                }
            }

            // Remembered before clearing, so the list-reveal animation runs only on the change
            // from no rows to some rows.
            boolean hadItems = !this.items.isEmpty();
            this.items.clear();
            // A divider is needed only when both sections have tags. With 2 pinned and 5 other
            // tags the order is the pinned rows, then the divider, then the other rows; with no
            // pinned tags there is no divider.
            if (!tagDataBean.getPinTagList().isEmpty() && !tagDataBean.getAllTagList().isEmpty()) {
                nonEmpty = 1;
            } else {
                nonEmpty = 0;
            }

            // Each tag is followed right away by its children when it is expanded, which gives a
            // flat list for the adapter.
            iterator = tagDataBean.getPinTagList().iterator();

            while (iterator.hasNext()) {
                TagBean pinTag = (TagBean) iterator.next();
                this.items.add(pinTag);
                if (pinTag.isExpanded() && pinTag.getChildren() != null) {
                    ArrayList children = pinTag.getChildren();
                    Intrinsics.checkNotNull(children);
                    this.items.addAll(children);
                }
            }

            // divider between pinned and other tags
            if (nonEmpty != 0) {
                this.items.add(new DividerItem());
            }

            iterator = tagDataBean.getAllTagList().iterator();

            while (iterator.hasNext()) {
                TagBean normalTag = (TagBean) iterator.next();
                this.items.add(normalTag);
                if (normalTag.isExpanded() && normalTag.getChildren() != null) {
                    ArrayList children = normalTag.getChildren();
                    Intrinsics.checkNotNull(children);
                    this.items.addAll(children);
                }
            }

            // Non-empty data must arrive after onBindingReady; an earlier call throws here.
            Adapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            adapter.notifyDataSetChanged();
            // Reverses the empty-state animation: the empty view shrinks and fades out while the
            // list grows from 0.95 and fades in, over the same 300 ms.
            if (!hadItems) {
                ViewBinding viewBinding3 = this.binding;
                Intrinsics.checkNotNull(viewBinding3);
                // Only runs when the list is not VISIBLE, so it is skipped if the list was never
                // hidden even though items were empty before.
                if (((SwipeListBinding) viewBinding3).list.getVisibility() != 0) {
                    viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((SwipeListBinding) viewBinding3).list.setVisibility(0);
                    AnimatorSet animatorSet = new AnimatorSet();
                    viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ObjectAnimator hideScaleX = ObjectAnimator.ofFloat(
                            (LinearLayout) ((SwipeListBinding) viewBinding3).emptyStateView.root, "scaleX",
                            new float[]{1.0F, scale});
                    viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ObjectAnimator hideScaleY = ObjectAnimator.ofFloat(
                            (LinearLayout) ((SwipeListBinding) viewBinding3).emptyStateView.root, "scaleY",
                            new float[]{1.0F, this.scale});
                    viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ObjectAnimator hideAlpha = ObjectAnimator.ofFloat(
                            (LinearLayout) ((SwipeListBinding) viewBinding3).emptyStateView.root, "alpha",
                            new float[]{1.0F, 0.0F});
                    viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ObjectAnimator showScaleX = ObjectAnimator.ofFloat(
                            ((SwipeListBinding) viewBinding3).list, "scaleX",
                            new float[]{scale, 1.0F});
                    viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ObjectAnimator showScaleY = ObjectAnimator.ofFloat(
                            ((SwipeListBinding) viewBinding3).list, "scaleY",
                            new float[]{scale, 1.0F});
                    viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ObjectAnimator showAlpha = ObjectAnimator.ofFloat(
                            ((SwipeListBinding) viewBinding3).list, "alpha",
                            new float[]{0.0F, 1.0F});
                    animatorSet.playTogether(hideScaleX, hideScaleY, hideAlpha, showScaleX, showScaleY, showAlpha);
                    animatorSet.setDuration(300L);
                    animatorSet.addListener(new TagListAnimatorListener(this, 1));
                    animatorSet.start();
                }
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
