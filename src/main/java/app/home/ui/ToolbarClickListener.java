/*
 * Click handler for ReadTabFragment's toolbar, branching on the action code given at construction.
 * Code 0 starts the search activity from the fragment's context. Any other code builds a popup
 * menu anchored to the import icon, with item clicks handled by the fragment's
 * MainMenuItemClickListener. Both branches need the fragment attached, and the popup branch also
 * needs its view binding.
 */
package app.home.ui;

import app.home.MainMenuItemClickListener;
import search.SearchCompanion;
import androidx.appcompat.widget.PopupMenu;
import kotlin.jvm.internal.Intrinsics;

import binding.ReadTabBinding;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import zone.xinzhi.app.home.page.SearchActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final ReadTabFragment owner;

    public ToolbarClickListener(ReadTabFragment readTabFragment, int i) {
        this.action = i;
        this.owner = readTabFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ReadTabFragment readTabFragment = this.owner;
        switch (i) {
            case 0:
                {
                    SearchCompanion companion = ReadTabFragment.Companion;
                    Intrinsics.checkNotNullParameter(readTabFragment, "this$0");
                    // requireContext throws if the fragment is detached.
                    SearchActivity.Companion.start(readTabFragment.requireContext());
                    return;
                }
            default:
                {
                    SearchCompanion companion = ReadTabFragment.Companion;
                    Intrinsics.checkNotNullParameter(readTabFragment, "this$0");
                    // Reading adapterLazy here resolves it if nothing has done so yet.
                    MainMenuItemClickListener menuListener = (MainMenuItemClickListener) readTabFragment.adapterLazy.getValue();
                    ViewBinding binding = readTabFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView ivImport = ((ReadTabBinding) binding).ivImport;
                    Intrinsics.checkNotNullExpressionValue(ivImport, "ivImport");
                    menuListener.getClass();
                    // The popup is built on the menu listener's activity and anchored to ivImport,
                    // so it opens beside that icon.
                    PopupMenu popup = new PopupMenu(menuListener.activity, ivImport);
                    popup.inflate(2131558413);
                    popup.setForceShowIcon(true);
                    // Selections go back to the same listener that supplied the activity.
                    popup.setOnMenuItemClickListener(menuListener);
                    popup.show();
                    return;
                }
        }
    }
}
