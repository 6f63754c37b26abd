/*
 * Checks the two agreement links in LoginActivity's agreement text and the sheet Login shows when
 * its agreement box is unticked. openLogin starts the test server and builds a fresh LoginActivity
 * before each test, and both tests read from it. The link test calls onClick on the AgreementSpan
 * objects directly. It then builds WebActivity from the intent a span produced, to check its title
 * and its close button.
 */
package zone.xinzhi.app;

import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.account.login.AgreementSpan;
import app.account.login.UserAgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zone.xinzhi.app.account.LoginActivity;
import zone.xinzhi.app.base.ui.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: the agreement links open the in-app browser; Login asks for the agreement first. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private LoginActivity login;

    @Before
    public void openLogin() {
        TestServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void eachAgreementLinkOpensWebActivityWithItsUrlAndTitle() {
        TextView text = login.findViewById(R.id.tvAgreement);
        // The spans are pulled from the text as it is set; the test expects exactly two, index 0
        // the user agreement and index 1 the privacy policy.
        AgreementSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), AgreementSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(text);
        Intent user = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        // The expected URL is the server's baseUrl plus a path, so it follows whatever address the
        // test server has.
        assertEquals(TestServer.start().baseUrl() + "user-agreement", user.getStringExtra("url"));
        assertEquals("用户协议", user.getStringExtra("title"));
        spans[1].onClick(text);
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(TestServer.start().baseUrl() + "privacy-agreement", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        // Building WebActivity from the intent the span produced means the shown title comes from
        // the same extras checked above.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        web.findViewById(R.id.ivClose).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void loginWithoutTheTickShowsTheAgreementSheet() {
        AppCompatCheckBox box = login.findViewById(R.id.loginCheckBox);
        // The box starts unticked, so pressing login opens the agreement sheet instead of logging
        // in.
        login.findViewById(R.id.loginButton).performClick();
        UserAgreementDialog sheet = (UserAgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // btnExit closes the sheet and must leave the box unticked.
        sheet.findViewById(R.id.btnExit).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(box.isChecked());

        login.findViewById(R.id.loginButton).performClick();
        UserAgreementDialog again = (UserAgreementDialog) ShadowDialog.getLatestDialog();
        // btnCancel also closes the sheet but must tick the box, the opposite outcome to btnExit.
        again.findViewById(R.id.btnCancel).performClick();
        assertFalse(again.isShowing());
        assertTrue(box.isChecked());
    }
}
