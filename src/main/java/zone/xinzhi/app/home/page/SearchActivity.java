/*
 * Drives a search screen: a text field, a history area and a result list, backed by a
 * SearchViewModel whose repository exposes a SearchApi. initListeners observes the search history
 * types, initView styles the field, wires the cancel and clear buttons and the keyboard action,
 * hides the suggestion list and opens the keyboard. search stores the keyword and type names in
 * the view model, then asks SearchApi for one page of ten items and hands the results to a
 * SearchResultCallback. Both data streams are converted to LiveData and observed against this
 * activity's lifecycle, so updates only arrive while it is active.
 */
package zone.xinzhi.app.home.page;

import androidx.viewbinding.ViewBinding;

import search.SearchCompanion;

import stdlib.KotlinUtils;

import app.home.adapter.ReadDocAdapter;

import app.home.callback.SearchClickListener;
import app.home.callback.SearchEditorActionListener;
import listeners.SearchResultCallback;

import app.home.callbacks.CallbackWrapper;
import app.home.callbacks.CreationExtrasSupplier;
import app.home.callbacks.ViewModelStoreSupplier;

import app.note.api.SearchApi;

import app.ui.base.BaseActivity;

import binding.SearchBinding;

import coroutine.context.AtomicHelper;

import repository.ReaderRepository;

import viewmodel.SearchViewModel;

import kotlin.jvm.internal.Reflection;

import util.ViewUtils;

import views.ViewFinder;

import zone.xinzhi.app.home.view.FlowLayout;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SearchActivity extends BaseActivity {
    public static final SearchCompanion Companion = new SearchCompanion(18, 0);
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreSupplier(this, 11), new ViewModelStoreSupplier(this, 10), new CreationExtrasSupplier(this, 5));
    /**
     * Sent as the page number by search; starting at 1 means pages are counted from 1.
     */
    public int pageIndex = 1;

    public final SearchViewModel getViewModel() {
        // The cast holds because the lazy was built for SearchViewModel; the first call creates or
        // fetches the instance.
        return (SearchViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(2131427372, null, false);
        // Binds each required view by ID; the last ID tried names the missing view
        int missingId = 2131230997;
        // This view and the last one checked are only tested for presence and are not kept in the
        // binding.
        if (ViewFinder.findChildViewById(view, 2131230997) != null) {
            missingId = 2131231036;
            AppCompatEditText searchInput = (AppCompatEditText) ViewFinder.findChildViewById(view, 2131231036);
            if (searchInput != null) {
                missingId = 2131231071;
                FlowLayout flowLayout = (FlowLayout) ViewFinder.findChildViewById(view, 2131231071);
                if (flowLayout != null) {
                    missingId = 2131231093;
                    Group historyGroup = (Group) ViewFinder.findChildViewById(view, 2131231093);
                    if (historyGroup != null) {
                        missingId = 2131231165;
                        ImageView clearButton = (ImageView) ViewFinder.findChildViewById(view, 2131231165);
                        if (clearButton != null) {
                            missingId = 2131231402;
                            RecyclerView suggestionList = (RecyclerView) ViewFinder.findChildViewById(view, 2131231402);
                            if (suggestionList != null) {
                                missingId = 2131231404;
                                RecyclerView historyList = (RecyclerView) ViewFinder.findChildViewById(view, 2131231404);
                                if (historyList != null) {
                                    missingId = 2131231545;
                                    TextView cancelButton = (TextView) ViewFinder.findChildViewById(view, 2131231545);
                                    if (cancelButton != null) {
                                        missingId = 2131231565;
                                        TextView labelView = (TextView) ViewFinder.findChildViewById(view, 2131231565);
                                        if (labelView != null) {
                                            missingId = 2131231572;
                                            if (ViewFinder.findChildViewById(view, 2131231572) != null) {
                                                return new SearchBinding((ConstraintLayout) view, searchInput, flowLayout,
                                                        historyGroup, clearButton, suggestionList, historyList,
                                                        cancelButton, labelView);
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
        // The message names the view that failed its lookup, because missingId is updated just
        // before each lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        // The history-type stream is converted to LiveData so it can be observed with this
        // activity's lifecycle.
        LiveData liveData = KotlinUtils.asLiveData(((SearchApi) getViewModel().repository.api).getSearchHistoryType());
        SearchResultCallback callback = new SearchResultCallback(this, 1);
        // CallbackWrapper adapts the callback to the observer that LiveData expects.
        liveData.observe(this, new CallbackWrapper(callback, 7));
    }

    @Override
    public final void initView() {
        ViewBinding viewBinding = this.binding;
        KotlinUtils.checkNotNull(viewBinding);
        SearchBinding searchBinding = (SearchBinding) viewBinding;
        GradientDrawable bg = new GradientDrawable();
        // Uses the same colour resource the reader falls back to when a style has no background
        // colour.
        bg.setColor(ColorStateList.valueOf(getColor(2131034978)));
        // The 12 dp corner radius is turned into pixels, so the rounding scales with screen
        // density.
        bg.setCornerRadius(AtomicHelper.dpToPx(this, 12));
        searchBinding.searchInput.setBackground(bg);
        viewBinding = this.binding;
        KotlinUtils.checkNotNull(viewBinding);
        ((SearchBinding) viewBinding).cancelButton.setOnClickListener(new SearchClickListener(this, 0));
        viewBinding = this.binding;
        KotlinUtils.checkNotNull(viewBinding);
        ((SearchBinding) viewBinding).clearButton.setOnClickListener(new SearchClickListener(this, 1));
        viewBinding = this.binding;
        KotlinUtils.checkNotNull(viewBinding);
        ((SearchBinding) viewBinding).historyList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        viewBinding = this.binding;
        KotlinUtils.checkNotNull(viewBinding);
        RecyclerView suggestionList = ((SearchBinding) viewBinding).suggestionList;
        KotlinUtils.checkNotNull(suggestionList);
        // 8 is View.GONE: the suggestion list takes no space until something makes it visible
        // again.
        suggestionList.setVisibility(8);
        suggestionList.setAdapter(new ReadDocAdapter());
        viewBinding = this.binding;
        KotlinUtils.checkNotNull(viewBinding);
        AppCompatEditText searchInput = ((SearchBinding) viewBinding).searchInput;
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Opens the keyboard on the field straight away, so typing can start without a tap.
        ViewUtils.showKeyboard(searchInput);
    }

    public final void search(String keyword, List<String> typeName) {
        SearchViewModel searchViewModel = getViewModel();
        // The page is read before the arguments are checked, so it is the value current at the
        // moment of the call.
        int page = this.pageIndex;
        KotlinUtils.checkNotNullParameter(keyword, "keyword");
        KotlinUtils.checkNotNullParameter(typeName, "typeName");
        // Computed before keyword is overwritten; example: searching "tea" twice sets
        // keywordChanged to true, then false.
        searchViewModel.keywordChanged = !KotlinUtils.areEqual(keyword, searchViewModel.keyword);
        searchViewModel.keyword = keyword;
        searchViewModel.typeNames = typeName;
        ReaderRepository repository = searchViewModel.repository;
        // Each request asks for ten items from the current page.
        LiveData liveData = KotlinUtils.asLiveData(((SearchApi) repository.api).search(keyword, typeName, page, 10));
        SearchResultCallback callback = new SearchResultCallback(this, 5);
        // Each call to search attaches one more observer for its own result stream.
        liveData.observe(this, new CallbackWrapper(callback, 7));
    }
}
