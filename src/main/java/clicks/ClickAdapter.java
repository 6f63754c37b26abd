package clicks;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's navigation click of a list page (kinds 11 basket, 12 highlights, 13 storage box):
 * it closes the page.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickAdapter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
