package listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zone.xinzhi.app.home.view.ReadToggleButton;

/**
 * One side of the read / web page toggle: selects that side and tells the listener which side
 * was tapped (0 read, 1 web page).
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Function1<Integer, Unit> listener;
    public final ReadToggleButton toggle;
    public final int side;

    public ToggleClickListener(Function1<Integer, Unit> listener, ReadToggleButton toggle, int side) {
        this.listener = listener;
        this.toggle = toggle;
        this.side = side;
    }

    @Override
    public void onClick(View view) {
        toggle.updateToggleState(side == 0);
        listener.invoke(side);
    }
}
