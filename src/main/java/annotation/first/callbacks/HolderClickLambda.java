/*
 * Forwards a click on a list row to the fragment's onOptionClick, together with the holder stored
 * at construction. The constructor index sets the boolean argument: 0 passes false and any other
 * index passes true. Both outer branches hold the same inner switch on the same index, so the
 * outer branch taken does not change the result.
 */
package annotation.first.callbacks;

import S2.v_2;

import android.view.View;

import app.insets.RefreshTask;

import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

public final class HolderClickLambda extends LambdaBase implements Function1 {
    public final int index;
    public final Annotation1stListFragment fragment;
    public final RefreshTask holder;

    public HolderClickLambda(Annotation1stListFragment annotation1stListFragment, RefreshTask refreshTask, int i) {
        super(1);
        this.index = i;
        this.fragment = annotation1stListFragment;
        this.holder = refreshTask;
    }

    /**
     * The argument must be a View; it is only checked and cast, and onOptionClick gets the
     * captured holder, not the clicked view.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RefreshTask refreshTask = this.holder;
        Annotation1stListFragment annotation1stListFragment = this.fragment;
        int i = this.index;
        switch (i) {
            case 0:
                {
                    View view = (View) obj;
                    switch (i) {
                        case 0:
                            v_2.r(view, "it");
                            Annotation1stListFragment.onOptionClick(annotation1stListFragment, false, refreshTask);
                            break;
                        default:
                            v_2.r(view, "it");
                            Annotation1stListFragment.onOptionClick(annotation1stListFragment, true, refreshTask);
                            break;
                    }
                    return unit;
                }
            default:
                {
                    View view2 = (View) obj;
                    switch (i) {
                        case 0:
                            v_2.r(view2, "it");
                            Annotation1stListFragment.onOptionClick(annotation1stListFragment, false, refreshTask);
                            break;
                        default:
                            v_2.r(view2, "it");
                            Annotation1stListFragment.onOptionClick(annotation1stListFragment, true, refreshTask);
                            break;
                    }
                    return unit;
                }
        }
    }
}
