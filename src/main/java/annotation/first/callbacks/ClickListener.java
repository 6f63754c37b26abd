package annotation.first.callbacks;

import android.view.View;

import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

/**
 * Clicks on the annotation list page: 0 is the back-to-top button, which scrolls the list to its
 * start; any other kind is the select bar's action, which leaves select mode.
 */
public final class ClickListener implements View.OnClickListener {
    public final Annotation1stListFragment fragment;
    public final int kind;

    public ClickListener(Annotation1stListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (fragment.binding != null) {
                fragment.binding.rvList.smoothScrollToPosition(0);
            }
        } else {
            fragment.toggleSelectMode();
        }
    }
}
