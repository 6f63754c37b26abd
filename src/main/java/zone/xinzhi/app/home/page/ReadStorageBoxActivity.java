/*
 * Screen listing the items of one storage box. Depending on intent data it fetches the notes
 * associated with a folder, the notes filtered by a tag, or the temporary-storage list, ten per
 * request, with pull-to-refresh and load-more. The tag ID and the title come from lazy values that
 * initView and loadItems share. loadItems is the only fetch path: it picks the API call, then
 * hands results to a ReadStorageBoxCallback built with this activity and the refresh flag. The
 * cover overrides mirror the highlight screen but report the key boxV2 and return true from
 * isReadHighLightPage.
 */
package zone.xinzhi.app.home.page;

import app.home.callbacks.CallbackWrapper;
import app.home.callbacks.CreationExtrasSupplier;
import app.home.callbacks.ViewModelStoreSupplier;

import lazy.LazyValue;

import core.CoreKt;

import app.ui.base.BaseCoverActivity;

import listener.ClickAdapter;

import app.home.adapter.ReadDocAdapter;
import listeners.ReadDocListener;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Reflection;

import app.home.callback.StorageBoxExtraLambda;
import app.home.callback.ReadStorageBoxCallback;

import viewmodel.ReaderRepositoryHolder;

import repository.ReaderRepository;

import app.note.api.NoteApi;

import app.camera.CameraCallbacks;

import util.ViewUtils;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import app.home.callback.ToolbarSwitchListener;

import binding.ReadStorageBoxBinding;

import zone.xinzhi.app.R;

public final class ReadStorageBoxActivity extends BaseCoverActivity {
    /**
     * Resolved on the first getValue call; getViewModel is the typed accessor that loadItems uses.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReaderRepositoryHolder.class), new ViewModelStoreSupplier(this, 7), new ViewModelStoreSupplier(this, 6), new CreationExtrasSupplier(this, 3));
    public static final int DEFAULT_INDEX = 0;
    public int page = 1;
    /** Set when a page came back short; load-more then stops until a refresh. */
    public boolean noMoreData;

    public final String boxTag = "boxV2";
    public final int layoutResId = 2131034172;
    public final int placeholderRes = 2131165328;

    /**
     * Each lazy value runs its StorageBoxExtraLambda once, on the first getValue call, and then
     * keeps the result. Callers cast that result to String and test its length, so it must be a
     * non-null String.
     */
    public final LazyValue tagIdLazy = new LazyValue(new StorageBoxExtraLambda(this, 2));

    public final LazyValue titleLazy = new LazyValue(new StorageBoxExtraLambda(this, 3));

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // As on the highlight screen, the SwipeRefreshLayout root fills both the root and
        // refresh-layout slots. The exception names the first of appbar, recyclerView or toolbar
        // that is missing.
        View view = layoutInflater.inflate(2131427369, null, false);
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
                    return new ReadStorageBoxBinding(swipeRefreshLayout, appBarLayout, swipeRefreshLayout, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initListeners() {
        loadItems(false);
    }

    @Override
    public final void initView() {
        setupWindow();
        setSupportActionBar(((ReadStorageBoxBinding) binding).toolbar);
        ((ReadStorageBoxBinding) binding).toolbar.setNavigationOnClickListener(new ClickAdapter(this, 13));
        // An empty title leaves the toolbar's current title in place.
        if (((String) this.titleLazy.getValue()).length() > 0) {
            ((ReadStorageBoxBinding) binding).toolbar.setTitle((String) this.titleLazy.getValue());
        }
        ReadDocAdapter readDocAdapter = new ReadDocAdapter();
        readDocAdapter.listener = new ReadDocListener(this, 3);
        RecyclerView recyclerView = ((ReadStorageBoxBinding) binding).recyclerView;
        recyclerView.setAdapter(readDocAdapter);
        ViewUtils.addLoadMoreListener(recyclerView, new StorageBoxExtraLambda(this, 0));
        ((ReadStorageBoxBinding) binding).refreshLayout.setOnRefreshListener(new CameraCallbacks(this, 23));
        ((ReadStorageBoxBinding) binding).appbar.addOnOffsetChangedListener(new ToolbarSwitchListener(this, 1));
    }

    public final ReaderRepositoryHolder getViewModel() {
        return (ReaderRepositoryHolder) this.viewModel.getValue();
    }

    public final void loadItems(boolean refresh) {
        // A refresh clears noMoreData, so a pull-to-refresh always sends a request; otherwise the
        // call is dropped once the end has been reached. this.page is sent unchanged.
        if (refresh) {
            noMoreData = false;
        } else if (noMoreData) {
            return;
        }
        // Worked through: key_is_folder true calls getAssociatedNotes with the tag ID, even an
        // empty one. False with tag ID t1 calls getTagFilter(page, t1, 10). False with an empty
        // tag ID calls getTempStorage(page, 10). A missing extra counts as false.
        boolean isFolder = getIntent().getBooleanExtra("key_is_folder", false);
        LazyValue tagIdLazy = this.tagIdLazy;
        if (isFolder) {
            ReaderRepositoryHolder viewModel = getViewModel();
            int page = this.page;
            String tagId = (String) tagIdLazy.getValue();
            CoreKt.checkParameterNotNull(tagId, "tagId");
            ReaderRepository repository = viewModel.repository;
            LiveData liveData = CoreKt.asLiveData(((NoteApi) repository.api).getAssociatedNotes(page, tagId, 10));
            // The folder result goes to a ReadStorageBoxCallback built with 1 as its last
            // argument, while the tag and temp-storage results go to one built with 3. Both
            // callbacks carry the refresh flag.
            liveData.observe(this, new CallbackWrapper(new ReadStorageBoxCallback(this, refresh, 1), 5));
        } else {
            LiveData liveData;
            if (((String) tagIdLazy.getValue()).length() > 0) {
                ReaderRepositoryHolder viewModel = getViewModel();
                int page = this.page;
                String tagId = (String) tagIdLazy.getValue();
                CoreKt.checkParameterNotNull(tagId, "tagId");
                ReaderRepository repository = viewModel.repository;
                liveData = CoreKt.asLiveData(((NoteApi) repository.api).getTagFilter(page, tagId, 10));
            } else {
                ReaderRepositoryHolder viewModel = getViewModel();
                int page = this.page;
                liveData = CoreKt.asLiveData(((NoteApi) viewModel.repository.api).getTempStorage(page, 10));
            }
            liveData.observe(this, new CallbackWrapper(new ReadStorageBoxCallback(this, refresh, 3), 5));
        }
    }

    @Override
    public final boolean isReadHighLightPage() {
        // Reports true to BaseCoverActivity for this screen; ReadHighLightActivity does not
        // override this method.
        return true;
    }

    @Override
    public final int getBackgroundColorRes() {
        return this.layoutResId;
    }

    @Override
    public final View getRootView() {
        SwipeRefreshLayout root = ((ReadStorageBoxBinding) binding).rootView;
        CoreKt.checkExpressionNotNull(root, "getRoot(...)");
        return root;
    }

    @Override
    public final int getPlaceholderRes() {
        return this.placeholderRes;
    }

    @Override
    public final String getImageKey() {
        // Fixed key boxV2, distinct from anno1 on the highlight screen.
        return this.boxTag;
    }

    @Override
    public final View getSecondaryView() {
        MaterialToolbar materialToolbar = ((ReadStorageBoxBinding) binding).toolbar;
        CoreKt.checkExpressionNotNull(materialToolbar, "toolbar");
        return materialToolbar;
    }
}
