/*
 * Exercises the subscription screens against the stub server. It covers subscribing with a code,
 * the subscription list with its paging footer, creating, moving and deleting a mailbox, and
 * refusing and re-accepting a sender. Sheets are reached through fromImportMenu, which runs the
 * import menu's click listener inside a bare activity. Sheets opened from the mailbox sheet are
 * then looked up in that sheet's child fragment manager. Titles and addresses carry nanoTime so
 * data shared on the server does not clash, and mailbox counts are compared against a count taken
 * at the start rather than fixed numbers.
 */
package zone.xinzhi.app;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.cynevia.CreateMailBoxFragment;
import app.home.MainMenuItemClickListener;
import app.net.api.SubscribeApi;
import app.network.MainApiClient;
import app.subsource.SubSourceDetailFragment;
import app.ui.mail.ScreenCallbacks;
import app.ui.verification.VerificationFragment;
import binding.CreateMailBoxBinding;
import binding.PreviewBinding;
import collection.edit.CollectionEditDialog;
import stubserver.ApiServer;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.sub.MailAddressCreateParamBean;
import zone.xinzhi.app.model.sub.SubRequestBean;
import zone.xinzhi.app.ui.subscription.list.SubListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zone.xinzhi.app.ScreenActions.choose;
import static zone.xinzhi.app.ScreenActions.confirm;
import static zone.xinzhi.app.ScreenActions.content;
import static zone.xinzhi.app.ScreenActions.find;
import static zone.xinzhi.app.ScreenActions.position;
import static zone.xinzhi.app.ScreenActions.row;
import static zone.xinzhi.app.ScreenActions.settle;
import static zone.xinzhi.app.ScreenActions.sheet;
import static zone.xinzhi.app.ScreenActions.tap;

