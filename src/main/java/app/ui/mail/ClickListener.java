/*
 * Click listener whose behaviour is chosen by kind. Kind 0 scrolls the owner's mail list back to
 * its first row, and any other kind calls the owner's onRetry.
 */
package app.ui.mail;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import binding.MailListBinding;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public ClickListener(ScreenCallbacks owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final ScreenCallbacks owner;

    @Override
    public void onClick(View view) {
        int _i = this.kind;
        ScreenCallbacks fragment = this.owner;
        switch (_i) {
            case 0: {
                {
                    int requestCode = ScreenCallbacks.requestCode;
                    Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                    ViewBinding viewBinding = fragment.binding;
                    // Throws NullPointerException if the owner's binding has already been cleared,
                    // so a click must arrive while the list view exists.
                    Intrinsics.checkNotNull((Object)viewBinding);
                    ((MailListBinding)viewBinding).recyclerView.scrollToPosition(0);
                    return;
                }
            }
            default: {
                {
                    int requestCode = ScreenCallbacks.requestCode;
                    Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                    // The retry work is left to the owner.
                    fragment.onRetry();
                    return;
                }
            }
        }
    }
}
