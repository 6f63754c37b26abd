/*
 * Bottom-sheet dialog that lists collections and reports the tapped one. On view creation it
 * filters the shared static CACHED_ITEMS through the given CollectionOptions into its own
 * filteredItems, hands that list to a FontAdapter whose item taps go to onItemClick, and wires the
 * add icon to open an edit dialog. It then starts a CollectionUpdater on the IO side, which calls
 * SearchCompanion.prepare and afterwards refilters the same list on the fragment activity and
 * notifies the adapter. The binding field is set only between onCreateView and onDestroyView, and
 * both filtering passes must keep the same rules.
 */
package app.collection.ui;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import app.insets.BaseDialog;
import app.insets.RefreshTask;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import binding.CoordinatorListBinding;

import app.home.adapter.FontAdapter;

import util.ViewUtils;
import kotlin.math.MathKt;

import insets.InsetsController;

import app.result.ResultExtensionsKt;

import views.ViewFinder;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function2;

import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi30;

import java.util.ArrayList;
import java.util.List;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

public final class CollectionDialogFragment extends RefreshTask {
    /**
     * Lazy holder whose supplier is ServiceLookup, which builds a CollectionApi from the main API
     * client.
     */
    public static final LazyValue DEFAULT_BEHAVIOR;
    public final CollectionOptions collectionOptions;
    public CoordinatorListBinding binding;
    public final Function2 onItemClick;
    /**
     * Per-sheet view of CACHED_ITEMS after filtering; the adapter gets this instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    public final ArrayList filteredItems;
    /**
     * Static, so it is shared by every sheet instance in the process; both filter passes iterate
     * it directly.
     */
    public static final ArrayList CACHED_ITEMS;

    static {
        ServiceLookup serviceLookup = ServiceLookup.INSTANCE;
        DEFAULT_BEHAVIOR = new LazyValue(serviceLookup);
        CACHED_ITEMS = new ArrayList(100);
    }

