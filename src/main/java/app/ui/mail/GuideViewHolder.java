/*
 * View holder for the guide rows in the mail list, with one constructor per layout. Each
 * constructor looks up its required views in order and wires one click, so the click target is
 * fixed when the holder is built. The FragmentManager constructor (kind 1) makes the open card
 * show the mailbox-creation dialog through ItemClickHandler. The callback constructor (kind 0)
 * makes the close image run the given callback. Binding an item only checks that it is not null,
 * because the guide rows show fixed content.
 */
package app.ui.mail;

import app.action.WrappedAction;

import androidx.recyclerview.widget.RecyclerView;

import I4.HomeItemView;
import I4.ListItem;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

import views.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import zone.xinzhi.app.R;

public final class GuideViewHolder extends RecyclerView.ViewHolder implements HomeItemView {

    public GuideViewHolder(View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.kind = 1;
        View rootView = itemView;
        int id;

        // The id variable always holds the id that was looked up last, so if a lookup returns
        // null, the exception below names exactly that view.
        id = R.id.card_open;
        ConstraintLayout cardOpen = (ConstraintLayout) ViewFinder.findView(rootView, id);
        if (cardOpen != null) {
            id = R.id.layout_name;
            CardView cardView = (CardView) ViewFinder.findView(rootView, id);
            if (cardView != null) {
                id = R.id.text_mail_subsource;
                TextView textMailSubsource = (TextView) ViewFinder.findView(rootView, id);
                if (textMailSubsource != null) {
                    // Throws ClassCastException if the layout root is not a FrameLayout.
                    FrameLayout root = (FrameLayout)rootView;
                    // ItemClickHandler kind 1 treats its owner as a FragmentManager and shows
                    // CreateMailBoxFragment when the card is clicked.
                    ViewUtils.bindClick(cardOpen, new ItemClickHandler(fragmentManager, 1));
                    return;
                }
            }
        }

        // Reached only when one of the lookups returned null, for example a layout without
        // layout_name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public GuideViewHolder(View contain, Function0 onCloseClick) {
        super(contain);
        this.kind = 0;
        // Only this constructor checks its callback for null; the other does not check its
        // FragmentManager.
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        View rootView = contain;
        int id;

        id = R.id.cardview;
        CardView cardview = (CardView) ViewFinder.findView(rootView, id);
        if (cardview != null) {
            id = R.id.image_close;
            ImageView image = (ImageView) ViewFinder.findView(rootView, id);
            if (image != null) {
                id = R.id.title;
                TextView titleView = (TextView) ViewFinder.findView(rootView, id);
                if (titleView != null) {
                    FrameLayout root = (FrameLayout)rootView;
                    // The close callback is wrapped as action kind 29, so tapping the close image
                    // runs it.
                    ViewUtils.bindClick(image, new WrappedAction(onCloseClick, 29));
                    return;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 0: closable guide, 1: guide that opens mailbox creation
    public final int kind;

    /**
     * Both kinds only reject a null item; no view is updated from the item.
     */
    @Override
    public void bind(ListItem item) {
        int i = this.kind;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "item");
                return;
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                return;
        }
    }
}
