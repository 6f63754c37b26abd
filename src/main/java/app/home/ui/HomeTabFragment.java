/*
 * Home tab screen that shows a summary of the reading area: a formatted today-thought line, four
 * top-entry cards, a horizontal collection list and a set of tag chips. Its view model comes from
 * the activity's store, so it is shared with any other user of FetchRepository in the same
 * activity. observeReadTabData requests data through that view model's note API and turns it into
 * LiveData. ReadTabBinder then unwraps the Result and fills the views. Reloads happen in
 * initListeners, on every onResume, when the tab is shown again, and whenever the view model's
 * live data emits true.
 */
package app.home.ui;

import viewmodel.FetchRepository;
import app.home.callbacks.CallbackWrapper;
import app.note.api.NoteApi;
import search.SearchCompanion;
import common.ArrayUtils;
import app.ui.SimpleClickListener;
import app.ui.base.ImageLoadingFragment;
import app.ui.callbacks.DispatchCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

import binding.CardItemBinding;
import binding.HomeTabBinding;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import reflect.internal.Reflection;

import java.util.WeakHashMap;

import zone.xinzhi.app.base.ui.NestedScrollableHost;
import zone.xinzhi.app.home.data.TopEntryItemBean;
import zone.xinzhi.app.home.view.FlowLayout;
import zone.xinzhi.app.model.common.HomeTabBgType;
import core.CoreKt;

public final class HomeTabFragment extends ImageLoadingFragment<HomeTabBinding> {
    public static final SearchCompanion Companion = new SearchCompanion(14, 0);
    /**
     * Created against the activity's ViewModelStore and default factory, with creation extras from
     * CreationExtrasProvider. The lazy resolves on the first getValue(), so an activity must be
     * attached at that moment.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FetchRepository.class), () -> requireActivity().getViewModelStore(), new CreationExtrasProvider(this, 0), () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * These three values are read once from HomeTabBgType.IDEA in the constructor and returned
     * unchanged by getImageKey, getDrawableRes and getColorRes for the base class.
     */
    public final String prefix;
    public final int fgId;
    public final int bgColorId;
    /**
     * Last LiveData observed by observeReadTabData, kept so its observers can be removed before
     * the next request; it is null before the first call.
     */
    private LiveData readTabLiveData;

    public HomeTabFragment() {
        HomeTabBgType homeTabBgType = HomeTabBgType.IDEA;
        this.prefix = homeTabBgType.getPrefix();
        this.fgId = homeTabBgType.getFgId();
        this.bgColorId = homeTabBgType.getBgColorId();
    }

