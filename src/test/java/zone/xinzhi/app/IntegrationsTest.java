/*
 * Robolectric tests that drive the integrations bottom sheet against the stub server. Most tests
 * first reset one platform through the app's IntegrationApi client. They then show the sheet in a
 * fresh host activity with open(), find a platform's card by its title with card(), and tap
 * through a login dialog, a web authorisation page or the QR scanner. Outcomes are read from the
 * toast text TestServer captures and from whether a card carries its menu button. card(), sheet
 * lookups and intent checks all read the host and integrations fields, so each test calls open()
 * before any of them.
 */
package zone.xinzhi.app;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import app.integration.IntegrationFragment;
import app.net.api.IntegrationApi;
import app.network.MainApiClient;
import app.ui.obsidian.ObsidianLoginDialog;
import binding.ActivityWebBinding;
import binding.IntegrationBinding;
import binding.ObsidianLoginBinding;
import decode.DecodeResult;
import flomo.FlomoLoginDialog;
import presenter.ListPresenter;
import stubserver.ApiServer;
import zone.xinzhi.app.base.ui.WebActivity;
import zone.xinzhi.app.ui.integration.obsidian.QrActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zone.xinzhi.app.ScreenActions.choose;
import static zone.xinzhi.app.ScreenActions.confirm;
import static zone.xinzhi.app.ScreenActions.content;
import static zone.xinzhi.app.ScreenActions.settle;
import static zone.xinzhi.app.ScreenActions.sheet;
import static zone.xinzhi.app.ScreenActions.tap;

/** J49 integrations and their sync status, J50 Flomo, J51 Notion, J52 Obsidian, J53 unbind and retry. */
@RunWith(RobolectricTestRunner.class)
public class IntegrationsTest {
    /**
     * The activity built by open(). Started intents and the clipboard are read from it, so it only
     * holds a value after open() has run.
     */
    private AppCompatActivity host;
    /**
     * The sheet shown by open(). card() reads its content, and the login dialogs are looked up in
     * its child fragment manager.
     */
    private IntegrationFragment integrations;

    /**
     * Calls TestServer.start() on each use. Tests use the result to put an integration into the
     * failed state and to read the server's base URL.
     */
    private static ApiServer server() {
        return TestServer.start();
    }

    /**
     * Builds the integration endpoints through the app's own MainApiClient, so tests reset
     * bindings with the same client the app uses. The cast is needed because create hands back an
     * untyped object.
     */
    private static IntegrationApi api() {
        return (IntegrationApi) MainApiClient.INSTANCE.create(IntegrationApi.class);
    }

    /**
     * Runs TestServer.login() before every test, so both the API calls and the opened sheet act
     * for a logged-in user.
     */
    @Before
    public void logIn() {
        TestServer.login();
    }

    /** Opens the integrations sheet as the profile's plugin card does. */
    private View open() {
        // Builds a new, fully set-up activity on every call, so each sheet starts with an empty
        // fragment manager.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        integrations = new IntegrationFragment();
        // The tag is empty because dialogs are later found by their type through sheet(), not by
        // tag.
        integrations.show(host.getSupportFragmentManager(), "");
        // Lets the show transaction and the sheet's first load finish before its content view is
        // returned.
        settle();
        return content(integrations);
    }

    /** The card of that platform (scrolled to); a bound card has a menu button, an unbound one does not. */
    private View card(String title) {
        // Only laid-out rows are children of the RecyclerView, so a card that is off screen cannot
        // be found without scrolling.
        RecyclerView list = content(integrations).findViewById(R.id.rvList);
        // Each round checks the current children and then scrolls to position i and idles 50 ms so
        // more rows get laid out. With 3 items there are 4 checks, and the last one follows the
        // scroll to position 2.
        for (int i = 0; i <= list.getAdapter().getItemCount(); i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                // Rows without a tvTitle view give null and are skipped.
                TextView name = list.getChildAt(c).findViewById(R.id.tvTitle);
                if (name != null && title.equals(name.getText().toString())) return list.getChildAt(c);
            }
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Reaching this point fails the test, so callers never receive null for a missing card.
        throw new AssertionError("no card " + title);
    }

