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

import com.google.android.material.snackbar.SnackbarContentLayout;

import binding.ReaderBinding;
import app.network.Result;
import app.parcel.ReaderParams;
import app.note.detail.ReaderMenuDialog;
import app.ui.ToastHelper;
import zone.xinzhi.app.home.page.ReaderActivity;

/**
 * Handles the menu action result: shows a snackbar with an undo action, or a toast.
 */
public final class ReaderUndoSnackbar extends e3.i_2 implements d3.l_2 {

    /**
     * 0 takes the Boolean outcome of the menu action; any other value takes a Result and routes
     * success to case 0.
     */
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
    public final Object G(Object p1) {
        int caseId = this.caseId;
        int noActionFlag = 0;
        switch (caseId) {
            case 0:
                // true shows an undo snackbar and closes the menu dialog; false only shows a toast
                // and leaves the dialog open.
                if ((Boolean) p1) {
                    P0.a_2 binding = activity.binding;
                    S2.v_2.o(binding);
                    View anchor = ((ReaderBinding) binding).root;
                    int[] styleAttrs = h2.n_2.C;
                    CharSequence text = anchor.getResources().getText(2131820880);
                    ViewGroup group = null;
                    // Find the parent the snackbar attaches to
                    while (true) {
                        findParent: {
                            // A CoordinatorLayout wins at once and a FrameLayout with the content
                            // id ends the climb. Any other FrameLayout is kept as a fallback while
                            // climbing continues. Reaching the top uses the last FrameLayout seen,
                            // or throws if there was none.
                            if (anchor instanceof CoordinatorLayout) {
                                group = (ViewGroup) anchor;
                            } else {
                                if (anchor instanceof FrameLayout) {
                                    if (anchor.getId() == android.R.id.content) {
                                        group = (ViewGroup) anchor;
                                        break findParent;
                                    }
                                    group = (ViewGroup) anchor;
                                }
                                ViewParent parent = anchor.getParent();
                                if (parent instanceof View) {
                                    anchor = (View) parent;
                                } else {
                                    anchor = null;
                                }
                                if (anchor != null) {
                                    continue;
                                }
                            }
                        }
                        if (group == null) {
                            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                        }
                        Context context = group.getContext();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        TypedArray array = context.obtainStyledAttributes(h2.n_2.C);
                        // Both attributes must resolve for the first layout to be used; if either
                        // is -1 the other layout is inflated.
                        int resourceId = array.getResourceId(0, -1);
                        int resourceId1 = array.getResourceId(1, -1);
                        array.recycle();
                        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                                && resourceId1 != -1 ? 2131427500 : 2131427389, group, false);
                        h2.n_2 snackbar = new h2.n_2(context, group, layout, layout);
                        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);
                        // 0 is stored as the duration; only -2 skips the timeout lookup below.
                        snackbar.k = 0;
                        ReaderActivity readerActivity = activity;
                        ReaderParams params = item;
                        h2.m_2 undoListener = new h2.m_2(readerActivity, 4, params);
                        CharSequence actionText = context.getText(2131820910);
                        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
                        // Empty action text hides the button and leaves B false, which also drops
                        // the action flag from the timeout request.
                        if (!TextUtils.isEmpty(actionText)) {
                            snackbar.B = true;
                            actionView.setVisibility(0);
                            actionView.setText(actionText);
                            actionView.setOnClickListener(new h2.m_2(snackbar, 0, undoListener));
                        } else {
                            actionView.setVisibility(8);
                            actionView.setOnClickListener(null);
                            snackbar.B = false;
                        }
                        // Show the snackbar through the snackbar manager
                        h2.q_2 manager = h2.q_2.b();
                        int duration = snackbar.k;
                        int timeout = -2;
                        if (duration != -2) {
                            // Flags are 3, or 7 when the action button is visible, so the
                            // recommended timeout accounts for the control.
                            int flags = (snackbar.B ? 4 : noActionFlag) | 3;
                            timeout = snackbar.A.getRecommendedTimeoutMillis(duration, flags);
                        }
                        h2.h_2 callback = snackbar.t;
                        Object lock;
                        lock = manager.a;
                        synchronized (lock) {
                            // If this snackbar is already current, its timeout is replaced and it
                            // is rescheduled. Otherwise it becomes the next record, reusing a
                            // queued record for the same callback.
                            if (manager.c(callback)) {
                                h2.p_2 record = manager.c;
                                record.b = timeout;
                                manager.b.removeCallbacksAndMessages(record);
                                manager.f(manager.c);
                            } else {
                                h2.p_2 next = manager.d;
                                if (next != null && callback != null && next.a.get() == callback) {
                                    manager.d.b = timeout;
                                } else {
                                    manager.d = new h2.p_2(timeout, callback);
                                }
                                h2.p_2 record = manager.c;
                                if (record == null || !manager.a(record, 4)) {
                                    manager.c = null;
                                    manager.g();
                                }
                            }
                        }
                        // The dialog closes only after the snackbar is queued; the throw above
                        // leaves it open.
                        this.dialog.dismiss();
                        break;
                    }
                } else {
                    ToastHelper toast = ToastHelper.INSTANCE;
                    String msg = activity.getString(2131820862);
                    S2.v_2.q(msg, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, msg, -1);
                }
                return R2.p_2.a;
            default:
                ((Result) p1).handleSuccess(new ReaderUndoSnackbar(activity, this.dialog, item, 0));
                return R2.p_2.a;
        }
    }
}
