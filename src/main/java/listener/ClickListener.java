package listener;

import android.content.Intent;
import android.view.View;

import zone.xinzhi.app.ui.collection.list.CollectionListActivity;
import zone.xinzhi.app.ui.collection.module.CollectionModuleFragment;

/**
 * Clicks on the collection module of the home tabs: its icon (kind 0) and its title bar (kind 1)
 * both open the list of all collections.
 */
public final class ClickListener implements View.OnClickListener {
    public final CollectionModuleFragment fragment;
    public final int kind;

    public ClickListener(CollectionModuleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), CollectionListActivity.class));
    }
}
