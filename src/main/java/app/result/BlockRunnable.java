/*
 * Wraps a Kotlin Function0 as a Runnable so it can be posted to a view, run through runOnUiThread
 * or handed to an executor. mode only picks a switch branch; each branch passes block to v_2.r and
 * then invokes it, so every mode runs the same steps.
 */
package app.result;

import S2.v_2;

import kotlin.jvm.functions.Function0;

public final class BlockRunnable implements Runnable {
    public final int mode;
    public final Function0 block;

    public BlockRunnable(Function0 kFunction0, int n) {
        this.mode = n;
        this.block = kFunction0;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                Function0 action0 = this.block;
                v_2.r(action0, "$tmp0");
                action0.invoke();
                return;
            case 1:
                Function0 action02 = this.block;
                v_2.r(action02, "$tmp0");
                action02.invoke();
                return;
            case 2:
                Function0 action03 = this.block;
                v_2.r(action03, "$tmp0");
                action03.invoke();
                return;
            default:
                Function0 action04 = this.block;
                v_2.r(action04, "$tmp0");
                action04.invoke();
                return;
        }
    }
}
