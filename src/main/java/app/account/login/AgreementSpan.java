/*
 * Clickable span for the agreement message. Kind 0 opens the user agreement page and any other
 * kind opens the privacy policy page, each through SearchCompanion.openUrl with the activity and a
 * page title. Both kinds paint their text in the same launchLight color.
 */
package app.account.login;

import kotlin.jvm.internal.Intrinsics;
import search.SearchCompanion;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import zone.xinzhi.app.R;
import zone.xinzhi.app.account.LoginActivity;
import zone.xinzhi.app.base.ui.WebActivity;

public final class AgreementSpan extends ClickableSpan {
    public final int kind;

    public final LoginActivity activity;

    public AgreementSpan(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "widget");
                int companionValue = WebActivity.DEFAULT_FLAGS;
                SearchCompanion.openUrl(this.activity, "https://www.app.example/user-agreement", "用户协议");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "widget");
                int companionValue = WebActivity.DEFAULT_FLAGS;
                SearchCompanion.openUrl(this.activity, "https://www.app.example/privacy-agreement", "隐私政策");
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super.updateDrawState is never called, so the span gets this color instead of the
        // default link color and underline that ClickableSpan would apply.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setColor(this.activity.getColor(R.color.launchLight));
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setColor(this.activity.getColor(R.color.launchLight));
                return;
        }
    }
}