    /**
     * Reads the card's status line. Tests compare it with the text a failed sync shows.
     */
    private static String status(View card) {
        return ((TextView) card.findViewById(R.id.tvStatus)).getText().toString();
    }

    /**
     * Checks that the intent targets QrActivity, then starts the scanner with that same intent so
     * its isLogin extra takes effect. A decoded text is fed in as if the camera had read it, and
     * the scanner must finish once it has handled the text.
     */
    private static void scanned(Intent qr, String text) {
        assertEquals(QrActivity.class.getName(), qr.getComponent().getClassName());
        QrActivity scanner = Robolectric.buildActivity(QrActivity.class, qr).setup().get();
        // The scan callback is called directly because no camera runs under Robolectric.
        scanner.onScanResultCallback(new com.king.camera.scan.a_2(new DecodeResult(text)));
        settle();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void listShowsEveryPlatformAndRefreshesItsStatusEveryThreeSeconds() throws Exception {
        // Notion is unbound first, so its card starts without a menu button, as asserted below.
        api().deleteNotionIntegration().execute();
        open();
        assertNotNull(card("Flomo"));
        assertNotNull(card("Obsidian"));
        assertNull(card("Notion").findViewById(R.id.ivMenu));

        // The server marks Notion as failed after the sheet is already open. Advancing the main
        // looper by three seconds lets the sheet's own periodic refresh pick up the change without
        // reopening the sheet.
        server().setIntegrationFailed("NOTION");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        View notion = card("Notion");
        assertEquals("同步失败", status(notion));
        // isShown is true only if the retry view and all its ancestors are visible.
        assertTrue(notion.findViewById(R.id.tvRetry).isShown());
    }

    @Test
    public void flomoBindsWithItsApiAddress() throws Exception {
        // Flomo is unbound first, so tapping its card opens FlomoLoginDialog instead of the bound
        // card's menu.
        api().deleteFlomoIntegration().execute();
        open();
        tap(card("Flomo"));
        IntegrationBinding form = (IntegrationBinding) sheet(integrations.getChildFragmentManager(), FlomoLoginDialog.class).binding;
        // nanoTime makes the address different on each run.
        form.etInput.setText("https://flomo.example/api/" + System.nanoTime());
        tap(form.tvAction);
        assertEquals("绑定成功", TestServer.toastText());
        View flomo = card("Flomo");
        assertNotNull(flomo.findViewById(R.id.ivMenu));
        // A card that has just been bound must not show the failed-sync status.
        assertNotEquals("同步失败", status(flomo));
    }

    @Test
    public void flomoAddressMustBeGivenAndAccepted() throws Exception {
        api().deleteFlomoIntegration().execute();
        open();
        tap(card("Flomo"));
        FlomoLoginDialog dialog = sheet(integrations.getChildFragmentManager(), FlomoLoginDialog.class);
        IntegrationBinding form = (IntegrationBinding) dialog.binding;
        tap(form.tvAction);
        assertEquals("请填写 Flomo API", TestServer.toastText());
        form.etInput.setText("flomo.example/api/1");
        tap(form.tvAction);
        assertEquals("Flomo API 地址不正确，请填写以 https:// 开头的地址", TestServer.toastText());
        // After both rejections the dialog is still open and the card is still unbound.
        assertTrue(dialog.getDialog().isShowing());
        assertNull(card("Flomo").findViewById(R.id.ivMenu));
    }

    /** Opens Notion's authorisation page from its card and follows where the page sends the app back to. */
    private WebActivity authoriseNotion(String answer) throws Exception {
        api().deleteNotionIntegration().execute();
        open();
        tap(card("Notion"));
        // The Notion card opens a ListPresenter sheet, and its action button starts the web page.
        tap(((IntegrationBinding) sheet(integrations.getChildFragmentManager(), ListPresenter.class).binding).tvAction);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(server().baseUrl() + "integration/notion/authorize", page.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        HttpURLConnection http = (HttpURLConnection) new URL(page.getStringExtra("url") + answer).openConnection();
        // Redirects are not followed, so the Location header of the server's first answer can be
        // read.
        http.setInstanceFollowRedirects(false);
        Uri back = Uri.parse(http.getHeaderField("Location"));
        WebView view = ((ActivityWebBinding) web.binding).webView;
        // The request object reports a GET main-frame redirect without a user gesture, which is
        // how a page redirect reaches the client.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return back; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        settle();
        assertTrue(web.isFinishing());
        return web;
    }

    @Test
    public void notionAuthorisedInTheWebPageIsBound() throws Exception {
        // An empty answer requests the plain authorize URL, which the server treats as a granted
        // authorisation.
        authoriseNotion("");
        assertEquals("绑定成功", TestServer.toastText());
        assertNotNull(card("Notion").findViewById(R.id.ivMenu));
    }

    @Test
    public void notionAuthorisationRefusedSaysSoAndStaysUnbound() throws Exception {
        authoriseNotion("?result=deny");
        assertEquals("授权失败", TestServer.toastText());
        assertNull(card("Notion").findViewById(R.id.ivMenu));
    }

    @Test
    public void obsidianBindsByAScannedCodeAndThePluginLogsInByQr() throws Exception {
        api().deleteObsidianIntegration().execute();
        open();
        tap(card("Obsidian"));
        ObsidianLoginBinding dialog = (ObsidianLoginBinding) sheet(integrations.getChildFragmentManager(), ObsidianLoginDialog.class).binding;
        tap(dialog.ivCopy); // what the plugin is given to reach the server
        // The clipboard is read from the host activity's ClipboardManager, where the copy button
        // put the text.
        String copied = host.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertFalse("nothing to copy", copied.isEmpty());
        assertEquals(dialog.tvContent.getText().toString(), copied);
        tap(dialog.clBind);
        Intent bind = shadowOf(host).getNextStartedActivity();
        // The default is true, so this passes only if the bind intent explicitly carries
        // isLogin=false.
        assertFalse(bind.getBooleanExtra("isLogin", true));
        scanned(bind, "obsidian-" + System.nanoTime());
        assertEquals("绑定成功", TestServer.toastText());

        // Once bound, the card has a menu. Its relogin entry starts the scanner again, this time
        // with isLogin true.
        tap(card("Obsidian").findViewById(R.id.ivMenu));
        choose(R.id.menu_id_relogin);
        Intent login = shadowOf(host).getNextStartedActivity();
        // The default is false here, so only an explicit isLogin=true passes.
        assertTrue(login.getBooleanExtra("isLogin", false));
        scanned(login, "plugin-token-" + System.nanoTime());
        assertEquals("登录成功", TestServer.toastText());
    }

    @Test
    public void failedSyncIsRetriedAndTheIntegrationUnbound() {
        // The failure is set before open(), so the sheet's first load already shows Flomo with its
        // retry button.
        server().setIntegrationFailed("FLOMO");
        open();
        tap(card("Flomo").findViewById(R.id.tvRetry));
        View flomo = card("Flomo");
        assertNotEquals("同步失败", status(flomo));
        assertFalse(flomo.findViewById(R.id.tvRetry).isShown());

        tap(flomo.findViewById(R.id.ivMenu));
        choose(R.id.menu_id_unbind);
        // The confirmation text names the platform by the same upper-case code, FLOMO, that was
        // passed to setIntegrationFailed.
        assertEquals("解除绑定 FLOMO", confirm());
        assertEquals("已解绑", TestServer.toastText());
        assertNull(card("Flomo").findViewById(R.id.ivMenu));
    }
}
