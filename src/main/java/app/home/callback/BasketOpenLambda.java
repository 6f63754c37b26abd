package app.home.callback;

import functions.Action0;
import grid.BasketGridAdapter;
import reflect.internal.LambdaBase;
import runtime.Unit;
import zone.xinzhi.app.home.page.ReadBasketActivity;

/**
 * Action with no argument whose result depends on mode. Mode 0 loads the first page and returns
 * Unit. Any other mode returns a new BasketGridAdapter, so callers must cast the result to match
 * the mode.
 */
public final class BasketOpenLambda extends LambdaBase implements Action0 {
    public final ReadBasketActivity activity;
    public final int mode;

    public BasketOpenLambda(ReadBasketActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                int defaultIndex = ReadBasketActivity.DEFAULT_INDEX;
                ReadBasketActivity this$0 = activity;
                this$0.loadFirstPage();
                break;
            }

            default:
                return new BasketGridAdapter(activity);
        }
        return unit;
    }
}
