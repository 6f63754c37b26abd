package androidx.lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import app.home.notelist.NoteListFragment;
import app.note.detail.NoteDetailFragment;
import app.note.detail.NoteTabsDialog;
import app.note.detail.ReaderMenuDialog;
import app.ui.base.FontFamilyManager;

import binding.ReaderMenuBinding;

import app.cynevia.CreateMailBoxFragment;
import app.dispatch.DispatchTask;
import app.integration.IntegrationFragment;
import app.net.api.SubscribeApi;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;
import app.ui.verification.VerificationFragment;
import binding.PreviewBinding;
import flomo.FlomoLoginDialog;
import kotlin.jvm.functions.Function1;
import presenter.ListPresenter;
import zone.xinzhi.app.model.integration.IntegrationBean;
import zone.xinzhi.app.model.sub.MailBoxInfoBean;
import zone.xinzhi.app.model.sub.SubRequestBean;
import zone.xinzhi.app.model.sub.SubResultBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zone.xinzhi.app.model.font_config.XzFont;

/**
 * Small no-argument functions of several screens, told apart by kind; owner is what each one works
 * on. Kinds not listed here belong to other screens and are added beside these.
 */
@SuppressWarnings("rawtypes")
public final class Q_2 implements Function0 {
    public final Object owner;
    public final int kind;

    public Q_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                // The reader menu's cancel row: the menu closes itself, the reader keeps its state.
                return Unit.INSTANCE;
            case 10: {
                // The note tabs: the note's details, then its highlights and notes.
                NoteTabsDialog dialog = (NoteTabsDialog) owner;
                List<Fragment> pages = new ArrayList<>();
                pages.add(withNoteId(new NoteDetailFragment(), dialog.noteId));
                pages.add(withNoteId(new NoteListFragment(), dialog.noteId));
                return pages;
            }
            case 11: {
                // The note id the details tab was opened with; "" when it has none.
                Bundle args = ((NoteDetailFragment) owner).getArguments();
                String id = args != null ? args.getString(NOTE_ID) : null;
                return id == null ? "" : id;
            }
            case 12: {
                ReaderMenuDialog dialog = (ReaderMenuDialog) owner;
                return ReaderMenuBinding.inflate(dialog.getLayoutInflater());
            }
            case 13:
                // Runs on the IO executor: downloads the font the reader settings picked.
                FontFamilyManager.download((XzFont) owner);
                return Unit.INSTANCE;
            case 17: {
                // IO: the contact sheet re-reads the account; a user who has added the official
                // contact switches the sheet to its "added" state (DispatchTask 15, main thread).
                app.contact.ui.ContactQrFragment fragment = (app.contact.ui.ContactQrFragment) owner;
                zone.xinzhi.app.account.User user = (zone.xinzhi.app.account.User) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(fragment.noteApi.getAccountInfo()), fragment.getActivity());
                if (user != null) {
                    ResultExtensionsKt.runOnFragmentActivity(fragment, new DispatchTask(user, 15, fragment));
                }
                return Unit.INSTANCE;
            }
            case 18:
                // Main thread: the server refused the Flomo API address; the sheet stays open.
                ToastHelper.showWarningText("绑定失败，请检查 Flomo API");
                return Unit.INSTANCE;
            case 19: {
                // IO: the integration list; the rows are rebuilt on the main thread (DispatchTask 18).
                IntegrationFragment fragment = (IntegrationFragment) owner;
                IntegrationBean bean = (IntegrationBean) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(fragment.apiService.getIntegration()), fragment.getActivity());
                if (bean != null) {
                    ResultExtensionsKt.runOnFragmentActivity(fragment, new DispatchTask(fragment, 18, bean));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                // IO: the collections a mailbox can deliver into; shown by the picker sheet on the
                // main thread (DispatchTask 23).
                collection.edit.CollectionEditDialog picker = (collection.edit.CollectionEditDialog) owner;
                Object page = ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(picker.service.listCollections(1, 100, null, null, null)), picker.getActivity());
                if (page != null) {
                    ResultExtensionsKt.runOnFragmentActivity(picker, new DispatchTask(picker, 23, page));
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // IO: Notion came back authorised; start its first sync, then report the binding.
                ListPresenter presenter = (ListPresenter) owner;
                Boolean started = (Boolean) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(presenter.api.initNotionIntegration()), presenter.getActivity());
                if (Boolean.TRUE.equals(started)) {
                    ResultExtensionsKt.runOnFragmentActivity(presenter, () -> {
                        ToastHelper.INSTANCE.showPlainText("绑定成功");
                        Function1 listener = presenter.listener;
                        if (listener != null) {
                            listener.invoke("NOTION");
                        }
                        presenter.dismissAllowingStateLoss();
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            }
            case 21: {
                // IO: uses the typed subscription code; DispatchTask 22 shows the result (null on failure).
                VerificationFragment fragment = (VerificationFragment) owner;
                String code = ((PreviewBinding) fragment.binding).codeInput.getText().toString().trim();
                SubscribeApi api = (SubscribeApi) fragment.adapter.getValue();
                SubResultBean result = (SubResultBean) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(api.useSubscribeCode(new SubRequestBean(code))), fragment.getActivity());
                ResultExtensionsKt.runOnFragmentActivity(fragment, new DispatchTask(result, 22, fragment));
                return Unit.INSTANCE;
            }
            case 23: {
                // IO: where new mail can be delivered; DispatchTask 24 shows it on the create-mailbox sheet.
                CreateMailBoxFragment fragment = (CreateMailBoxFragment) owner;
                MailBoxInfoBean info = (MailBoxInfoBean) ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(fragment.api.getMailBoxInfo()), fragment.getActivity());
                ResultExtensionsKt.runOnFragmentActivity(fragment, new DispatchTask(info, 24, fragment));
                return Unit.INSTANCE;
            }
            case 26:
                // PrefsStore: the SharedPreferences file named by owner, opened on first use.
                return views.ViewFinder.appContext.getSharedPreferences((String) owner, android.content.Context.MODE_PRIVATE);
            default:
                throw new IllegalStateException("Q_2 has no kind " + kind);
        }
    }

    /** The argument key under which the note tabs pass the note id. */
    public static final String NOTE_ID = "key_note_id";

    private static Fragment withNoteId(Fragment fragment, String noteId) {
        Bundle args = new Bundle();
        args.putString(NOTE_ID, noteId);
        fragment.setArguments(args);
        return fragment;
    }
}
