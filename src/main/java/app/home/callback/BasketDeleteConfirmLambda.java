/*
 * Handles the outcome of emptying the basket in two stages chosen by mode. Any non-zero mode
 * receives a Result and attaches handlers: a mode-0 instance sharing the same dialog and activity
 * for success, and a DialogDismissLambda for failure. Mode 0 receives the success flag, closes the
 * dialog and, on success, empties the activity's adapter.
 */
package app.home.callback;

import app.home.adapter.ReadDocAdapter;
import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import reflect.internal.LambdaBase;
import app.network.Result;
import kotlin.Unit;
import zone.xinzhi.app.home.page.ReadBasketActivity;

public final class BasketDeleteConfirmLambda extends LambdaBase implements Function1 {
    /**
     * 0 means the Boolean success step; every other value means the Result step that wires up the
     * handlers.
     */
    public final int mode;
    public final DialogInterface dialog;
    public final ReadBasketActivity activity;

    public BasketDeleteConfirmLambda(DialogInterface dialog, ReadBasketActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                boolean isSuccess = ((Boolean)obj).booleanValue();
                DialogInterface dialog = this.dialog;
                ReadBasketActivity activity = this.activity;
                // Dismissed before the flag is checked, so the dialog closes on false as well as
                // on true.
                dialog.dismiss();
                ReadDocAdapter adapter = activity.adapter;
                if (isSuccess && adapter != null) {
                    ArrayList items = adapter.items;
                    // Size is read before clear(), since afterwards it is 0; with five items the
                    // call below becomes notifyItemRangeRemoved(0, 5).
                    int size = items.size();
                    items.clear();
                    adapter.notifyItemRangeRemoved(0, size);
                }
                return unit;
            }

            default: {
                Result result = (Result) obj;
                DialogInterface dialog = this.dialog;
                ReadBasketActivity activity = this.activity;
                result.handleSuccess(new BasketDeleteConfirmLambda(dialog, activity, 0));
                result.handleFailure(new DialogDismissLambda(dialog, 1));
                return unit;
            }

        }
    }
}
