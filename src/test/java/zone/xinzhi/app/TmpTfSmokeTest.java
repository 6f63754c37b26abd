package zone.xinzhi.app;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.integration.IntegrationFragment;
import app.subsource.SubSourceDetailFragment;
import app.ui.IntegrationWebViewClient;
import app.ui.mail.ScreenCallbacks;
import app.ui.obsidian.ObsidianLoginDialog;
import app.ui.verification.VerificationFragment;
import app.cynevia.CreateMailBoxFragment;
import binding.CreateMailBoxBinding;
import binding.IntegrationBinding;
import binding.PreviewBinding;
import flomo.FlomoLoginDialog;
import presenter.ListPresenter;
import stubserver.ApiServer;
import zone.xinzhi.app.base.ui.WebActivity;
import zone.xinzhi.app.ui.integration.obsidian.QrActivity;
import zone.xinzhi.app.ui.subscription.list.SubListActivity;
import zone.xinzhi.app.ui.subscription.list.SubListFragment;
import zone.xinzhi.app.wxapi.WXEntryActivity;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TmpTfSmokeTest {
    static ApiServer server;

    static void login() {
        server = TestServer.start();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "c";
        entry.onResp(resp);
        TestServer.idle();
    }

    AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void subList() {
        login();
        SubListActivity a = Robolectric.buildActivity(SubListActivity.class).setup().visible().get();
        TestServer.idle();
        SubListFragment f = (SubListFragment) a.getSupportFragmentManager().getFragments().get(0);
        System.out.println("J45 items=" + f.items);
        assertTrue(f.items.size() > 0);
    }

    @Test
    public void code() {
        login();
        AppCompatActivity a = host();
        VerificationFragment v = new VerificationFragment(false);
        v.show(a.getSupportFragmentManager(), "");
        TestServer.idle();
        PreviewBinding b = (PreviewBinding) v.binding;
        b.codeInput.setText(ApiServer.SEED_SUBSCRIPTION_CODE);
        assertTrue(b.actionButton.isEnabled());
        b.actionButton.performClick();
        TestServer.idle();
        System.out.println("J46 result=" + b.resultText.getText() + " subscribed=" + v.isSubscribed);
        assertTrue(v.isSubscribed);
    }

    @Test
    public void mailboxes() {
        login();
        AppCompatActivity a = host();
        ScreenCallbacks s = new ScreenCallbacks();
        s.show(a.getSupportFragmentManager(), "");
        TestServer.idle();
        System.out.println("J47 items=" + s.items);
        assertTrue(s.items.size() >= 2);
        int before = server.mailBoxIds().size();
        CreateMailBoxFragment c = new CreateMailBoxFragment();
        c.show(s.getChildFragmentManager(), "");
        TestServer.idle();
        ((CreateMailBoxBinding) c.binding).tvCreate.performClick();
        TestServer.idle();
        System.out.println("J47 mailboxes " + before + " -> " + server.mailBoxIds().size() + " items=" + s.items);
        assertEquals(before + 1, server.mailBoxIds().size());
        SubSourceDetailFragment d = new SubSourceDetailFragment(server.mailBoxIds().get(0));
        d.show(a.getSupportFragmentManager(), "s");
        TestServer.idle();
        System.out.println("J48 items=" + d.items);
        assertTrue(d.items.size() > 1);
    }

    @Test
    public void integrations() {
        login();
        AppCompatActivity a = host();
        IntegrationFragment f = new IntegrationFragment();
        f.show(a.getSupportFragmentManager(), "");
        TestServer.idle();
        System.out.println("J49 items=" + f.adapterItems);
        assertTrue(f.adapterItems.size() > 2);
        List<Object> got = new ArrayList<>();
        FlomoLoginDialog flomo = new FlomoLoginDialog(p -> { got.add(p); return kotlin.Unit.INSTANCE; });
        flomo.show(f.getChildFragmentManager(), "");
        TestServer.idle();
        ((IntegrationBinding) flomo.binding).etInput.setText("https://flomo.example/api/1");
        ((IntegrationBinding) flomo.binding).tvAction.performClick();
        TestServer.idle();
        System.out.println("J50 got=" + got);
        ListPresenter notion = new ListPresenter(p -> { got.add(p); return kotlin.Unit.INSTANCE; });
        notion.show(f.getChildFragmentManager(), "");
        TestServer.idle();
        ((IntegrationBinding) notion.binding).tvAction.performClick();
        Intent web = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("J51 web=" + web.getStringExtra("url"));
        WebActivity w = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        new IntegrationWebViewClient(w).shouldOverrideUrlLoading(new android.webkit.WebView(w), new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("exampleapp://integration/notion/finished"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
        TestServer.idle();
        System.out.println("J51 got=" + got);
        ObsidianLoginDialog obs = new ObsidianLoginDialog(p -> { got.add(p); return kotlin.Unit.INSTANCE; });
        obs.show(f.getChildFragmentManager(), "");
        TestServer.idle();
        QrActivity qr = Robolectric.buildActivity(QrActivity.class, new Intent().putExtra("isLogin", false)).setup().get();
        qr.onScanResultCallback(new com.king.camera.scan.a_2(new decode.DecodeResult("obsidian-code")));
        TestServer.idle();
        System.out.println("J52 got=" + got);
        f.reloadList();
        TestServer.idle();
        System.out.println("J53 items=" + f.adapterItems);
        assertEquals(3, got.size());
    }

    @Test
    public void unbindRetryAndSenders() {
        login();
        AppCompatActivity a = host();
        IntegrationFragment f = new IntegrationFragment();
        f.show(a.getSupportFragmentManager(), "");
        TestServer.idle();
        FlomoLoginDialog flomo = new FlomoLoginDialog(p -> kotlin.Unit.INSTANCE);
        flomo.show(f.getChildFragmentManager(), "");
        TestServer.idle();
        ((IntegrationBinding) flomo.binding).etInput.setText("https://flomo.example/api/1");
        ((IntegrationBinding) flomo.binding).tvAction.performClick();
        TestServer.idle();
        server.setIntegrationFailed("FLOMO");
        List<Object> got = new ArrayList<>();
        android.view.View row = android.view.LayoutInflater.from(a).inflate(zone.xinzhi.app.R.layout.item_integration, new android.widget.FrameLayout(a), false);
        app.integration.IntegrationItemHolder h = new app.integration.IntegrationItemHolder(row, f.apiService, p -> { got.add("unbind " + p); return kotlin.Unit.INSTANCE; }, p -> { got.add("retry " + p); return kotlin.Unit.INSTANCE; });
        a.addContentView(row, new android.view.ViewGroup.LayoutParams(-1, -2));
        h.bind(new zone.xinzhi.app.model.integration.IntegrationItemBean("x", "", "FLOMO", true, 3, "Flomo"));
        new app.integration.IntegrationSyncAction(h, 1).invoke();
        TestServer.idle();
        new app.integration.IntegrationSyncAction(h, 0).invoke();
        TestServer.idle();
        System.out.println("J53 got=" + got);
        assertEquals(2, got.size());
        // senders: stop receiving then receive again
        android.view.View srow = android.view.LayoutInflater.from(a).inflate(zone.xinzhi.app.R.layout.rv_item_sub_source, new android.widget.FrameLayout(a), false);
        app.ui.mail.MailSourceViewHolder sh = new app.ui.mail.MailSourceViewHolder(srow, p -> { got.add("active " + p); return kotlin.Unit.INSTANCE; }, p -> { got.add("inactive " + p); return kotlin.Unit.INSTANCE; });
        a.addContentView(srow, new android.view.ViewGroup.LayoutParams(-1, -2));
        sh.bind(new zone.xinzhi.app.model.sub.SubSourceItemBean("#EB5757", null, 3L, "weekly@news.example", "科技周报"));
        new app.subsource.SubSourceActionCommand(sh, 3).invoke();
        TestServer.idle();
        new app.subsource.SubSourceActionCommand(sh, 1).invoke();
        TestServer.idle();
        System.out.println("J48 got=" + got);
        assertEquals(4, got.size());
    }
}
