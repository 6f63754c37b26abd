/*
 * Read-tab fragment. It inflates and checks its layout into a ReadTabBinding, and it wires the
 * toolbar, date and action buttons. It lays out a two-column grid. On each resume it subscribes to
 * a read stream taken from a FetchRepository view model. The view model is created lazily with
 * this fragment as owner, through three supplier objects that share one Lazy. Colour, image-key
 * and foreground values come from HomeTabBgType.READ and reach the base class through the getter
 * overrides. initView and the getters that dereference binding require inflateBinding to have run
 * first, since each checks binding is non-null.
 */
package app.home.ui;

import search.SearchCompanion;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;

import support.RuntimeHelpers;

import app.home.callbacks.CallbackWrapper;
import app.note.api.NoteApi;
import app.ui.base.ImageLoadingFragment;
import app.ui.callbacks.DispatchCallback;
import app.ui.grid.GridSpacingDecoration;

import binding.ReadTabBinding;

import androidx.viewbinding.ViewBinding;

import coroutine.context.AtomicHelper;

import reflect.internal.Reflection;

import androidx.core.view.ViewCompat;

import views.ViewFinder;
import androidx.fragment.app.FragmentViewModelLazyKt;

import viewmodel.FetchRepository;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.view.FlowLayout;
import zone.xinzhi.app.model.common.HomeTabBgType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.BoundTask;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.WeakHashMap;

public final class ReadTabFragment extends ImageLoadingFragment<ReadTabBinding> {
    public final LazyValue adapterLazy;
    public final int bgColorId;
    public final int fgColorId;
    public final String tabPrefix;
    /**
     * Not resolved at construction; the first getValue, in onResume, creates or retrieves the view
     * model.
     */
    public final Lazy viewModel;
    /**
     * Holds the LiveData from the latest resume so the next resume can detach its observers; null
     * until the first onResume.
     */
    private LiveData readStreamLiveData;
    public static final SearchCompanion Companion = new SearchCompanion(15, 0);

    public ReadTabFragment() {
        // The owner producer yields this fragment. LazyThreadSafetyMode.NONE skips
        // synchronization, so the Lazy must only be read from one thread, here the main thread
        // where fragment callbacks run.
        Function0<ReadTabFragment> owner = () -> this;
        Lazy lazy = RuntimeHelpers.lazy(LazyThreadSafetyMode.NONE, owner);
        // The same lazy goes to the store, extras and factory suppliers so they all resolve the
        // same owner when the view model is first requested.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FetchRepository.class), new ViewModelStoreProvider(lazy, 0), new CreationExtrasSupplier(lazy, 0), new ViewModelFactorySupplier(this, lazy, 0));
        BoundTask factory = new BoundTask(this, 6);
        this.adapterLazy = new LazyValue(factory);
        // Tab styling is fixed at construction from the READ entry; the getters below return these
        // cached values without further lookups.
        HomeTabBgType homeTabBgType = HomeTabBgType.READ;
        this.tabPrefix = homeTabBgType.getPrefix();
        this.fgColorId = homeTabBgType.getFgId();
        this.bgColorId = homeTabBgType.getBgColorId();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Null only before the first resume; afterwards the previous stream's observers are
        // dropped so its results no longer reach this fragment.
        if (this.readStreamLiveData != null) {
            this.readStreamLiveData.removeObservers(this);
        }
        // Resolves the view model, treats its api as a NoteApi and converts the read-stream call
        // into LiveData.
        LiveData liveData = RuntimeHelpers.toLiveData(((NoteApi) ((FetchRepository) this.viewModel.getValue()).apiHolder.api).getReadStream());
        this.readStreamLiveData = liveData;
        TopEntryTagBinder observer = new TopEntryTagBinder(this, 1);
        // The subscription is tied to this fragment's lifecycle, so updates stop once the fragment
        // is destroyed. Each resume starts a new request and replaces the previous observer.
        liveData.observe(this, new CallbackWrapper(observer, 2));
    }

