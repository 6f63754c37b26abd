package app.home.ui;

import app.dispatch.TaskManager;
import app.note.detail.ReaderMenuDialog;
import app.router.RouteRequest;
import app.router.navigation.RouteTable;
import app.search.SearchCompanion;
import app.ui.ToastHelper;
import app.ui.grid.LoginDialog;

import android.view.View;

import java.util.LinkedList;

/**
 * Click handler chosen by an integer action code. Codes 3 to 8, and any other value, all show the
 * same toast.
 */
public final class ActionClickListener implements View.OnClickListener {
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
                    // The route is looked up before navigating. If no route is registered under
                    // this path, the toast is shown and navigation is never attempted.
                    if (RouteTable.find("nl://read/wastepaperBasket") == null) {
                        ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    } else {
                        LinkedList stack = TaskManager.stack;
                        RouteRequest.navigate(new RouteRequest("nl://read/wastepaperBasket"), null, 3);
                    }
                    return;
                }
            case 1:
                {
                    SearchCompanion companion = ReadTabFragment.Companion;
                    LinkedList stack = TaskManager.stack;
                    RouteRequest.navigate(new RouteRequest("nl://tagList"), null, 3);
                    return;
                }
            case 2:
                {
                    SearchCompanion companion = ReadTabFragment.Companion;
                    LinkedList stack = TaskManager.stack;
                    // This case navigates to the same path as case 0 but skips the route-table
                    // check.
                    RouteRequest.navigate(new RouteRequest("nl://read/wastepaperBasket"), null, 3);
                    return;
                }
            case 3:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    return;
                }
            case 4:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    return;
                }
            case 5:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    return;
                }
            case 6:
                {
                    int mode = LoginDialog.mode;
                    ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    return;
                }
            case 7:
                {
                    int mode = ReaderMenuDialog.mode;
                    ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    return;
                }
            case 8:
                {
                    int mode = ReaderMenuDialog.mode;
                    ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    return;
                }
            // Covers every code not listed above, including negative codes and codes of 9 or more.
            default:
                {
                    int mode = ReaderMenuDialog.mode;
                    ToastHelper.show(ToastHelper.INSTANCE, 2131820579, 2131165534, 4);
                    return;
                }
        }
    }
}
