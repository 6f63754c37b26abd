/*
 * A text input field that forwards each selection change, as start and end offsets, to an optional
 * callback.
 */
package zone.xinzhi.app.home.view.edit;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NlEditText extends TextInputEditText {
    public Function2<Integer, Integer, Unit> onSelectionChangedAction;

    public NlEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Function2<Integer, Integer, Unit> getOnSelectionChangedAction() {
        return onSelectionChangedAction;
    }

    /**
     * The framework's own handling runs first. With no action set the change goes no further, so
     * the callback can be cleared by setting null.
     */
    @Override
    public final void onSelectionChanged(int selStart,int selEnd) {
        super.onSelectionChanged(selStart,selEnd);
        Function2<Integer, Integer, Unit> function = onSelectionChangedAction;
        if (function != null){
            function.invoke(selStart,selEnd);
        }
    }

    public final void setOnSelectionChangedAction(Function2<Integer, Integer, Unit> onSelectionChangedAction) {
        this.onSelectionChangedAction = onSelectionChangedAction;
    }
}
