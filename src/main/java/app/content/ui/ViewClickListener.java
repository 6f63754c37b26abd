/*
 * Click handler for a ContentListFragment: mode 0 scrolls getRecyclerView2 back to position 0, and
 * any other mode calls toggleEditMode. The mode is fixed at construction, so each listener
 * instance always performs the same action.
 */
package app.content.ui;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final ContentListFragment owner;

    public ViewClickListener(ContentListFragment contentListFragment, int mode) {
        this.mode = mode;
        this.owner = contentListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                this.owner.getRecyclerView2().scrollToPosition(0);
                break;
            }
            default: {
                int flags = ContentListFragment.DEFAULT_FLAGS;
                this.owner.toggleEditMode();
                break;
            }
        }
    }
}
