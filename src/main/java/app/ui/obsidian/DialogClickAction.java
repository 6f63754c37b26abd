/*
 * Gives the login dialog one click handler type with three behaviours, picked by the variant fixed
 * at construction. The Kotlin one-argument entry point casts its argument to a View and passes it
 * to onClick, which switches on the same variant. Variant 0 dismisses the dialog, 1 copies the
 * content text to the system clipboard and shows a toast, and any other value starts the QR
 * activity. The dialog is read at click time, so variant 1 needs its binding to still be non-null.
 */
package app.ui.obsidian;

import app.callback.AppContextNotInitializedException;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.ToastHelper;

import binding.ObsidianLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewFinder;

import zone.xinzhi.app.R;
import zone.xinzhi.app.ui.integration.obsidian.QrActivity;

public final class DialogClickAction extends Lambda implements Function1 {
    public final int variant;
    public final ObsidianLoginDialog dialog;

    public DialogClickAction(ObsidianLoginDialog dialog, int variant) {
        super(1);
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                onClick((View) obj);
                return unit;
            case 1:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }

    public final void onClick(View view) {
        ObsidianLoginDialog obsidianLoginDialog = this.dialog;
        switch (this.variant) {
            case 0:
                // Close button
                Intrinsics.checkNotNullParameter(view, "it");
                obsidianLoginDialog.dismiss();
                break;
            case 1: {
                // Copy button: put the shown content on the clipboard
                Intrinsics.checkNotNullParameter(view, "it");
                int defaultMode = ObsidianLoginDialog.DEFAULT_MODE;
                ViewBinding viewBinding = obsidianLoginDialog.binding;
                // Throws NullPointerException if the dialog's binding is null when the copy is
                // tapped.
                Intrinsics.checkNotNull(viewBinding);
                String string = ((ObsidianLoginBinding) viewBinding).tvContent.getText().toString();

                Intrinsics.checkNotNullParameter(string, "content");
                Context appContext = ViewFinder.appContext;
                // The clipboard is reached through the global application context, not the
                // dialog's; if that was never set, the copy fails with this exception instead.
                if (appContext == null) {
                    throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
                }
                Object systemService = appContext.getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", string));
                // The toast follows setPrimaryClip, so it appears only if setting the clip did not
                // throw.
                ToastHelper.INSTANCE.showMessage(R.string.tinting_main_window_style_selection_copied);

                break;
            }
            default: {
                // Bind button: open the QR screen
                Intrinsics.checkNotNullParameter(view, "it");
                int defaultMode = ObsidianLoginDialog.DEFAULT_MODE;
                Context context = obsidianLoginDialog.getContext();
                // With no attached context the tap does nothing; neither path dismisses the
                // dialog.
                if (context != null) {
                    Intent intent = new Intent(context, QrActivity.class);
                    intent.putExtra("isLogin", false);
                    context.startActivity(intent);
                    return;
                }
                break;
            }
        }
    }
}
