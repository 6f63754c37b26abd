package app.ui.grid;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

/**
 * An entry of a small popup: closes the popup, then runs the entry's action. index is the entry's
 * position in the popup.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final Function0 action;
    public final PopupWindow popup;
    public final int index;

    public PopupClickListener(Function0 action, PopupWindow popup, int index) {
        this.action = action;
        this.popup = popup;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        action.invoke();
    }
}