    @Override
    public final ReadTabBinding inflateBinding(LayoutInflater inflater) {
        RuntimeHelpers.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the root is later cast to LinearLayout and
        // becomes the binding's root view.
        View viewFindViewById = inflater.inflate(R.layout.dialog_date_picker, null, false);
        // missingId is set before each lookup, so when one fails it names the absent view. Checks
        // run in this fixed order and the first missing view is the one reported.
        int missingId = R.id.cl_toolbar;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findViewById(viewFindViewById, R.id.cl_toolbar);
        if (constraintLayout != null) {
            missingId = R.id.divider;
            // divider is only checked for presence and is not stored in the binding.
            if (ViewFinder.findViewById(viewFindViewById, R.id.divider) != null) {
                missingId = R.id.fragment_container;
                // fragment_container is likewise only required to exist.
                if (ViewFinder.findViewById(viewFindViewById, R.id.fragment_container) != null) {
                    missingId = R.id.large_tag_layout;
                    FlowLayout flowLayout = (FlowLayout) ViewFinder.findViewById(viewFindViewById, R.id.large_tag_layout);
                    if (flowLayout != null) {
                        missingId = R.id.loading_group;
                        Group group = (Group) ViewFinder.findViewById(viewFindViewById, R.id.loading_group);
                        if (group != null) {
                            missingId = R.id.search_button;
                            ImageView imageView = (ImageView) ViewFinder.findViewById(viewFindViewById, R.id.search_button);
                            if (imageView != null) {
                                missingId = R.id.back_button;
                                ImageView imageView2 = (ImageView) ViewFinder.findViewById(viewFindViewById, R.id.back_button);
                                if (imageView2 != null) {
                                    LinearLayout linearLayout = (LinearLayout) viewFindViewById;
                                    missingId = R.id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(viewFindViewById, R.id.recycler_view);
                                    if (recyclerView != null) {
                                        missingId = R.id.secondary_action;
                                        TextView textView = (TextView) ViewFinder.findViewById(viewFindViewById, R.id.secondary_action);
                                        if (textView != null) {
                                            missingId = R.id.date_text;
                                            TextView textView2 = (TextView) ViewFinder.findViewById(viewFindViewById, R.id.date_text);
                                            if (textView2 != null) {
                                                missingId = R.id.primary_action;
                                                TextView textView3 = (TextView) ViewFinder.findViewById(viewFindViewById, R.id.primary_action);
                                                if (textView3 != null) {
                                                    missingId = R.id.scroll_top_button;
                                                    TextView textView4 = (TextView) ViewFinder.findViewById(viewFindViewById, R.id.scroll_top_button);
                                                    if (textView4 != null) {
                                                        // scroll_top_button is required but only checked;
                                                        // the binding receives the root plus nine views.
                                                        return new ReadTabBinding(linearLayout, constraintLayout, flowLayout, group, imageView, imageView2, recyclerView, textView, textView2, textView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if recycler_view is absent, missingId still holds R.id.recycler_view and
        // the message ends with that full resource name.
        String name = viewFindViewById.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void initView() {
        // Insets go to the root view from getTargetView, which itself requires binding to be set.
        View targetView = getTargetView();
        DispatchCallback listener = new DispatchCallback(this, 2);
        ViewCompat.setOnApplyWindowInsetsListener(targetView, listener);
        // Each access re-reads binding and checks it is non-null, so calling this before inflation
        // or after the view is torn down throws.
        ViewBinding viewBinding = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding);
        ReadTabBinding readTabBinding = (ReadTabBinding) viewBinding;
        ToolbarClickListener listener2 = new ToolbarClickListener(this, 0);
        readTabBinding.backButton.setOnClickListener(listener2);
        ViewBinding viewBinding2 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding2);
        ReadTabBinding readTabBinding2 = (ReadTabBinding) viewBinding2;
        // Uses the device's current date and default zone, month and day without zero padding:
        // month 3, day 5 renders as 3月5日.
        String strFormat = LocalDate.now().format(DateTimeFormatter.ofPattern("M月d日"));
        readTabBinding2.dateText.setText(strFormat);
        ViewBinding viewBinding3 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding3);
        ReadTabBinding readTabBinding3 = (ReadTabBinding) viewBinding3;
        ActionClickListener listener3 = new ActionClickListener(1);
        readTabBinding3.primaryAction.setOnClickListener(listener3);
        ViewBinding viewBinding4 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding4);
        ReadTabBinding readTabBinding4 = (ReadTabBinding) viewBinding4;
        ActionClickListener listener4 = new ActionClickListener(2);
        readTabBinding4.secondaryAction.setOnClickListener(listener4);
        ViewBinding viewBinding5 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding5);
        RecyclerView recyclerView = ((ReadTabBinding) viewBinding5).recyclerView;
        recyclerView.getContext();
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        ViewBinding viewBinding6 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding6);
        Context context = ((ReadTabBinding) viewBinding6).recyclerView.getContext();
        RuntimeHelpers.checkNotNullExpressionValue(context, "getContext(...)");
        // Spacing is 16 passed through AtomicHelper.dpToPx with the list's context, then cast to
        // int, which drops any fraction.
        recyclerView.addItemDecoration(new GridSpacingDecoration((int) AtomicHelper.dpToPx(context, 16)));
        ViewBinding viewBinding7 = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding7);
        ReadTabBinding readTabBinding5 = (ReadTabBinding) viewBinding7;
        ToolbarClickListener listener5 = new ToolbarClickListener(this, 1);
        readTabBinding5.searchButton.setOnClickListener(listener5);
    }

    /**
     * Background colour resource taken from HomeTabBgType.READ at construction.
     */
    @Override
    public final int getColorRes() {
        return this.bgColorId;
    }

    @Override
    public final View getTargetView() {
        // Requires an inflated binding; the root LinearLayout is the view that receives window
        // insets.
        ViewBinding viewBinding = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding);
        LinearLayout root = ((ReadTabBinding) viewBinding).rootView;
        RuntimeHelpers.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Returns the value read from getFgId at construction.
     */
    @Override
    public final int getDrawableRes() {
        return this.fgColorId;
    }

    /**
     * The key is the READ tab's prefix.
     */
    @Override
    public final String getImageKey() {
        return this.tabPrefix;
    }

    /**
     * The toolbar container serves as the overlay view; like the other view getters it requires
     * binding to be set.
     */
    @Override
    public final View getOverlayView() {
        ViewBinding viewBinding = this.binding;
        RuntimeHelpers.checkNotNull(viewBinding);
        ConstraintLayout clToolbar = ((ReadTabBinding) viewBinding).clToolbar;
        RuntimeHelpers.checkNotNullExpressionValue(clToolbar, "clToolbar");
        return clToolbar;
    }
}
