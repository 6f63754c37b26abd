/*
 * Routes clicks from several views of a CollectionEditDialog to one of four dialog actions. The
 * integer code fixed at construction picks the action, so one class can serve as listener for
 * several buttons.
 */
package app.annotation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import binding.CardViewBinding;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 dismisses, 1 submits, 2 opens the image picker, and any
     * other value replaces the cover with a random one.
     */
    public final int action;
    public final CollectionEditDialog owner;

    public ClickListener(CollectionEditDialog collectionEditDialog, int action) {
        this.action = action;
        this.owner = collectionEditDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        CollectionEditDialog dialog = this.owner;
        switch (action) {
            case 0: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                // Throws if the owning dialog is null, before any of its members are touched.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.submit();
                return;
            }
            case 2: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.imagePickerLauncher.launch("image/*");
                return;
            }
            default: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                CardViewBinding cardViewBinding = dialog.binding;
                // checkNotNull throws if the dialog's binding is null, so this branch needs the
                // dialog's views to still be bound.
                Intrinsics.checkNotNull(cardViewBinding);
                // The cover is replaced and expandOnShow is set before updateThemeColor is called.
                cardViewBinding.coverImage.setImageResource(dialog.pickRandomCoverRes());
                dialog.expandOnShow = true;
                dialog.updateThemeColor();
                return;
            }
        }
    }
}
