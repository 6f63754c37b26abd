/*
 * A two-choice toggle between a read view and a web page view. updateToggleState highlights one
 * choice, and each view gets a ToggleClickListener holding the caller's function, this view and an
 * index: 0 for read and 1 for web page.
 */
package zone.xinzhi.app.home.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.ToggleClickListener;

public final class ReadToggleButton extends ConstraintLayout {
    public static final int DEFAULT_TOGGLE_STATE;

    static {
        DEFAULT_TOGGLE_STATE = 0;
    }

    protected ReadToggleButton() {
        super(null, null);
    }

    private final Drawable getSelectToggleBg() {
        throw null;
    }

    private final TextView getTvRead() {
        throw null;
    }

    private final TextView getTvWebPage() {
        throw null;
    }

    public final void setSelectedReader(boolean z) {
        this.updateToggleState(z);
    }

    public final void setOnToggleClickListener(Function1<Integer, Unit> listener) {
        this.getTvRead().setOnClickListener(new ToggleClickListener(listener, this, 0));
        this.getTvWebPage().setOnClickListener(new ToggleClickListener(listener, this, 1));
    }

    /**
     * true selects the read view and false selects the web page view. The selected one gets the
     * toggle background and the first color resource, and the other gets no background and the
     * second, so exactly one looks selected. Both texts are bold either way.
     */
    public final void updateToggleState(boolean z) {
        this.getTvRead().getPaint().setFakeBoldText(true);
        this.getTvWebPage().getPaint().setFakeBoldText(true);
        this.getTvRead().setBackground(z ? this.getSelectToggleBg() : null);
        this.getTvWebPage().setBackground(!z ? this.getSelectToggleBg() : null);
        this.getTvRead().setTextColor(this.getContext().getColor(z ? 2131034174 : 2131034175));
        this.getTvWebPage().setTextColor(this.getContext().getColor(!z ? 2131034174 : 2131034175));
    }

}
