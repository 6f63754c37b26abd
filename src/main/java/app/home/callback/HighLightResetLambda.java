/*
 * Reloads the highlight list on the stored activity. Whatever the mode, invoke calls
 * loadNotes(false) exactly once and returns Unit; the outer and inner switches only choose among
 * identical branches.
 */
package app.home.callback;

import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;
import kotlin.Unit;
import zone.xinzhi.app.home.page.ReadHighLightActivity;

public final class HighLightResetLambda extends LambdaBase implements Function0 {
    public final ReadHighLightActivity activity;
    /**
     * Stored by the constructor, but every value leads to the same loadNotes(false) call.
     */
    public final int mode;

    public HighLightResetLambda(ReadHighLightActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Returned for every mode, since Function0 must produce an Object result.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                switch (mode) {

                    case 0:
                        int defaultIndex = ReadHighLightActivity.DEFAULT_INDEX;
                        activity.loadNotes(false);
                        break;
                    default:
                        int defaultIndex_1 = ReadHighLightActivity.DEFAULT_INDEX;
                        activity.loadNotes(false);
                }

                break;
            }

            default: {
                switch (mode) {
                    case 0:
                        int defaultIndex = ReadHighLightActivity.DEFAULT_INDEX;
                        activity.loadNotes(false);
                        break;
                    default:
                        int defaultIndex_1 = ReadHighLightActivity.DEFAULT_INDEX;
                        activity.loadNotes(false);
                }
                break;
            }

        }
        return unit;
    }
}
