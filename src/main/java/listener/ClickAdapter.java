package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import app.account.login.UserAgreementDialog;
import app.ui.ToastHelper;
import app.ui.callbacks.CollectionListItemViewHolder;
import binding.ActivityLoginBinding;
import zone.xinzhi.app.R;
import zone.xinzhi.app.account.LoginActivity;
import zone.xinzhi.app.base.ui.WebActivity;
import navigation.NavigationKt;

/**
 * A click listener shared by several screens; kind tells the owner and the action.
 * 7: the login button: with the agreement ticked, sign in with WeChat; otherwise ask for it in
 * the agreement sheet, whose "agree" ticks the box and signs in.
 * 8: the in-app browser's close button closes the page.
 * 11, 12, 13: the toolbar's navigation click of a list page (basket, highlights, storage box)
 * closes it.
 * 15: a row of the collection list opens that collection's page.
 * 17: the create-mailbox sheet's close button closes the sheet.
 * 18: a mailbox address copies itself to the clipboard.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: {
                LoginActivity activity = (LoginActivity) owner;
                AppCompatCheckBox checkBox = ((ActivityLoginBinding) activity.binding).agreementCheckBox;
                if (checkBox.isChecked()) {
                    LoginActivity.sendWechatLoginRequest();
                    return;
                }
                if (activity.agreementDialogHelper == null || !activity.agreementDialogHelper.isShowing()) {
                    UserAgreementDialog dialog = new UserAgreementDialog(activity,
                            activity.buildAgreementText(activity.getString(R.string.legal_agreement_hint)));
                    dialog.dismissCallback = () -> {
                        checkBox.setChecked(true);
                        LoginActivity.sendWechatLoginRequest();
                        return kotlin.Unit.INSTANCE;
                    };
                    activity.agreementDialogHelper = dialog;
                    dialog.show();
                }
                return;
            }
            case 8:
                ((WebActivity) owner).finish();
                return;
            case 11:
            case 12:
            case 13:
                ((android.app.Activity) owner).finish();
                return;
            case 17:
                ((DialogFragment) owner).dismiss();
                return;
            case 18: {
                CharSequence address = ((TextView) view).getText();
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("address", address));
                ToastHelper.showMessage(R.string.toast_copied_to_clipboard);
                return;
            }
            case 15: {
                CollectionListItemViewHolder holder = (CollectionListItemViewHolder) owner;
                NavigationKt.openCollectionDetail(view.getContext(), holder.getBean().toMini());
                return;
            }
            default:
                throw new IllegalArgumentException("ClickAdapter kind " + kind);
        }
    }
}
