/*
 * Turns a click on an archive-list control into one of four fragment actions, picked by the action
 * number fixed at construction. invoke, the Function1 entry point, casts its argument to a View
 * and passes it to handleClick, which checks the view is non-null and then calls the matching
 * method on the stored fragment. invoke returns Unit.INSTANCE on every path.
 */
package app.archive.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.view.View;

import app.content.ui.DialogOptionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.home.callback.DismissDialogListener;

import zone.xinzhi.app.ui.archive.ArchiveListFragment;

/**
 * The action picks the handler, in the order of the cards' labels: 0 shows the move sheet, 1 the
 * tag picker, 2 asks before unarchiving, and any other value confirms delete.
 */
public final class ArchiveClickHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in handleClick; every value other than 0, 1 and 2 falls through to
     * delete.
     */
    public final int action;
    public final ArchiveListFragment fragment;

    public final void handleClick(View view) {
        int i = this.action;
        ArchiveListFragment archiveListFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                archiveListFragment.showMoveSheet();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                archiveListFragment.showTagPicker();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                // With nothing selected, no dialog is built and an error toast is shown instead.
                if (archiveListFragment.isNoneSelected()) {
                    archiveListFragment.showErrorToast();
                    return;
                }
                Context context = archiveListFragment.getContext();
                // getContext returns null while the fragment is detached, and in that case the
                // click does nothing.
                if (context != null) {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, 2131886744);
                    alertDialogBuilder.setTitle(2131820613);
                    alertDialogBuilder.setMessage("即将取消归档所选内容");
                    // Nothing is unarchived here; only the positive button's DialogOptionListener,
                    // built with the fragment and 1, acts on the selection.
                    alertDialogBuilder.setNegativeButton(2131820595, new DismissDialogListener(9));
                    alertDialogBuilder.setPositiveButton(2131820967, new DialogOptionListener(archiveListFragment, 1));
                    alertDialogBuilder.show();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                archiveListFragment.confirmDelete();
                return;
        }
    }

    public ArchiveClickHandler(ArchiveListFragment archiveListFragment, int i) {
        // super(1) gives the lambda an arity of one parameter, matching Function1.
        super(1);
        this.action = i;
        this.fragment = archiveListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // All branches do the same thing; a non-View argument makes the cast throw
        // ClassCastException.
        switch (this.action) {
            case 0:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 1:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                handleClick((View) obj);
                return Unit.INSTANCE;
            default:
                handleClick((View) obj);
                return Unit.INSTANCE;
        }
    }
}
