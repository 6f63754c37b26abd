/*
 * Builds a dialog that lists collection items and lets the user either pick one or open the
 * collection edit dialog with no collection. The constructor stores the selection arguments and
 * the click listener. onCreateDialog configures the window and its behavior, and onCreateView
 * inflates the layout and creates the binding. onViewCreated then wires the list adapter and the
 * add icon, hands a task to runOnIo, and publishes the dialog in ActivityRefs.collectionDialog,
 * which onDestroyView clears again. onViewCreated depends on the binding that onCreateView sets.
 */
package collection.edit;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.FontAdapter;
import app.home.callback.CollectionSheetLambda;
import app.insets.BaseDialog;
import app.insets.RefreshTask;
import app.net.api.CollectionApi;
import app.network.MainApiClient;
import app.result.ResultExtensionsKt;
import app.util.ActivityRefs;

import binding.CoordinatorListBinding;

import kotlin.jvm.functions.Function2;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import presenter.ListPresenter;

import support.RuntimeHelpers;

import util.ViewUtils;

import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import views.ViewFinder;

import insets.InsetsController;

import java.util.ArrayList;

public final class CollectionEditDialog extends RefreshTask {
    public CoordinatorListBinding binding;
    public final MailBoxSelection args;
    public final Function2 listener;
    public final CollectionApi service;
    /**
     * Backing list for the adapter built in onViewCreated, which receives this same instance; 100
     * is only the initial capacity, not a size limit.
     */
    public final ArrayList items;

    public CollectionEditDialog(MailBoxSelection mailBoxInfo, CollectionSheetLambda listener) {
        this.args = mailBoxInfo;
        this.listener = listener;
        this.service = (CollectionApi) MainApiClient.api.create(CollectionApi.class);
        this.items = new ArrayList(100);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStyle();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RuntimeHelpers.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without a parent, and its root is later cast to CoordinatorLayout
        // for the binding, so the layout's root must be one.
        View inflate = layoutInflater.inflate(2131427435, null, false);
        // i tracks the ID of the view being checked so the exception below can name the first
        // missing one; if the ConstraintLayout itself is absent, i keeps this initial value.
        int i = 2131230925;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, 2131230925);
        if (constraintLayout != null) {
            ImageView imageView = (ImageView) ViewFinder.findView(inflate, 2131231144);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) ViewFinder.findView(inflate, 2131231174);
                if (imageView2 != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(inflate, 2131231394);
                    if (recyclerView != null) {
                        TextView textView = (TextView) ViewFinder.findView(inflate, 2131231622);
                        if (textView != null) {
                            // onViewCreated later reads binding.list and binding.icon from this
                            // object.
                            this.binding = new CoordinatorListBinding((CoordinatorLayout) inflate, imageView, recyclerView, 1);
                            RuntimeHelpers.checkNotNullExpressionValue(inflate, "getRoot(...)");
                            return inflate;
                        }
                        i = 2131231622;
                    } else {
                        i = 2131231394;
                    }
                } else {
                    i = 2131231174;
                }
            } else {
                i = 2131231144;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Example: if only the RecyclerView lookup returns null, i is 2131231394 and the message
        // ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        ListPresenter listPresenter = ActivityRefs.listPresenter;
        // Undoes the registration made at the end of onViewCreated; binding is then nulled so this
        // dialog no longer holds the destroyed views.
        ActivityRefs.collectionDialog = null;
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RuntimeHelpers.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // Both the dialog and its window must exist at this point, or checkNotNull fails.
        RuntimeHelpers.checkNotNull(dialog);
        Window window = dialog.getWindow();
        RuntimeHelpers.checkNotNull(window);
        SoftwareKeyboardControllerCompat controllerFactory = new SoftwareKeyboardControllerCompat(view);
        InsetsController controller;

        // On API 30 and up, the controller wraps the window's own insets controller; older
        // versions use the legacy controller, which works on the window directly.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), controllerFactory);
            controllerApi30.window = window;
            controller = controllerApi30;
        } else {
            controller = new InsetsControllerLegacy(window, controllerFactory);
        }

        window.setNavigationBarContrastEnforced(false);
        // Light status and navigation bar appearance is requested through whichever controller was
        // chosen above.
        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);

        CoordinatorListBinding binding = this.binding;
        RuntimeHelpers.checkNotNull(binding);
        RecyclerView recyclerView = binding.list;
        // The kind 0 handler passes a tapped item, together with this dialog, to listener.
        FontAdapter adapter = new FontAdapter(this.items, new ItemActionHandler(this, 0), 1);
        recyclerView.setAdapter(adapter);

        CoordinatorListBinding binding2 = this.binding;
        RuntimeHelpers.checkNotNull(binding2);
        ImageView imageView = binding2.icon;
        RuntimeHelpers.checkNotNullExpressionValue(imageView, "ivAdd");
        // The kind 1 handler opens the collection edit dialog when the add icon is tapped.
        ViewUtils.setClickListener(imageView, new ItemActionHandler(this, 1));

        // A task holding this dialog goes to runOnIo, and the dialog then stays registered in
        // ActivityRefs until onDestroyView.
        ResultExtensionsKt.runOnIo(new androidx.lifecycle.Q_2(this, 22));
        ActivityRefs.collectionDialog = this;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        // Without a window, the dialog is returned with none of the settings below.
        if (window == null) {
            return onCreateDialog;
        }
        window.setNavigationBarContrastEnforced(false);
        if (this.args.undimmed) {
            // Window flag 2 is cleared only when the MailBoxSelection passed in has undimmed set.
            window.clearFlags(2);
        }
        // The cast requires super.onCreateDialog to return a BaseDialog; its behavior is told to
        // skip the collapsed state and is moved to state 3.
        BaseDialog sheetDialog = (BaseDialog) onCreateDialog;
        sheetDialog.getBehavior().setSkipCollapsed(true);
        sheetDialog.getBehavior().setState(3);
        return onCreateDialog;
    }
}