    public CollectionDialogFragment(CollectionOptions options, Function2 onCollectionItemClick) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(onCollectionItemClick, "onCollectionItemClick");
        collectionOptions = options;
        onItemClick = onCollectionItemClick;
        filteredItems = new ArrayList(30);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.f74780md, (ViewGroup) null, false);
        // Each lookup first stores its id in i, so when a view is missing the exception below
        // names that id's resource.
        int i = R.id.j3;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, R.id.j3);
        if (constraintLayout != null) {
            i = R.id.oh;
            ImageView imageView = (ImageView) ViewFinder.findView(inflate, R.id.oh);
            if (imageView != null) {
                i = R.id.f78296qb;
                ImageView imageView2 = (ImageView) ViewFinder.findView(inflate, R.id.f78296qb);
                if (imageView2 != null) {
                    i = R.id.f78664wu;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(inflate, R.id.f78664wu);
                    if (recyclerView != null) {
                        i = R.id.zy;
                        TextView textView = (TextView) ViewFinder.findView(inflate, R.id.zy);
                        if (textView != null) {
                            // All five views must be present, but the binding keeps only the root,
                            // the add icon and the list.
                            this.binding = new CoordinatorListBinding((CoordinatorLayout) inflate, imageView, recyclerView, 0);
                            Intrinsics.checkNotNullExpressionValue((CoordinatorLayout) inflate, "getRoot(...)");
                            return (CoordinatorLayout) inflate;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later code cannot touch views of a destroyed layout; readers such as
        // CollectionUpdater's refresh check it with checkNotNull and throw if they run after this.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InsetsController WindowInsetsControllerCompat;
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // Requires the dialog and its window to exist; both checks throw otherwise, which holds
        // once the dialog has been created.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        SoftwareKeyboardControllerCompat insets = new SoftwareKeyboardControllerCompat(view);
        // API 30 and newer drive the bars through the window's own insets controller; older
        // releases use the legacy wrapper around the window.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 windowInsetsControllerCompat30 = new InsetsControllerApi30(window.getInsetsController(), insets);
            windowInsetsControllerCompat30.window = window;
            WindowInsetsControllerCompat = windowInsetsControllerCompat30;
        } else {
            WindowInsetsControllerCompat = new InsetsControllerLegacy(window, insets);
        }
        window.setNavigationBarContrastEnforced(false);
        // Requests light-bar appearance, that is dark icons, for both the status and navigation
        // bars.
        WindowInsetsControllerCompat.setLightStatusBars(true);
        WindowInsetsControllerCompat.setLightNavigationBars(true);
        ArrayList arrayList = filteredItems;
        arrayList.clear();
        for (CollectionListItemBean item : (ArrayList<CollectionListItemBean>) CACHED_ITEMS) {
            boolean isDraftBox = Intrinsics.areEqual(item.getTitle(), "\u6682\u5b58\u7bb1");
            CollectionOptions options = this.collectionOptions;
            // An item whose title equals the fixed title behind isDraftBox is skipped only when
            // hideDraftBox is set.
            if (isDraftBox && options.hideDraftBox) {
                continue;
            }
            if (Intrinsics.areEqual(item.getTitle(), "\u60f3\u6cd5")) {
                options.getClass();
            }
            List excludedIds = options.excludedIds;
            // A null excludedIds excludes nothing; otherwise ids in it are dropped, e.g. ids 4 and
            // 5 with excludedIds [5] leave only 4.
            if (excludedIds == null || !excludedIds.contains(item.getId())) {
                arrayList.add(item);
            }
        }
        CoordinatorListBinding coordinatorListBinding = this.binding;
        Intrinsics.checkNotNull(coordinatorListBinding);
        CollectionClickHandler collectionClickHandler = new CollectionClickHandler(this, 0);
        FontAdapter adapter = new FontAdapter(arrayList, collectionClickHandler, 1);
        coordinatorListBinding.list.setAdapter(adapter);
        CoordinatorListBinding coordinatorListBinding2 = this.binding;
        Intrinsics.checkNotNull(coordinatorListBinding2);
        ImageView imageView = coordinatorListBinding2.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivAdd");
        ViewUtils.setClickListener(imageView, new CollectionClickHandler(this, 1));
        // The list shown so far comes from the cache as it stands; the updater refilters it and
        // notifies the adapter after SearchCompanion.prepare.
        ResultExtensionsKt.runOnIo(new CollectionUpdater(this, 1));
    }

    /**
     * Takes the current CACHED_ITEMS into the list again, after they were loaded from the server;
     * the same options apply as when the sheet opened.
     */
    public final void refreshItems() {
        filteredItems.clear();
        for (CollectionListItemBean item : (ArrayList<CollectionListItemBean>) CACHED_ITEMS) {
            boolean isDraftBox = Intrinsics.areEqual(item.getTitle(), "\u6682\u5b58\u7bb1");
            List excludedIds = collectionOptions.excludedIds;
            // Same rule as in onViewCreated, written as one condition: keep the item unless it is
            // the hidden draft box or an excluded id.
            if ((!isDraftBox || !collectionOptions.hideDraftBox) && (excludedIds == null || !excludedIds.contains(item.getId()))) {
                filteredItems.add(item);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setNavigationBarContrastEnforced(false);
        }
        // The cast requires the base class to create a BaseDialog; it throws ClassCastException
        // otherwise.
        BaseDialog baseDialog = (BaseDialog) onCreateDialog;
        // Hideable lets the sheet be swiped fully down.
        baseDialog.getBehavior().setHideable(true);
        BottomSheetBehavior behavior = baseDialog.getBehavior();
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Unit 1 is dp, so the peek height is 420 dp in pixels, e.g. 420 × 2.75 density = 1155 px.
        behavior.setPeekHeight(MathKt.roundToInt(TypedValue.applyDimension(1, 420, resources.getDisplayMetrics())));
        return onCreateDialog;
    }
}
