/*
 * Screen listing deleted notes page by page from the note API's trash list. Each row has a
 * long-press menu, and a toolbar action clears everything after confirmation. initView builds the
 * adapter and the load-more listener, and initListeners requests the current page. The fields
 * page, noMoreData and adapter are public, so the helper lambdas that receive this activity can
 * reach them.
 */
package zone.xinzhi.app.home.page;

import app.home.callbacks.CallbackWrapper;
import app.home.callbacks.CreationExtrasSupplier;
import app.home.callbacks.ViewModelStoreSupplier;

import core.CoreKt;

import app.ui.base.BaseActivity;

import listener.ClickAdapter;

import binding.ListToolbarBinding;

import app.home.adapter.ReadDocAdapter;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Reflection;

import app.home.callback.CollectionSheetLambda;
import app.home.callback.BasketOpenLambda;
import app.home.callback.BasketLoadLambda;

import views.ViewFinder;

import util.ViewUtils;

import app.ui.DialogHelper;

import app.home.callback.DialogActionLambda;

import viewmodel.ReaderRepositoryHolder;

import app.note.api.NoteApi;

import androidx.viewbinding.ViewBinding;

import lazy.LazyValue;

import zone.xinzhi.app.R;

public final class ReadBasketActivity extends BaseActivity {
    /**
     * ViewModelLazy creates the ReaderRepositoryHolder on the first getValue call and returns the
     * same instance afterwards.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReaderRepositoryHolder.class), new ViewModelStoreSupplier(this, 3), new ViewModelStoreSupplier(this, 2), new CreationExtrasSupplier(this, 1));

    public final LazyValue lazyAction = new LazyValue(new BasketOpenLambda(this, 1));
    public static final int DEFAULT_INDEX = 0;
    public int page = 1;
    /** Set when a page came back short; load-more then stops. */
    public boolean noMoreData;

    public ReadDocAdapter adapter;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // The view is inflated without a parent. Before each lookup, id is set to the view about
        // to be checked, so the exception below names the first required view that is missing. The
        // title text view must exist but is not passed into the binding.
        View view = layoutInflater.inflate(2131427370, null, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(view, R.id.toolbar);
            if (toolbar != null) {
                id = R.id.tv_title_bar_text;
                TextView textView = (TextView) ViewFinder.findChildView(view, R.id.tv_title_bar_text);
                if (textView != null) {
                    return new ListToolbarBinding((CoordinatorLayout) view, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initListeners() {
        loadFirstPage();
    }

    @Override
    public final void initView() {
        setSupportActionBar(((ListToolbarBinding) binding).toolbar);
        ((ListToolbarBinding) binding).toolbar.setNavigationOnClickListener(new ClickAdapter(this, 11));
        this.adapter = new ReadDocAdapter();
        // A long press on a row opens its restore / delete popup.
        CollectionSheetLambda rowMenu = new CollectionSheetLambda(this, 0);
        // The adapter's three-argument callback drops the position and passes only the view and
        // the row item to the popup lambda.
        this.adapter.listener = (view, position, item) -> rowMenu.invoke(view, item);
        RecyclerView recyclerView = ((ListToolbarBinding) binding).list;
        recyclerView.setAdapter(this.adapter);
        ViewUtils.addLoadMoreListener(recyclerView, new BasketOpenLambda(this, 0));
    }

    public final void loadFirstPage() {
        // Once noMoreData is set, nothing in this class clears it, so every later call here
        // returns without sending a request.
        if (noMoreData) {
            return;
        }
        ReaderRepositoryHolder value = (ReaderRepositoryHolder) this.viewModel.getValue();
        int page = this.page;
        // Pages of 10 items
        LiveData liveData = CoreKt.asLiveData(((NoteApi) value.repository.api).getTrashList(page, 10));
        liveData.observe(this, new CallbackWrapper(new BasketLoadLambda(this, 2), 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(2131558412, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        CoreKt.checkParameterNotNull(menuItem, "item");
        if (menuItem.getItemId() == R.id.btn_clear) {
            // Shows a confirm dialog built from two string resources, passing the shared
            // DialogActionLambda and a BasketLoadLambda bound to this activity as its actions.
            DialogHelper.showConfirmDialogByResId(this, 2131820684, 2131820685, DialogActionLambda.INSTANCE, new BasketLoadLambda(this, 0));
        }
        // Returns true for every item, not only the clear button, so every menu selection counts
        // as handled here.
        return true;
    }
}
