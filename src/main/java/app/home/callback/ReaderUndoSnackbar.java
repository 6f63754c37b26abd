/*
 * Finishes a menu action in the reader. An instance with any caseId other than 0 receives a Result
 * and registers a caseId-0 instance, with the same activity, dialog and item, as its success
 * handler. Case 0 then takes the Boolean outcome. On true it shows a long snackbar on the reader
 * root with an undo action and closes the dialog; on false it shows a toast. The undo action
 * queries records for the item's id with type NOTE and shows a toast once that call succeeds.
 */
package app.home.callback;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import binding.ReaderBinding;
import app.network.Result;
import app.parcel.ReaderParams;
import app.note.detail.ReaderMenuDialog;
import app.ui.ToastHelper;
import zone.xinzhi.app.home.page.ReaderActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

/**
 * Handles the menu action result: shows a snackbar with an undo action, or a toast.
 */
public final class ReaderUndoSnackbar extends LambdaBase implements Function1 {

    public final int caseId;
    public final ReaderActivity activity;
    public final ReaderMenuDialog dialog;
    public final ReaderParams item;

    public ReaderUndoSnackbar(ReaderActivity activity, ReaderMenuDialog dialog, ReaderParams item, int caseId) {
        super(1);
        this.caseId = caseId;
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1) {
        int caseId = this.caseId;
        int noActionFlag = 0;
        switch (caseId) {
            case 0:
                // Only a true outcome gets the undo snackbar; on false the dialog stays open and
                // the toast reports it.
                if ((Boolean) p1) {
                    androidx.viewbinding.ViewBinding binding = activity.binding;
                    S2.v_2.o(binding);
                    View anchor = ((ReaderBinding) binding).root;
                    CharSequence text = anchor.getResources().getText(2131820880);
                    // Undo takes the document back out of the waste basket.
                    ReaderActivity readerActivity = activity;
                    ReaderParams params = item;
                    Snackbar snackbar = Snackbar.make(anchor, text, Snackbar.LENGTH_LONG);
                    // The undo click observes the query with the activity as lifecycle owner; only
                    // success is handled, so a failed undo shows nothing.
                    snackbar.setAction(anchor.getContext().getText(2131820910), v -> readerActivity.getViewModel()
                            .queryRecords(params.id, "NOTE")
                            .observe(readerActivity, result -> ((Result) result).handleSuccess(restored -> {
                                ToastHelper.showToastDefaults(2131820887);
                                return Unit.INSTANCE;
                            })));
                    snackbar.show();
                    // The dialog closes once the snackbar is shown.
                    this.dialog.dismiss();
                } else {
                    ToastHelper toast = ToastHelper.INSTANCE;
                    String msg = activity.getString(2131820862);
                    S2.v_2.q(msg, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, msg, -1);
                }
                return Unit.INSTANCE;
            default:
                ((Result) p1).handleSuccess(new ReaderUndoSnackbar(activity, this.dialog, item, 0));
                return Unit.INSTANCE;
        }
    }
}
