/*
 * Runs a click block only when enough time has passed since the last accepted click. The timestamp
 * lives in a LongRef passed in from outside, so listeners given the same LongRef share one
 * debounce window.
 */
package app.result;

import S2.v_2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastTimeMs;
    public final long intervalMs;
    public final Function1 block;

    public DebouncedClickListener(Ref.LongRef lastTimeMs, long intervalMs, Function1 block) {
        this.lastTimeMs = lastTimeMs;
        this.intervalMs = intervalMs;
        this.block = block;
    }

    @Override
    public final void onClick(View v) {
        Ref.LongRef lastClickTime = this.lastTimeMs;
        v_2.r(lastClickTime, "$lastTimeMs");
        Function1 block = this.block;
        v_2.r(block, "$block");
        long now = System.currentTimeMillis();
        long last = lastClickTime.element;
        // Ignore clicks that come within intervalMs of the last handled one.
        if (now - last >= intervalMs) {
            // Only accepted clicks move the timestamp. With intervalMs 500 and taps at 1000, 1300
            // and 1600 ms, the taps at 1000 and 1600 run block and the one at 1300 is dropped.
            lastClickTime.element = now;
            v_2.o(v);

            block.invoke(v);
        }
    }
}
