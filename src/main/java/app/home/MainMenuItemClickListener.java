/*
 * Popup menu handler that turns each known menu item id into a dialog shown on the given fragment
 * manager. For one item it builds a text input dialog whose two buttons are handled by
 * InputDialogClickListener. Unmatched ids fall back to ToastHelper's default message. The listener
 * keeps the activity for inflating views and reaching system services. It also creates a NoteApi
 * from MainApiClient.api when it is constructed.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.contact.ui.ContactQrFragment;
import app.contact.ui.CopyFragment;
import app.contact.ui.GoFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.mail.ScreenCallbacks;

import androidx.appcompat.widget.PopupMenu;

import app.network.MainApiClient;

import app.note.api.NoteApi;

import app.ui.ToastHelper;

import app.ui.verification.VerificationFragment;

public final class MainMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    /**
     * Created once per listener instance, at construction time, not on each click.
     */
    public final NoteApi accountManager = (NoteApi) MainApiClient.api.create(NoteApi.class);

    public MainMenuItemClickListener(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override // PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item is reported as not handled. Every non-null item, an unmatched id included,
        // returns true.
        if (menuItem == null) {
            return false;
        }
        int itemId = menuItem.getItemId();
        FragmentManager manager = this.fragmentManager;
        switch (itemId) {
            case 2131230774:
                new ContactQrFragment().show(manager, "");
                break;
            case 2131230782:
                new CopyFragment().show(manager, "");
                break;
            case 2131230783:
                new GoFragment().show(manager, "");
                break;
            case 2131230785: {
                Context context = this.activity;
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // The view is inflated with no parent and handed to the builder.
                // InputDialogClickListener later finds the EditText inside this same view.
                View viewInflate = layoutInflater.inflate(2131427458, null);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, 2131886744);
                alertDialogBuilder.setTitle(2131820701);
                alertDialogBuilder.setView(viewInflate);
                // Both buttons share the inflated view. Argument order selects the behaviour: this
                // first gives cancel, the view first gives submit.
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, new InputDialogClickListener(this, viewInflate));
                alertDialogBuilder.setPositiveButton(context.getString(2131820947), new InputDialogClickListener(viewInflate, this));
                alertDialogBuilder.show();
                break;
            }
            case 2131230792:
                new VerificationFragment(true).show(manager, "");
                break;
            case 2131230793:
                new ScreenCallbacks().show(manager, "");
                break;
            default:
                ToastHelper.INSTANCE.showDefault();
                break;
        }
        return true;
    }
}
