/*
 * Turns a long press on a ReadDocAdapter row into a call of that adapter's listener, passing the
 * row's title view, position and item. The listener is read when the press happens, and the press
 * is reported as handled either way.
 */
package app.home.adapter;

import kotlin.jvm.internal.Intrinsics;

import binding.FlowBinding;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ReadDocAdapter adapter;
    public final FlowBinding binding;
    public final int position;

    public ItemLongClickListener(ReadDocAdapter readDocAdapter, FlowBinding flowBinding, int position) {
        this.adapter = readDocAdapter;
        this.binding = flowBinding;
        this.position = position;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ReadDocAdapter readDocAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(readDocAdapter, "this$0");
        FlowBinding flowBinding = this.binding;
        Intrinsics.checkNotNullParameter(flowBinding, "$binding");
        Function3 listener = readDocAdapter.listener;
        if (listener != null) {
            // extraView is cast to TextView and passed as the title view.
            TextView textView = (TextView) flowBinding.extraView;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            int position = this.position;
            listener.invoke(textView, position, readDocAdapter.items.get(position));
        }
        // Returning true consumes the press even when there is no listener, so no click follows
        // it.
        return true;
    }
}
