/*
 * Routes a launch to the home screen when a user session exists, and to login otherwise. Any web
 * link found in shared text is forwarded to that screen. The splash finishes itself right after
 * starting the next activity, so it does not remain on the back stack.
 */
package zone.xinzhi.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.text.StringsKt;

import app.account.login.UserSession;

import coroutine.context.AtomicHelper;

import zone.xinzhi.app.account.LoginActivity;

public final class SplashActivity extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AtomicHelper.setupStatusBar(this);
        String stringExtra = getIntent().getStringExtra("android.intent.extra.TEXT");
        // A non-null UserSession.getUserInfo is the only test for being logged in here.
        Intent intent = new Intent(this, UserSession.getUserInfo() != null ? HomeActivity.class : LoginActivity.class);
        String str = null;
        if (stringExtra != null) {
            if (StringsKt.contains(stringExtra, "https://", false)) {
                str = "https://".concat(StringsKt.substringAfter(stringExtra, "https://", stringExtra));
            } else if (StringsKt.contains(stringExtra, "http://", false)) {
                str = "http://".concat(StringsKt.substringAfter(stringExtra, "http://", stringExtra));
            } else {
                // Text without a link becomes empty and is therefore not forwarded.
                str = "";
            }
        }
        if (str != null && str.length() != 0) {
            intent.putExtra("android.intent.extra.TEXT", str);
        }
        startActivity(intent);
        finish();
    }
}