    /**
     * Receives a null bean when the top-entry list is shorter than the card's slot. In that case
     * the title is set to null text, a null image reference goes to loadImage, and the click
     * listener is built around null.
     */
    public static void bindEntry(CardItemBinding entryBinding, TopEntryItemBean bean) {
        String name = bean != null ? bean.getName() : null;
        entryBinding.title.setText(name);
        ImageView ivIcon = entryBinding.icon;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        ArrayUtils.loadImage(ivIcon, bean != null ? bean.getIcon() : null, true);
        entryBinding.getRoot().setOnClickListener(new SimpleClickListener(bean, 9));
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Only showing the tab triggers a reload; hiding it leaves the current data in place.
        if (!hidden) {
            observeReadTabData();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen requests fresh data.
        observeReadTabData();
    }

    @Override
    public final HomeTabBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131427426, null, false);
        // missingId is set to each ID just before that ID is looked up. When any lookup returns
        // null, the nested ifs all fall through and the exception below names the first missing
        // view. For example, if the tag flow layout is absent, missingId still holds its ID when
        // control reaches the throw.
        int missingId = 2131230833;
        View atlasView = ViewBindings.findChildViewById(view, 2131230833);
        if (atlasView != null) {
            CardItemBinding atlasEntry = CardItemBinding.bind(atlasView);
            missingId = 2131230895;
            // Views checked only for non-null, like this one, must exist in the layout but are not
            // kept in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230895) != null) {
                missingId = 2131230925;
                ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131230925);
                if (clToolbar != null) {
                    missingId = 2131230998;
                    if (ViewBindings.findChildViewById(view, 2131230998) != null) {
                        missingId = 2131231043;
                        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131231043) != null) {
                            missingId = 2131231073;
                            FlowLayout flowTags = (FlowLayout) ViewBindings.findChildViewById(view, 2131231073);
                            if (flowTags != null) {
                                missingId = 2131231091;
                                if ((Group) ViewBindings.findChildViewById(view, 2131231091) != null) {
                                    missingId = 2131231097;
                                    Group groupTags = (Group) ViewBindings.findChildViewById(view, 2131231097);
                                    if (groupTags != null) {
                                        missingId = 2131231130;
                                        View inspirationView = ViewBindings.findChildViewById(view, 2131231130);
                                        if (inspirationView != null) {
                                            CardItemBinding inspirationEntry = CardItemBinding.bind(inspirationView);
                                            missingId = 2131231158;
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131231158) != null) {
                                                missingId = 2131231159;
                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131231159) != null) {
                                                    missingId = 2131231175;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131231175) != null) {
                                                        missingId = 2131231196;
                                                        ImageView ivAction = (ImageView) ViewBindings.findChildViewById(view, 2131231196);
                                                        if (ivAction != null) {
                                                            missingId = 2131231313;
                                                            if ((NestedScrollableHost) ViewBindings.findChildViewById(view, 2131231313) != null) {
                                                                missingId = 2131231323;
                                                                View noteView = ViewBindings.findChildViewById(view, 2131231323);
                                                                if (noteView != null) {
                                                                    CardItemBinding noteEntry = CardItemBinding.bind(noteView);
                                                                    missingId = 2131231385;
                                                                    View reviewView = ViewBindings.findChildViewById(view, 2131231385);
                                                                    if (reviewView != null) {
                                                                        CardItemBinding reviewEntry = CardItemBinding.bind(reviewView);
                                                                        missingId = 2131231397;
                                                                        RecyclerView rvCollection = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                2131231397);
                                                                        if (rvCollection != null) {
                                                                            missingId = 2131231542;
                                                                            TextView tvWastepaperBasket = (TextView) ViewBindings.findChildViewById(view,
                                                                                    2131231542);
                                                                            if (tvWastepaperBasket != null) {
                                                                                missingId = 2131231547;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131231547) != null) {
                                                                                    missingId = 2131231560;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131231560) != null) {
                                                                                        missingId = 2131231573;
                                                                                        TextView tvTodayThought = (TextView) ViewBindings.findChildViewById(view,
                                                                                                2131231573);
                                                                                        if (tvTodayThought != null) {
                                                                                            missingId = 2131231619;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131231619) != null) {
                                                                                                missingId = 2131231622;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131231622) != null) {
                                                                                                // The root is cast to LinearLayout, so the layout's
                                                                                                // top element must be one; only the views the
                                                                                                // fragment uses later are stored.
                                                                                                return new HomeTabBinding((LinearLayout) view, atlasEntry, clToolbar,
                                                                                                        flowTags, groupTags, inspirationEntry, ivAction, noteEntry, reviewEntry,
                                                                                                        rvCollection, tvWastepaperBasket, tvTodayThought);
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
        // Reached only after a failed lookup; the ID is turned into its resource name so the
        // message identifies the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        // Fetches once right away, then reloads whenever the view model's live data delivers a
        // true flag. The flag's observer is bound to this fragment's lifecycle.
        observeReadTabData();
        LiveData liveData = ((FetchRepository) this.viewModel.getValue()).liveData;
        // Action 0 casts each emitted value to Boolean and fails on null; only true triggers
        // observeReadTabData.
        ReadTabBinder readTabBinder = new ReadTabBinder(this, 0);
        liveData.observe(this, new CallbackWrapper(readTabBinder, 1));
    }

    @Override
    public final void initView() {
        View view = getTargetView();
        DispatchCallback insetsListener = new DispatchCallback(this, 2);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        ViewBinding binding = this.binding;
        // Each accessor re-reads the binding and asserts it is non-null, so initView,
        // getTargetView and getOverlayView must run only while the view exists.
        Intrinsics.checkNotNull(binding);
        HomeTabBinding homeTabBinding = (HomeTabBinding) binding;
        SimpleClickListener actionListener = new SimpleClickListener(this, 10);
        homeTabBinding.ivAction.setOnClickListener(actionListener);
        ViewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        HomeTabBinding homeTabBinding1 = (HomeTabBinding) binding1;
        // Action 0 checks the route table before opening the wastepaper basket and shows a toast
        // if the route is missing.
        ActionClickListener wastepaperListener = new ActionClickListener(0);
        homeTabBinding1.tvWastepaperBasket.setOnClickListener(wastepaperListener);
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        HomeTabBinding homeTabBinding2 = (HomeTabBinding) binding2;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal order,
        // so the collection scrolls sideways from the start.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), 0, false);
        homeTabBinding2.rvCollection.setLayoutManager(manager);
    }

    @Override
    public final int getColorRes() {
        return this.bgColorId;
    }

    @Override
    public final View getTargetView() {
        // The root LinearLayout, which initView also uses as the target of the window-insets
        // listener.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout rootView = ((HomeTabBinding) binding).rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    @Override
    public final int getDrawableRes() {
        return this.fgId;
    }

    @Override
    public final String getImageKey() {
        return this.prefix;
    }

    @Override
    public final View getOverlayView() {
        // The toolbar container is what the base class receives as its overlay view.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout clToolbar = ((HomeTabBinding) binding).clToolbar;
        Intrinsics.checkNotNullExpressionValue(clToolbar, "clToolbar");
        return clToolbar;
    }

    public final void observeReadTabData() {
        // Each call starts a new request and replaces the previous observer with one on the new
        // LiveData, bound to the view lifecycle. The Result is unwrapped by binder action 2 and
        // then bound by action 1.
        if (this.readTabLiveData != null) {
            // getViewLifecycleOwner throws when there is no view, so this method must only run
            // between view creation and destruction. Removing by owner drops only the observers
            // tied to that lifecycle.
            this.readTabLiveData.removeObservers(getViewLifecycleOwner());
        }
        // The view model's noteHolder api is cast to NoteApi, and getThoughtLand builds the
        // request that asLiveData exposes to observers.
        LiveData liveData = CoreKt.asLiveData(((NoteApi) ((FetchRepository) this.viewModel.getValue()).noteHolder.api).getThoughtLand());
        this.readTabLiveData = liveData;
        ReadTabBinder readTabBinder = new ReadTabBinder(this, 2);
        // Tying the observer to the view lifecycle stops updates once the view is destroyed.
        liveData.observe(getViewLifecycleOwner(), new CallbackWrapper(readTabBinder, 1));
    }
}
