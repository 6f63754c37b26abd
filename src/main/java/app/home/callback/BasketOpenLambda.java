package app.home.callback;

import kotlin.jvm.functions.Function0;
import app.ui.grid.ReadDocPopup;
import reflect.internal.LambdaBase;
import kotlin.Unit;
import zone.xinzhi.app.home.page.ReadBasketActivity;

/**
 * Action with no argument whose result depends on mode. Mode 0 loads the first page and returns
 * Unit. Any other mode returns a new ReadDocPopup, so callers must cast the result to match
 * the mode.
 */
public final class BasketOpenLambda extends LambdaBase implements Function0 {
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
                ReadBasketActivity this$0 = activity;
                this$0.loadFirstPage();
                break;
            }

            default:
                return new ReadDocPopup(activity);
        }
        return unit;
    }
}
