/*
 * Holder for the write-note row. The constructor confirms that three child views exist and makes
 * the ConstraintLayout clickable through a CallbackLambda that keeps the FragmentManager. bind
 * only stores the WriteNoteItem.
 */
package app.home.notelist;

import recycler.BaseViewHolder;

import I4.HomeItemView;
import I4.ListItem;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.sink.CallbackLambda;

import util.ViewUtils;

import views.ViewFinder;

public final class WriteNoteViewHolder extends BaseViewHolder implements HomeItemView {
    public WriteNoteItem item;

    public WriteNoteViewHolder(View view, final FragmentManager fragmentManager) {
        super(view);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        // missingId is advanced just before each lookup, so the NullPointerException below names
        // the first absent view; for example, a missing CardView reports the resource name of
        // 2131230964.
        int missingId = 2131230899;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(view, 2131230899);
        if (constraintLayout != null) {
            missingId = 2131230964;
            if (((CardView) ViewFinder.findView(view, 2131230964)) != null) {
                missingId = 2131231552;
                if (((TextView) ViewFinder.findView(view, 2131231552)) != null) {
                    // The root must be a FrameLayout or this cast throws ClassCastException.
                    FrameLayout frameLayout = (FrameLayout) view;
                    ViewUtils.setOnClick(constraintLayout, new CallbackLambda(this, 7, fragmentManager));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The item must be a WriteNoteItem or this cast throws ClassCastException.
        this.item = (WriteNoteItem) listItem;
    }
}
