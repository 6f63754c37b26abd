package app.dispatch2;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A drop-down text field's end icon: the field (h) and the icon view (d) whose accessibility
 * importance follows touch exploration.
 */
public class l_2 {
    public AutoCompleteTextView h;
    public View d;
}
