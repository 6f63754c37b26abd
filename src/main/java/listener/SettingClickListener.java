package listener;

import android.content.Intent;
import android.view.View;

import app.account.login.UserSession;

import search.SearchCompanion;

import zone.xinzhi.app.account.LoginActivity;
import zone.xinzhi.app.settings.SettingActivity;

/**
 * The settings screen's options, by kind: 0 closes the screen, 1 opens the user agreement, 2 the
 * privacy policy, 3 logs out (the saved user and the session cookies are wiped; there is no logout
 * call to the server) and opens the login screen in place of the app's other screens.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                SearchCompanion.openUrl(activity, "https://www.app.example/user-agreement", "用户协议");
                return;
            case 2:
                SearchCompanion.openUrl(activity, "https://www.app.example/privacy-agreement", "隐私政策");
                return;
            default: {
                UserSession.clearUserInfo();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
