package zone.xinzhi.app.home.view.edit;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import callbacks.BinaryCallback;

public final class NlEditText extends TextInputEditText {
    public BinaryCallback onSelectionChangedAction;

    public NlEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final BinaryCallback getOnSelectionChangedAction() {
        return onSelectionChangedAction;
    }

    @Override
    public final void onSelectionChanged(int selStart,int selEnd) {
        super.onSelectionChanged(selStart,selEnd);
        // The action is read once into a local, so the null check and the call use the same value.
        // With no action set, selection changes only reach the superclass.
        BinaryCallback function = onSelectionChangedAction;
        if (function != null){
            function.call(selStart,selEnd);
        }
    }

    public final void setOnSelectionChangedAction(BinaryCallback onSelectionChangedAction) {
        this.onSelectionChangedAction = onSelectionChangedAction;
    }
}
