/*
 * Drives the account flows under Robolectric: a WeChat SendAuth response handed to
 * WXEntryActivity, a session the server expires, logout from Settings, Home refreshing the saved
 * user, and Home's update offer. Each test sets up state through TestServer (start, login,
 * expireSessions, setVersionCode) and builds the activity. It then calls TestServer.idle before
 * checking UserSession and the activities started, read through Robolectric's shadows. UserSession
 * is shared between tests, so a test that needs a logged-out or logged-in state sets it first.
 * reset puts the server's version code back after every test.
 */
package zone.xinzhi.app;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.account.login.UserSession;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import zone.xinzhi.app.account.LoginActivity;
import zone.xinzhi.app.account.UserInfo;
import zone.xinzhi.app.settings.SettingActivity;
import zone.xinzhi.app.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03–J07: WeChat login, forced logout, logout from Settings, account refresh, update check. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs after each test; only the update test raises the version code, and setting it back to 1
     * here means later tests start from the same version code.
     */
    @After
    public void reset() {
        TestServer.start().setVersionCode(1);
    }

    /**
     * Reads the application's queue of started activities rather than one activity's, so it also
     * sees starts made from another Context. Each call removes one entry and returns null once the
     * queue is empty.
     */
    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void weChatCodeLogsInAndOpensHome() {
        // The saved user is cleared first, so the non-null check afterwards shows the code
        // exchange saved a new one.
        UserSession.clearUserInfo();
        TestServer.start();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK with a non-empty code is the success path; onResp is called directly with the
        // response the SDK would deliver.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";
        entry.onResp(resp);
        // idle comes between onResp and the checks so the login request started by onResp can
        // finish before the session is read.
        TestServer.idle();
        assertNotNull(UserSession.getUserInfo());
        Intent home = shadowOf(entry).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void deniedOrEmptyAuthorisationShowsTheFailureToast() {
        TestServer.start();
        WXEntryActivity denied = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A denied authorisation must show the failure toast and close the activity.
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        denied.onResp(resp);
        assertEquals(denied.getString(R.string.text_wechat_auth_failed), TestServer.toastText());
        assertTrue(denied.isFinishing());

        WXEntryActivity empty = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // resp.code is left null on this response; for this case the test checks only that the
        // activity closes, not which toast shows.
        SendAuth.Resp noCode = new SendAuth.Resp();
        noCode.errCode = BaseResp.ErrCode.ERR_OK;
        empty.onResp(noCode);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void expiredSessionClearsTheUserAndOpensLogin() {
        TestServer.login();
        assertNotNull(UserSession.getUserInfo());
        // Drops one start queued by logging in; the loop below skips any others until it reaches
        // LoginActivity.
        nextStarted();
        // After expireSessions the Home built next is served by a server that no longer accepts
        // the saved session, which must clear the user.
        TestServer.start().expireSessions();
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.idle();
        assertNull(UserSession.getUserInfo());
        Intent login = nextStarted();
        // Home may start other screens first, so entries are skipped until a LoginActivity intent
        // or the end of the queue; at the end login is null and the assertion fails.
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = nextStarted();
        }
        assertNotNull(login);
    }

    @Test
    public void settingsLogOutReturnsToLogin() {
        TestServer.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((binding.SettingBinding) settings.binding).optionFour.performClick();
        // Clicking optionFour must both clear the session and start LoginActivity from Settings
        // itself.
        assertNull(UserSession.getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRefreshesTheSavedAccount() {
        TestServer.login();
        UserInfo saved = UserSession.getUserInfo();
        // -1 serves as a marker: any other value after Home starts means the saved account was
        // overwritten by a freshly fetched one.
        saved.getUser().setDays(-1);
        UserSession.saveUserInfo(saved);
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.idle();
        assertNotEquals(-1, UserSession.getUserInfo().getUser().getDays());
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() {
        TestServer.login();
        // A version code of 1000 is above the starting value of 1 restored by reset, so Home's
        // check shows an AlertDialog. Its positive button must queue exactly one DownloadManager
        // request.
        TestServer.start().setVersionCode(1000);
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}
