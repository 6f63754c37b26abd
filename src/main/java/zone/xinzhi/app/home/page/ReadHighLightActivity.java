/*
 * Screen listing highlight folders from the note API, ten per request, with pull-to-refresh,
 * load-more on scroll and a toolbar listener on the app bar's offset. loadNotes is the only fetch
 * path: initListeners calls it without refresh, and the scroll and refresh listeners are helper
 * objects that hold this activity. The BaseCoverActivity overrides give the base class its root
 * view, toolbar, placeholder resource, background resource and the image key anno1.
 */
package zone.xinzhi.app.home.page;

import app.home.callbacks.CallbackWrapper;
import app.home.callbacks.CreationExtrasSupplier;
import app.home.callbacks.ViewModelStoreSupplier;

import core.CoreKt;

import app.ui.base.BaseCoverActivity;

import listener.ClickAdapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Reflection;

import app.home.callback.HighLightResetLambda;
import app.home.callback.HighLightListLoadLambda;

import app.home.adapter.ReadStorageAdapter;

import app.home.callback.ToolbarSwitchListener;

import viewmodel.ReaderRepositoryHolder;

import app.note.api.NoteApi;

import app.camera.CameraCallbacks;

import util.ViewUtils;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import binding.ReadHighLightBinding;

import zone.xinzhi.app.R;

public final class ReadHighLightActivity extends BaseCoverActivity {
    /**
     * Created on the first getValue call and reused afterwards; loadNotes fetches through its
     * repository's api.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReaderRepositoryHolder.class), new ViewModelStoreSupplier(this, 5), new ViewModelStoreSupplier(this, 4), new CreationExtrasSupplier(this, 2));
    public static final int DEFAULT_INDEX = 0;
    public int page = 1;
    /** Set when a page came back short; load-more then stops until a refresh. */
    public boolean noMoreData;

    public final String annoType = "anno1";
    public final int placeholderRes = 2131165328;
    public final int layoutResId = 2131034172;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // The root is itself the SwipeRefreshLayout, so it is passed twice: once as the root view
        // and once as the refresh layout. id tracks the lookup in progress, so the exception names
        // whichever of appbar, recyclerView or toolbar is missing.
        View view = layoutInflater.inflate(2131427368, null, false);
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildView(view, R.id.appbar);
        if (appBarLayout != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(view, R.id.toolbar);
                if (toolbar != null) {
                    return new ReadHighLightBinding(swipeRefreshLayout, appBarLayout, swipeRefreshLayout, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initListeners() {
        loadNotes(false);
    }

    @Override
    public final void initView() {
        setupWindow();
        setSupportActionBar(((ReadHighLightBinding) binding).toolbar);
        ((ReadHighLightBinding) binding).toolbar.setNavigationOnClickListener(new ClickAdapter(this, 12));
        ReadStorageAdapter readStorageAdapter = new ReadStorageAdapter();
        RecyclerView recyclerView = ((ReadHighLightBinding) binding).recyclerView;
        recyclerView.setAdapter(readStorageAdapter);
        ViewUtils.addLoadMoreListener(recyclerView, new HighLightResetLambda(this, 0));
        ((ReadHighLightBinding) binding).refreshLayout.setOnRefreshListener(new CameraCallbacks(this, 22));
        ((ReadHighLightBinding) binding).appbar.addOnOffsetChangedListener(new ToolbarSwitchListener(this, 0));
    }

    public final void loadNotes(boolean refresh) {
        // A refresh clears noMoreData, so its request always goes out; a plain load returns early
        // once the end has been reached. The page number sent is this.page as it stands, and
        // nothing here resets it to 1 on refresh.
        if (refresh) {
            noMoreData = false;
        } else if (noMoreData) {
            return;
        }
        ReaderRepositoryHolder value = (ReaderRepositoryHolder) this.viewModel.getValue();
        int page = this.page;
        LiveData liveData = CoreKt.asLiveData(((NoteApi) value.repository.api).getHighlightFolderList(page, 10));
        // The result callback receives this activity and the refresh flag, so first loads,
        // load-more and refreshes all go through the same observer.
        liveData.observe(this, new CallbackWrapper(new HighLightListLoadLambda(this, refresh, 1), 4));
    }

    @Override
    public final int getBackgroundColorRes() {
        // Gives the base class the resource ID stored in layoutResId as its background colour
        // resource.
        return this.layoutResId;
    }

    @Override
    public final View getRootView() {
        // The binding's root is the SwipeRefreshLayout inflated in inflateBinding.
        SwipeRefreshLayout root = ((ReadHighLightBinding) binding).rootView;
        CoreKt.checkExpressionNotNull(root, "getRoot(...)");
        return root;
    }

    @Override
    public final int getPlaceholderRes() {
        return this.placeholderRes;
    }

    @Override
    public final String getImageKey() {
        // Returns the fixed key anno1; ReadStorageBoxActivity returns boxV2, so the two screens
        // give the base class different keys.
        return this.annoType;
    }

    @Override
    public final View getSecondaryView() {
        MaterialToolbar materialToolbar = ((ReadHighLightBinding) binding).toolbar;
        CoreKt.checkExpressionNotNull(materialToolbar, "toolbar");
        return materialToolbar;
    }
}