/** J45 subscription list, J46 subscribe with a code, J47 mailboxes, J48 a mailbox's senders. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    /**
     * Every call goes through TestServer.start. Tests call it wherever they need the stub's
     * seeding or inspection methods.
     */
    private static ApiServer server() {
        return TestServer.start();
    }

    /**
     * Builds SubscribeApi from the app's shared client so tests can subscribe, create or delete
     * mailboxes outside the screens. Each call is run synchronously with execute.
     */
    private static SubscribeApi api() {
        return (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
    }

    /** A logged-in screen whose import menu (the Read tab's) was used to open that item's sheet. */
    private static AppCompatActivity fromImportMenu(int itemId) {
        TestServer.login();
        // The listener is given only this activity and its fragment manager, so a bare
        // AppCompatActivity can host the sheet. settle lets the sheet show and load.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new MainMenuItemClickListener(host, host.getSupportFragmentManager()).onMenuItemClick(new RoboMenuItem(itemId));
        settle();
        return host;
    }

    @Test
    public void subscriptionListShowsTheCollectionWithItsArticlesAndOpensOne() throws Exception {
        TestServer.login();
        String title = "周刊-" + System.nanoTime();
        // Subscribes through the API before the list is built, so the list loads with the
        // collection already present.
        api().useSubscribeCode(new SubRequestBean(server().issueSubscriptionCode(title))).execute();
        SubListActivity list = Robolectric.buildActivity(SubListActivity.class).setup().get();
        settle();
        View root = list.getWindow().getDecorView();
        // The header row shows the title and an article count of 2, while each article row names
        // the title and its position.
        assertNotNull(find(root, title + " ·  2"));
        tap(find(root, title + " · 第 2 篇"));
        assertEquals(ReaderActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        RecyclerView rows = list.findViewById(R.id.rvList);
        // Scrolls to the last adapter position and runs a frame, so the footer row is bound and
        // shown for find.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        assertNotNull("the paging footer is laid out", find(root, "没有更多了"));
    }

    @Test
    public void codeSubscribesShowsTheTitleAndTheSecondTapOpensTheList() {
        String title = "码-" + System.nanoTime();
        String code = server().issueSubscriptionCode(title);
        AppCompatActivity host = fromImportMenu(R.id.menu_id_sub_code);
        PreviewBinding form = (PreviewBinding) sheet(host.getSupportFragmentManager(), VerificationFragment.class).binding;
        // The action button stays disabled until a code has been entered.
        assertFalse(form.actionButton.isEnabled());
        form.codeInput.setText(code);
        form.actionButton.performClick();
        settle();
        // On success the result text quotes the title in curly quotes above the success line. The
        // same button then opens the subscription list instead of submitting again.
        assertEquals("\u201c" + title + "\u201d\n订阅成功", form.resultText.getText().toString());

        form.actionButton.performClick();
        assertEquals(SubListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndTheFormStaysOpen() {
        AppCompatActivity host = fromImportMenu(R.id.menu_id_sub_code);
        VerificationFragment sheet = sheet(host.getSupportFragmentManager(), VerificationFragment.class);
        PreviewBinding form = (PreviewBinding) sheet.binding;
        form.codeInput.setText("NO-SUCH-CODE");
        form.actionButton.performClick();
        settle();
        // The server's refusal message appears as a toast. isSubscribed stays false and the button
        // stays enabled, so the user can try another code.
        assertEquals("订阅码无效，请检查后重试", TestServer.toastText());
        assertFalse(sheet.isSubscribed);
        assertTrue(form.actionButton.isEnabled());
    }

    @Test
    public void mailboxIsCreatedMovedToAnotherCollectionAndDeleted() {
        String target = "收信-" + System.nanoTime();
        server().addCollection(target);
        AppCompatActivity host = fromImportMenu(R.id.menu_id_mailbox);
        ScreenCallbacks mailboxes = sheet(host.getSupportFragmentManager(), ScreenCallbacks.class);
        // Counted after the sheet has loaded, so the only change measured is this test's own
        // mailbox.
        int before = server().mailBoxIds().size();

        tap(find(content(mailboxes), host.getString(R.string.mail_list_new)));
        CreateMailBoxBinding form = (CreateMailBoxBinding) sheet(mailboxes.getChildFragmentManager(), CreateMailBoxFragment.class).binding;
        // Base-36 nanoTime gives a short, unique local part, and the leading letter keeps it from
        // starting with a digit.
        String prefix = "t" + Long.toString(System.nanoTime(), 36);
        form.etName.setText(prefix);
        form.tvCreate.performClick();
        settle();
        assertEquals(before + 1, server().mailBoxIds().size());
        // Keeps the new address's row so its title can be checked after the move.
        View row = row(find(content(mailboxes), prefix + "@subs.app.example"));

        tap(row.findViewById(R.id.card_detail));
        CollectionEditDialog picker = sheet(mailboxes.getChildFragmentManager(), CollectionEditDialog.class);
        // find only searches shown views, so the picker list is scrolled to the target
        // collection's index to lay out its row.
        for (int i = 0; i < picker.items.size(); i++) {
            if (target.equals(((CollectionListItemBean) picker.items.get(i)).getTitle())) {
                ((RecyclerView) content(picker).findViewById(R.id.rvList)).scrollToPosition(i);
            }
        }
        settle();
        tap(find(content(picker), target));
        // After the pick, the mailbox row's title shows the chosen collection.
        assertEquals(target, ((TextView) row.findViewById(R.id.text_container_title)).getText().toString());

        // A long click on the delete card opens a popup menu. choose picks delete, and confirm
        // returns the dialog message after pressing its positive button.
        row.findViewById(R.id.card_delete).performLongClick();
        choose(R.id.menu_id_delete);
        assertEquals("即将删除 \u201c" + prefix + "@subs.app.example\u201d", confirm());
        assertEquals(before, server().mailBoxIds().size());
        assertNull(find(content(mailboxes), prefix + "@"));
    }

    @Test
    public void mailboxWithoutALocationWarnsAndIsNotCreated() {
        // With the stub's default mailbox location turned off, the form shows a placeholder
        // location and must refuse to create. The finally block turns it back on so other tests
        // see the default.
        server().setShowMailBox(false);
        try {
            AppCompatActivity host = fromImportMenu(R.id.menu_id_mailbox);
            ScreenCallbacks mailboxes = sheet(host.getSupportFragmentManager(), ScreenCallbacks.class);
            int before = server().mailBoxIds().size();
            tap(find(content(mailboxes), host.getString(R.string.mail_list_new)));
            CreateMailBoxBinding form = (CreateMailBoxBinding) sheet(mailboxes.getChildFragmentManager(), CreateMailBoxFragment.class).binding;
            assertEquals("请选择位置", form.locationText.getText().toString());
            form.tvCreate.performClick();
            settle();
            assertEquals("请选择收信位置", TestServer.toastText());
            assertEquals(before, server().mailBoxIds().size());
        } finally {
            server().setShowMailBox(true);
        }
    }

    @Test
    public void senderIsRefusedThenAcceptedAgain() throws Exception {
        TestServer.login();
        String prefix = "s" + Long.toString(System.nanoTime(), 36);
        // The mailbox is created through the API and a sender is seeded on the stub, so its detail
        // sheet opens with one known sender and no refused section.
        String mailbox = api().createMailBox(new MailAddressCreateParamBean(null, prefix)).execute().body().getData().getAddressId();
        String sender = server().addSender(mailbox, prefix + "@letters.example", "简报");
        AppCompatActivity host = fromImportMenu(R.id.menu_id_mailbox);
        ScreenCallbacks mailboxes = sheet(host.getSupportFragmentManager(), ScreenCallbacks.class);
        tap(row(find(content(mailboxes), prefix + "@subs.app.example")).findViewById(R.id.layout_container));
        View senders = content(sheet(mailboxes.getChildFragmentManager(), SubSourceDetailFragment.class));
        assertNull(find(senders, "不再接收"));

        row(find(senders, sender)).performLongClick();
        choose(R.id.menu_id_deactive);
        assertEquals(sender, confirm());
        // After refusing, the sender's row sits below the refused-section label, compared by
        // adapter position.
        assertTrue(position(find(senders, sender)) > position(find(senders, "不再接收")));

        row(find(senders, sender)).performLongClick();
        choose(R.id.menu_id_active);
        // Accepting again removes the refused section entirely.
        assertNull(find(senders, "不再接收"));
        // On success, removes the mailbox it made, leaving the server's mailbox list as the other
        // tests expect it.
        api().deleteMailBox(mailbox).execute();
    }
}
