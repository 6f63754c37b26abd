package app.home.callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Kind 0 (the only kind), on the home screen's root: the screen is drawn edge to edge, so the root
 * keeps the tab bar above the navigation bar with a bottom padding of that height. The insets go
 * on to the pages, which place their own content under the status bar.
 */
public final class HomeCallbacks implements OnApplyWindowInsetsListener {
    public final int kind;

    public HomeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
