/*
 * Runs one of two no-argument actions on a basket item for ReadBasketActivity. Mode 0 queries the
 * item's records of type "NOTE" through the activity's view model and hands the LiveData result to
 * a ReadBasketNoteLambda in mode 2. Any other mode shows a confirmation dialog whose actions
 * include a ReadBasketNoteLambda in mode 0. invoke only forwards to perform and returns Unit.
 */
package app.home.callback;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;
import app.home.callbacks.CallbackWrapper;
import kotlin.Unit;
import app.ui.DialogHelper;
import viewmodel.ReaderRepositoryHolder;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadBasketActivity;

public final class BasketItemActionLambda extends LambdaBase implements Function0 {
    public final ReadBasketActivity activity;
    public final ReadDocItem item;
    public final int mode;

    public BasketItemActionLambda(ReadBasketActivity activity, ReadDocItem item, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.item = item;
    }

    public final void perform() {
        switch (mode) {
            case 0: {
                ReadBasketActivity this$0 = activity;
                final ReadDocItem item = this.item;

                int defaultIndex = ReadBasketActivity.DEFAULT_INDEX;
                LiveData result = ((ReaderRepositoryHolder) this$0.viewModel.getValue()).queryRecords(item.getId(), "NOTE");
                ReadBasketNoteLambda lambda = new ReadBasketNoteLambda(this$0, item, 2);
                // With the activity as lifecycle owner, the callback fires only while the activity
                // is at least started and is removed when it is destroyed.
                result.observe(this$0, new CallbackWrapper(lambda, 3));
                return;
            }

            default: {
                ReadBasketActivity this$0 = activity;
                final ReadDocItem item = this.item;

                int defaultIndex = ReadBasketActivity.DEFAULT_INDEX;
                this$0.getClass();
                // Passes DialogActionLambda.DISMISS and a mode-0 ReadBasketNoteLambda for the same
                // item as the dialog's two actions.
                DialogHelper.showConfirmDialogByResId(this$0, 2131820857, 2131820686, DialogActionLambda.DISMISS, new ReadBasketNoteLambda(this$0, item, 0));
                return;
            }

        }
    }

    @Override
    public final Object invoke() {
        // Both branches are identical; the choice between the two actions happens inside perform.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
