/*
 * Drives paged loading and emptying of the basket list, with mode picking the step. Mode 0 takes
 * the confirming dialog, calls the note API's clearTrash and passes the observed result to a
 * BasketDeleteConfirmLambda. Modes other than 0 and 1 take a Result and register a mode-1 instance
 * for success and DialogActionLambda.IGNORE_FAILURE for failure. Mode 1 appends a page of items to
 * the list's ReadDocAdapter and then either advances the activity's page counter or sets its
 * noMoreData flag.
 */
package app.home.callback;

import app.home.adapter.ReadDocAdapter;
import android.content.DialogInterface;
import androidx.lifecycle.LiveData;
import app.note.api.NoteApi;
import binding.ListToolbarBinding;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import reflect.internal.LambdaBase;
import app.network.Result;
import app.home.callbacks.CallbackWrapper;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import viewmodel.ReaderRepositoryHolder;
import zone.xinzhi.app.home.page.ReadBasketActivity;
import core.CoreKt;

public final class BasketLoadLambda extends LambdaBase implements Function1 {
    public final ReadBasketActivity activity;
    public final int mode;

    public BasketLoadLambda(ReadBasketActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                DialogInterface dialogInterface = (DialogInterface)obj;
                ReadBasketActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                LiveData result = CoreKt.asLiveData(((NoteApi) ((ReaderRepositoryHolder) this$0.viewModel.getValue()).repository.noteApi).clearTrash());
                // Mode 1 makes that lambda attach its own success and failure handlers to the
                // clearTrash result, keeping the same dialog so it can be dismissed there.
                BasketDeleteConfirmLambda lambda = new BasketDeleteConfirmLambda(dialogInterface, this$0, 1);
                result.observe(this$0, new CallbackWrapper(lambda, 3));
                return unit;
            }

            case 1: {
                List newItems = (List)obj;
                ReadBasketActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(newItems, "it");
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                ListToolbarBinding listToolbarBinding = (ListToolbarBinding) viewBinding;
                Adapter adapter = listToolbarBinding.list.getAdapter();
                // If the list holds some other adapter or none, the items are dropped, but the
                // paging state below is still updated.
                ReadDocAdapter newAdapter = adapter instanceof ReadDocAdapter? (ReadDocAdapter) adapter : null;
                if (newAdapter != null) {
                    ArrayList items = newAdapter.items;
                    // The old size is the first inserted position: with 10 items shown and 10
                    // arriving, positions 10 to 19 are announced.
                    int size = items.size();
                    items.addAll(newItems);
                    newAdapter.notifyItemRangeInserted(size, newItems.size());
                }
                // a full page means more items may follow
                if (newItems.size() >= 10) {
                    // A page of exactly 10 also advances, so the next request may return an empty
                    // list, which then sets noMoreData.
                    this$0.page++;
                } else {
                    ViewBinding newViewBinding = this$0.binding;
                    Intrinsics.checkNotNull(newViewBinding);
                    ListToolbarBinding newListToolbarBinding = (ListToolbarBinding) newViewBinding;
                    // Reached when fewer than 10 items arrive, e.g. 4 or 0; the page counter is
                    // left unchanged.
                    this$0.noMoreData = true;
                }
                return unit;
            }

            default: {
                Result result = (Result) obj;
                ReadBasketActivity this$0 = activity;
                result.handleSuccess(new BasketLoadLambda(this$0, 1));
                // Failure goes to the shared DialogActionLambda.IGNORE_FAILURE handler; this class
                // itself does nothing on failure.
                result.handleFailure(DialogActionLambda.IGNORE_FAILURE);
                return unit;
            }

        }
    }
}
