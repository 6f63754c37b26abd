/*
 * Builds SplashActivity with a share intent, then checks which screen it starts next and what text
 * it forwards. A saved user sends it to Home and no user sends it to Login. The shared text is cut
 * down to the link inside it, from the http or https scheme onward, and dropped when it holds no
 * link.
 */
package zone.xinzhi.app;

import android.content.Intent;

import app.account.login.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zone.xinzhi.app.account.LoginActivity;
import zone.xinzhi.app.account.User;
import zone.xinzhi.app.account.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J01: the launcher routes to Login or Home and forwards a shared link as SplashActivity cuts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * setup runs the activity through create and resume, so the splash has already routed when
     * getNextStartedActivity is read.
     */
    private Intent startFrom(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSavedUserOpensLoginWithTheSharedLink() {
        UserSession.clearUserInfo();
        Intent next = startFrom(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look at https://example.org/a?b=1"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/a?b=1", next.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savedUserOpensHomeAndTextWithoutLinkIsDropped() {
        UserSession.saveUserInfo(new UserInfo("t", new User("1", false, false, "Reader", "", 3)));
        Intent next = startFrom(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "no link here"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra(Intent.EXTRA_TEXT));
        // Clears the saved user so later tests do not start logged in.
        UserSession.clearUserInfo();
    }

    @Test
    public void httpLinkIsCutFromItsScheme() {
        // The session is left as it is: only the forwarded text is checked, whichever screen is
        // started.
        Intent next = startFrom(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "title http://example.org/x"));
        assertEquals("http://example.org/x", next.getStringExtra(Intent.EXTRA_TEXT));
    }
}
