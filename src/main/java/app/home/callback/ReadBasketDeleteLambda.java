/*
 * Handles the result of deleting a reading-basket item while its confirmation dialog is still
 * open. Kind 1, and any other non-zero kind, takes a Result and attaches a kind-0 copy for success
 * and a DialogDismissLambda for failure. Kind 0 then dismisses the dialog, shows a toast and
 * removes the item from the adapter's list.
 */
package app.home.callback;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.home.adapter.ReadDocAdapter;
import app.network.Result;
import app.ui.ToastHelper;

import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadBasketActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

public final class ReadBasketDeleteLambda extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((Boolean) obj).getClass();
                dialog.dismiss();
                ToastHelper.showToastDefaults(2131820858);
                // A null adapter skips only the list update, because the dialog is already
                // dismissed and the toast already shown. ArrayList.remove(Object) drops the first
                // equal element and does nothing when the item is absent.
                ReadDocAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    ReadDocItem item = model;
                    S2.v_2.r(item, "item");
                    ArrayList t = adapter.items;
                    t.remove(item);
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            default:
                Result result = (Result) obj;
                result.handleSuccess(new ReadBasketDeleteLambda(dialog, activity, model, 0));
                result.handleFailure(new DialogDismissLambda(dialog, 0));
                return Unit.INSTANCE;
        }

    }

    public final int kind;
    public final DialogInterface dialog;
    public final ReadBasketActivity activity;
    public final ReadDocItem model;

    public ReadBasketDeleteLambda(DialogInterface dialog, ReadBasketActivity activity, ReadDocItem model, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.model = model;
    }
}
