/*
 * Deletes one reading-basket item from the trash and updates the list. Kind 0 runs when the
 * confirmation dialog is accepted: it sends a delete request for the item's id and observes the
 * answer with ReadBasketDeleteLambda, which closes the dialog on either outcome. Kinds 1 and 2
 * form a path without a dialog, where kind 2 takes a Result and sends success to kind 1 and
 * failure to a toast.
 */
package app.home.callback;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.home.adapter.ReadDocAdapter;
import app.home.callbacks.CallbackWrapper;
import repository.ReaderRepository;
import viewmodel.ReaderRepositoryHolder;
import app.network.Result;
import app.note.api.NoteApi;
import app.ui.ToastHelper;

import zone.xinzhi.app.home.data.NotePairReqBody;
import zone.xinzhi.app.home.data.NoteReqItem;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadBasketActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;
import kotlin.collections.CollectionsKt;

public final class ReadBasketNoteLambda extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DialogInterface dialog = (DialogInterface) obj;
                S2.v_2.r(dialog, "dialog");
                ReaderRepositoryHolder holder = (ReaderRepositoryHolder) this.activity.viewModel.getValue();
                String id = this.model.getId();
                // The request body wraps a single NoteReqItem tagged "NOTE" that carries this
                // item's id.
                S2.v_2.r(id, "id");
                ReaderRepository repository = holder.repository;
                androidx.lifecycle.LiveData liveData = S2.v_2.J0(((NoteApi) repository.api)
                        .deleteTrashItems(new NotePairReqBody(CollectionsKt.listOf(new NoteReqItem(id, "NOTE")))));
                ReadBasketDeleteLambda onResult = new ReadBasketDeleteLambda(dialog, this.activity, this.model, 1);
                // Observing with the activity as lifecycle owner ties delivery to the activity's
                // lifecycle, and the observer is removed when the activity is destroyed. The
                // dialog stays open until the result arrives.
                liveData.observe(this.activity, new CallbackWrapper(onResult, 3));
                return Unit.INSTANCE;
            }
            // Kind 1 is the success path without a dialog: the same toast and list removal.
            case 1: {
                ((Boolean) obj).getClass();
                ToastHelper.showToastDefaults(2131820887);
                // Same removal rule as the dialog path: a null adapter skips the update, and
                // remove drops the first equal item.
                ReadDocAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    ReadDocItem item = this.model;
                    S2.v_2.r(item, "item");
                    ArrayList t = adapter.items;
                    t.remove(item);
                    adapter.notifyDataSetChanged();
                }

                return Unit.INSTANCE;
            }
            default: {
                Result result = (Result) obj;
                result.handleSuccess(new ReadBasketNoteLambda(this.activity, this.model, 1));
                result.handleFailure(DialogActionLambda.ACTION_3);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final ReadBasketActivity activity;
    public final ReadDocItem model;

    public ReadBasketNoteLambda(ReadBasketActivity activity, ReadDocItem model, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.model = model;
    }
}
