package zone.xinzhi.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.home.MainMenuItemClickListener;
import app.net.api.SubscribeApi;
import app.network.MainApiClient;
import app.subsource.SubSourceDetailFragment;
import app.ui.mail.ScreenCallbacks;
import app.ui.verification.VerificationFragment;
import binding.CreateMailBoxBinding;
import collection.edit.CollectionEditDialog;
import binding.PreviewBinding;
import stubserver.ApiServer;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.sub.MailAddressCreateParamBean;
import zone.xinzhi.app.model.sub.SubRequestBean;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.ui.subscription.list.SubListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45 subscription list, J46 subscribe by code, J47 mailboxes, J48 a mailbox's senders. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    private static ApiServer server() {
        return TestServer.start();
    }

    private static SubscribeApi api() {
        return (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
    }

    /** A host screen whose import menu (the Read tab's) opens the sheet of that menu item. */
    private static AppCompatActivity openFromImportMenu(int itemId) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new MainMenuItemClickListener(host, host.getSupportFragmentManager()).onMenuItemClick(new RoboMenuItem(itemId));
        TestServer.idle();
        return host;
    }

    private static <T extends DialogFragment> T sheet(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static View content(DialogFragment sheet) {
        return sheet.requireDialog().getWindow().getDecorView();
    }

    /** The shown TextView whose text contains {@code part}, or null. */
    private static TextView find(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) root).getChildAt(i), part);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** Clicks the view or the nearest parent that takes clicks. */
    private static void tap(View v) {
        assertNotNull(v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        TestServer.idle();
    }

    /** The list row that holds {@code v}. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static int position(View v) {
        View row = row(v);
        return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }

    /** Picks an item of the popup menu last shown, as a tap on its row does. */
    private static void chooseFromLatestPopup(int itemId) {
        ListView list = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        ListAdapter items = list.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getItemId() == itemId) {
                list.performItemClick(items.getView(i, null, list), i, items.getItemId(i));
                TestServer.idle();
                return;
            }
        }
        throw new AssertionError("menu item not offered");
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView hit = listIn(((ViewGroup) v).getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }

    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle();
    }

    // ---- J45 ----

    @Test
    public void subscriptionListShowsTheCollectionWithItsArticlesAndOpensOne() throws Exception {
        TestServer.login();
        String title = "周刊-" + System.nanoTime();
        api().useSubscribeCode(new SubRequestBean(server().issueSubscriptionCode(title))).execute();
        SubListActivity list = Robolectric.buildActivity(SubListActivity.class).setup().get();
        TestServer.idle();
        View root = list.getWindow().getDecorView();
        assertNotNull(find(root, title + " ·  2"));
        tap(find(root, title + " · 第 2 篇"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- J46 ----

    @Test
    public void codeFromTheImportMenuSubscribesAndTheSecondTapOpensTheList() {
        TestServer.login();
        String title = "码-" + System.nanoTime();
        String code = server().issueSubscriptionCode(title);
        AppCompatActivity host = openFromImportMenu(R.id.menu_id_sub_code);
        VerificationFragment sheet = sheet(host.getSupportFragmentManager(), VerificationFragment.class);
        PreviewBinding views = (PreviewBinding) sheet.binding;
        assertFalse(views.actionButton.isEnabled());
        views.codeInput.setText(code.toLowerCase());
        views.actionButton.performClick();
        TestServer.idle();
        assertEquals("\u201c" + title + "\u201d\n订阅成功", views.resultText.getText().toString());

        views.actionButton.performClick();
        assertEquals(SubListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndKeepsTheFormOpen() {
        TestServer.login();
        AppCompatActivity host = openFromImportMenu(R.id.menu_id_sub_code);
        VerificationFragment sheet = sheet(host.getSupportFragmentManager(), VerificationFragment.class);
        PreviewBinding views = (PreviewBinding) sheet.binding;
        views.codeInput.setText("NO-SUCH-CODE");
        views.actionButton.performClick();
        TestServer.idle();
        assertEquals("订阅码无效，请检查后重试", TestServer.toastText());
        assertFalse(sheet.isSubscribed);
        assertTrue(views.actionButton.isEnabled());
    }

    // ---- J47 ----

    @Test
    public void mailboxSheetCreatesMovesAndDeletesAMailbox() {
        TestServer.login();
        String target = "收信-" + System.nanoTime();
        server().addCollection(target);
        AppCompatActivity host = openFromImportMenu(R.id.menu_id_mailbox);
        ScreenCallbacks mailboxes = sheet(host.getSupportFragmentManager(), ScreenCallbacks.class);
        int before = server().mailBoxIds().size();

        tap(find(content(mailboxes), host.getString(R.string.mail_list_new)));
        app.cynevia.CreateMailBoxFragment create = sheet(mailboxes.getChildFragmentManager(), app.cynevia.CreateMailBoxFragment.class);
        CreateMailBoxBinding form = (CreateMailBoxBinding) create.binding;
        assertEquals("@subs.app.example", form.tvDomain.getText().toString());
        String prefix = "t" + Long.toString(System.nanoTime(), 36);
        form.etName.setText(prefix);
        form.tvCreate.performClick();
        TestServer.idle();
        assertEquals(before + 1, server().mailBoxIds().size());
        TextView address = find(content(mailboxes), prefix + "@subs.app.example");
        assertNotNull(address);
        View row = row(address);

        tap(row.findViewById(R.id.card_detail));
        CollectionEditDialog picker = sheet(mailboxes.getChildFragmentManager(), CollectionEditDialog.class);
        RecyclerView collections = content(picker).findViewById(R.id.rvList);
        for (int i = 0; i < picker.items.size(); i++) {
            if (target.equals(((CollectionListItemBean) picker.items.get(i)).getTitle())) collections.scrollToPosition(i);
        }
        TestServer.idle();
        tap(find(content(picker), target));
        assertEquals(target, ((TextView) row.findViewById(R.id.text_container_title)).getText().toString());

        row.findViewById(R.id.card_delete).performLongClick();
        chooseFromLatestPopup(R.id.menu_id_delete);
        confirmLatestDialog();
        assertEquals(before, server().mailBoxIds().size());
        assertNull(find(content(mailboxes), prefix + "@"));
    }

    // ---- J48 ----

    @Test
    public void senderIsRefusedAndAcceptedAgain() throws Exception {
        TestServer.login();
        String prefix = "s" + Long.toString(System.nanoTime(), 36);
        String mailbox = api().createMailBox(new MailAddressCreateParamBean(null, prefix)).execute().body().getData().getAddressId();
        String sender = prefix + "@letters.example";
        server().addSender(mailbox, sender, "简报");
        AppCompatActivity host = openFromImportMenu(R.id.menu_id_mailbox);
        ScreenCallbacks mailboxes = sheet(host.getSupportFragmentManager(), ScreenCallbacks.class);
        tap(row(find(content(mailboxes), prefix + "@subs.app.example")).findViewById(R.id.layout_container));
        SubSourceDetailFragment senders = sheet(mailboxes.getChildFragmentManager(), SubSourceDetailFragment.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View list = content(senders);
        assertNull(find(list, "不再接收"));
        dump(list, "");

        row(find(list, sender)).performLongClick();
        chooseFromLatestPopup(R.id.menu_id_deactive);
        confirmLatestDialog();
        TextView refused = find(list, "不再接收");
        assertNotNull(refused);
        assertTrue(position(find(list, sender)) > position(refused));

        row(find(list, sender)).performLongClick();
        chooseFromLatestPopup(R.id.menu_id_active);
        assertNull(find(list, "不再接收"));
    }
}
