/*
 * Answers a view click with one of several fixed responses, chosen by the action code given at
 * construction. Action 0 opens the wastepaper-basket route only when the route table resolves it,
 * and otherwise shows a toast. Action 1 opens the tag list, and action 2 opens the wastepaper
 * basket without consulting the route table. Every other code shows that same toast, and the
 * listener keeps no state beyond its code.
 */
package app.home.ui;

import app.note.detail.ReaderMenuDialog;
import routing.RouteNavigator;
import app.router.navigation.RouteTable;
import search.SearchCompanion;
import app.ui.ToastHelper;
import app.ui.grid.LoginDialog;

import android.view.View;

import java.util.LinkedList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; each click reads it to pick a branch.
     */
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    SearchCompanion companion = HomeTabFragment.Companion;
                    // A null lookup means no route is registered for this URI, so the user gets
                    // the toast instead of a navigation with nothing to open.
                    if (RouteTable.findRoute("nl://read/wastepaperBasket") == null) {
                        ToastHelper.showToastDefaults(2131820579, 2131165534);
                    } else {
                        RouteNavigator.navigate(new RouteNavigator("nl://read/wastepaperBasket"), null, 3);
                    }
                    return;
                }
            case 1:
                {
                    SearchCompanion companion = ReadTabFragment.Companion;
                    RouteNavigator.navigate(new RouteNavigator("nl://tagList"), null, 3);
                    return;
                }
            case 2:
                {
                    SearchCompanion companion = ReadTabFragment.Companion;
                    // Unlike action 0, this navigates without checking the route table first.
                    RouteNavigator.navigate(new RouteNavigator("nl://read/wastepaperBasket"), null, 3);
                    return;
                }
            case 3:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
            case 4:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
            case 5:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
            case 6:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
            case 7:
                {
                    int mode = ReaderMenuDialog.mode;
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
            case 8:
                {
                    int mode = ReaderMenuDialog.mode;
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
            // Reached by any code outside 0 to 8, including negative ones; like actions 3 to 8, it
            // only shows the toast.
            default:
                {
                    int mode = ReaderMenuDialog.mode;
                    ToastHelper.showToastDefaults(2131820579, 2131165534);
                    return;
                }
        }
    }
}
