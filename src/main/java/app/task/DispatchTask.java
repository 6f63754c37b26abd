/*
 * Runs one of several deferred UI and network actions, chosen by the integer id, on three untyped
 * captured objects whose meaning changes with that id. invoke() calls execute(), which casts the
 * fields to the types its branch needs, so whoever builds an instance must pass objects that match
 * the id. Many branches call an API, turn the response into a DataResult, unwrap it against an
 * activity or view, then hand the value to a continuation through runOnActivity or runOnFragment.
 * Other branches share an exported file through a chooser, update list rows, or set a background
 * bitmap. Any throwable from a branch is rethrown unchanged and unchecked.
 */
package app.task;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import app.collection.ui.CollectionDialogFragment;
import app.content.ui.ContentListFragment;
import app.content.ui.TagUpdateContinuation;
import export.ExportFormat;
import app.holder.DispatcherHolder;
import app.home.ProfileFragment;
import app.home.callback.ReaderUndoSnackbar;
import app.home.callbacks.CallbackWrapper;
import I4.DataItemType;
import I4.ListItem;
import app.cynevia.CreateMailBoxFragment;
import app.net.api.CollectionApi;
import app.net.api.SubscribeApi;
import app.note.api.NoteApi;
import app.note.api.TagApi;
import app.note.detail.NoteServices;
import app.note.detail.OpenNoteTabsAction;
import app.note.detail.ReaderMenuDialog;
import app.note.edit.NoteEditFragment;
import app.note.edit.TextNoteParamsCompanion;
import app.parcel.ReaderParams;
import viewmodel.ReaderRepositoryHolder;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ActivityRefs;
import app.result.DataResult;
import app.result.ResultExtensionsKt;
import text.StringUtils;
import app.ui.ToastHelper;
import app.ui.base.BackgroundTask;
import app.ui.mail.ScreenCallbacks;
import support.Checks;
import kotlin.collections.CollectionsKt;

import binding.CreateMailBoxBinding;
import binding.MailListBinding;
import binding.ProfileBinding;


import kotlin.Unit;

import reflect.internal.LambdaBase;
import reflect.internal.ObjectBox;
import reflect.internal.Reflection;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.UpdateTagReqBody;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.model.collection.edit.MoveToCollectionParamBean;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.common.content.ContentBean;
import zone.xinzhi.app.model.sub.MailAddressCreateParamBean;
import zone.xinzhi.app.model.sub.MailBoxBean;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

/* One lambda class for many call sites; $id selects the work done in invoke(). */
public final class DispatchTask extends LambdaBase implements Function0 {
    /**
     * Ids 3 to 13 each have their own branch in execute(); any other value runs the default
     * branch, which removes a mailbox row from a list.
     */
    public final int $id;
    /**
     * Role depends on the id: for id 3 this is the JSON message text, for id 4 the ReaderParams
     * kept for undo, and for id 12 the Bitmap to show.
     */
    public final Object $parent;
    /**
     * Role depends on the id: for example, the ReaderActivity for id 3, the shared file Uri for
     * ids 6, 7 and 11, and the ObjectBox holding the mail address for id 13.
     */
    public final Object $receiver;
    /**
     * Usually the branch's host (activity or fragment); for id 3 it is the action string, and for
     * the default branch a Boolean success flag.
     */
    public final Object $this_with;

    /**
     * Parameters come in a different order from the fields (thisWith, receiver, parent, id);
     * super(0) declares an arity of zero, matching Function0.
     */
    public DispatchTask(Object thisWith, Object receiver, Object parent, int id) {
        super(0);
        this.$id = id;
        this.$this_with = thisWith;
        this.$receiver = receiver;
        this.$parent = parent;
    }

    /**
     * Called with no arguments; the work is only side effects, and the caller always gets
     * Unit.INSTANCE back.
     */
    @Override // app.action.Action0
    public Object invoke() {
        // Every id returns Unit after execute().
        switch (this.$id) {
            case 3:
                execute();
                return Unit.INSTANCE;
            case 4:
                execute();
                return Unit.INSTANCE;
            case 5:
                execute();
                return Unit.INSTANCE;
            case 6:
                execute();
                return Unit.INSTANCE;
            case 7:
                execute();
                return Unit.INSTANCE;
            case 8:
                execute();
                return Unit.INSTANCE;
            case 9:
                execute();
                return Unit.INSTANCE;
            case 10:
                execute();
                return Unit.INSTANCE;
            case 11:
                execute();
                return Unit.INSTANCE;
            case 12:
                execute();
                return Unit.INSTANCE;
            case 13:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }

    /**
     * Each branch casts fields to its own types, so a mismatched id and field combination fails
     * with ClassCastException, which the catch below rethrows as is.
     */
    private final void execute() {
        try {
            switch (this.$id) {
                case 3:
                    String action = (String) this.$this_with;
                    // Only the "reader.takeNote" action does anything; any other action string
                    // returns without effect.
                    if (Checks.areEqual(action, "reader.takeNote")) {
                        ReaderActivity readerActivity2 = (ReaderActivity) this.$receiver;
                        // getString throws JSONException when "id" or "name" is missing, and that
                        // exception reaches the caller through sneakyThrow.
                        JSONObject message = new JSONObject((String) this.$parent);
                        Objects.requireNonNull(readerActivity2);
                        String itemId = message.getString("id");
                        String itemName = message.getString("name");
                        JSONObject data = message.optJSONObject("data");
                        // quote is null when the message has no "data" object; a missing
                        // "quoteString" key gives an empty string from optString, which isBlank
                        // then rejects.
                        String quote = data == null ? null : data.optString("quoteString");
                        if (quote == null || StringUtils.isBlank(quote)) {
                            ToastHelper toastHelper = ToastHelper.INSTANCE;
                            ToastHelper.showWarningText("没有引用文本");
                            return;
                        }
                        TextNoteParamsCompanion textNoteParamsCompanion = TextNoteParams.Companion;
                        // extraData must be set on the activity; its id becomes linkNoteId, tying
                        // the new note to the item open in the reader.
                        ReaderParams readerParams3 = readerActivity2.extraData;
                        Checks.checkNotNull(readerParams3);
                        String linkNoteId = readerParams3.id;
                        Objects.requireNonNull(textNoteParamsCompanion);
                        Checks.checkNotNullParameter(linkNoteId, "linkNoteId");
                        // The quote and the item id and name go into the note parameters, and the
                        // edit dialog is shown with the simple name "ReaderActivity" as its
                        // fragment tag.
                        new NoteEditFragment(new TextNoteParams(null, null, linkNoteId, quote, null, false, false, true, itemId, itemName)).show(readerActivity2.getSupportFragmentManager(), Reflection.createClassRef(ReaderActivity.class).getSimpleName());
                        return;
                    }
                    return;
                case 4:
                    ReaderActivity readerActivity = (ReaderActivity) this.$this_with;
                    ReaderRepositoryHolder viewModel = readerActivity.getViewModel();
                    ReaderParams readerParams = readerActivity.extraData;
                    // With no params or no id, deleteNote is called with an empty string.
                    String noteId = null;
                    if (readerParams != null) {
                        noteId = readerParams.id;
                    }
                    LiveData isNetWorkSuccess = Checks.asLiveData(((NoteApi) viewModel.repository.api).deleteNote(noteId == null ? "" : noteId));
                    ReaderMenuDialog readerMenuDialog = (ReaderMenuDialog) this.$receiver;
                    ReaderParams undoParams = (ReaderParams) this.$parent;
                    // The observer follows the activity's lifecycle and hands the delete result,
                    // the menu dialog and the params kept for undo to ReaderUndoSnackbar.
                    isNetWorkSuccess.observe(readerActivity, new CallbackWrapper(new ReaderUndoSnackbar(readerActivity, readerMenuDialog, undoParams, 1), 6));
                    return;
                case 5:
                    // NoteApi comes from a lazily created instance held by NoteServices.
                    NoteApi noteApi = (NoteApi) NoteServices.serviceLazy.getValue();
                    String recordNoteId = (String) this.$this_with;
                    DataResult countResult = ResultExtensionsKt.toResult(noteApi.getRecordCount(recordNoteId));
                    Activity activity = (Activity) this.$receiver;
                    Integer recordCount = (Integer) ResultExtensionsKt.unwrapOnActivity(countResult, activity);
                    // A null count ends the branch, so tabs open only when the count request
                    // succeeded.
                    if (recordCount == null) {
                        return;
                    }
                    // The count, note id and FragmentManager go to OpenNoteTabsAction, which
                    // runOnActivity runs against the activity.
                    ResultExtensionsKt.runOnActivity(activity, new OpenNoteTabsAction(activity, recordCount.intValue(), recordNoteId, (FragmentManager) this.$parent));
                    return;
                case 6:
                    // Ids 6, 7 and 11 build the same ACTION_SEND intent (the export format's MIME
                    // type, the file Uri in EXTRA_STREAM) and differ only in the fragment that
                    // launches the chooser.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(((ExportFormat) this.$this_with).mimeType);
                    intent.putExtra("android.intent.extra.STREAM", (Uri) this.$receiver);
                    ((Annotation1stListFragment) this.$parent).startActivity(Intent.createChooser(intent, "分享到..."), null);
                    return;
                case 7:
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType(((ExportFormat) this.$this_with).mimeType);
                    intent2.putExtra("android.intent.extra.STREAM", (Uri) this.$receiver);
                    ((Annotation2ndListFragment) this.$parent).startActivity(Intent.createChooser(intent2, "分享到..."), null);
                    return;
                case 8:
                    DataResult dataResult = (DataResult) this.$this_with;
                    // A failed result gives one error toast; a successful result whose value is
                    // false gives a different error toast.
                    if (dataResult.isFailure()) {
                        ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                        ToastHelper.showError(2131820638);
                        return;
                    }
                    Object deleted = dataResult.data;
                    // A successful result must carry a value; null data throws here instead of
                    // being treated as false.
                    Checks.checkNotNull(deleted);
                    if (!((Boolean) deleted).booleanValue()) {
                        ToastHelper toastHelper4 = ToastHelper.INSTANCE;
                        ToastHelper.showError(2131820639);
                        return;
                    }
                    // The list screen is reached through a static reference; when it is null, only
                    // the toast and finish below happen.
                    CollectionListActivity collectionListActivity = ActivityRefs.collectionActivity;
                    if (collectionListActivity != null) {
                        String id = ((CollectionDetailBean) this.$receiver).getId();
                        Checks.checkNotNullParameter(id, "id");
                        // index of the matching collection row, or -1
                        Iterator it = collectionListActivity.items.iterator();
                        // index counts every row, not only collection rows. For example, with rows
                        // [header, A, B] and B's id, rows that do not match are skipped and the
                        // loop stops at index 2; with no match the loop ends with -1.
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            }
                            ListItem next = (ListItem) it.next();
                            if (next.getDataItemType() == DataItemType.CollectionListItemLite && Checks.areEqual(((CollectionListItemBean) next).getId(), id)) {
                                break;
                            }
                            index++;
                        }
                        // -1 means the list holds no row for this collection, so nothing is
                        // removed.
                        if (index != -1) {
                            collectionListActivity.removeItem(index);
                        }
                    }
                    ToastHelper toastHelper3 = ToastHelper.INSTANCE;
                    ToastHelper.showSuccess(2131820641);
                    // After the success toast the detail screen's activity is finished;
                    // getActivity is null when the fragment is detached, and then nothing is
                    // closed.
                    Activity hostActivity = ((CollectionDetailFragment) this.$parent).getActivity();
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    return;
                case 9:
                    ContentListFragment contentListFragment = (ContentListFragment) this.$this_with;
                    DispatcherHolder dispatcherHolder = contentListFragment.dispatcherHolder;
                    ContentBean contentBean = (ContentBean) this.$receiver;
                    // The tag update targets a one-element list holding this content's id.
                    ArrayList contentIds = CollectionsKt.arrayListOf(new String[]{contentBean.getId()});
                    List tags = (List) this.$parent;
                    // Since tags is a List, the capacity is tags.size(); the ids are copied in the
                    // same order as the tags.
                    ArrayList tagIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
                    Iterator tagIterator = tags.iterator();
                    while (tagIterator.hasNext()) {
                        tagIds.add(((TagItemBean) tagIterator.next()).getId());
                    }
                    Objects.requireNonNull(dispatcherHolder);
                    // updateTag goes through the lazy TagApi held by DispatcherHolder; the
                    // unwrapped flag is null on failure, which skips the continuation.
                    Boolean updated = (Boolean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toResult(((TagApi) DispatcherHolder.tagApiLazy.getValue()).updateTag(new UpdateTagReqBody(contentIds, tagIds))), contentListFragment.getActivity());
                    if (updated != null) {
                        // The continuation gets the flag, the content and the full tag beans, and
                        // runs against the fragment.
                        ResultExtensionsKt.runOnFragment(contentListFragment, new TagUpdateContinuation(updated.booleanValue(), contentBean, tags, contentListFragment));
                    }
                    return;
                case 10:
                    ContentListFragment contentListFragment2 = (ContentListFragment) this.$this_with;
                    // The selected items and ids are read before the API call, so the continuation
                    // works on the same selection that was sent.
                    ArrayList selectedEditableItems = contentListFragment2.getSelectedEditableItems();
                    // The value of normalFilterState is cast to CollectionApi and used for the
                    // move call.
                    CollectionApi collectionApi = (CollectionApi) contentListFragment2.normalFilterState.getValue();
                    ArrayList selectedIds = contentListFragment2.getSelectedIds();
                    String collectionId = ((CollectionListItemBean) this.$receiver).getId();
                    Boolean moved = (Boolean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toResult(collectionApi.moveToCollection(new MoveToCollectionParamBean(selectedIds, collectionId))), contentListFragment2.getActivity());
                    CollectionDialogFragment collectionDialogFragment = (CollectionDialogFragment) this.$parent;
                    // The unwrapped flag, the fragment, the selected items and the dialog all go
                    // to BackgroundTask, which runOnFragment then runs.
                    ResultExtensionsKt.runOnFragment(contentListFragment2, new BackgroundTask(moved, contentListFragment2, selectedEditableItems, collectionDialogFragment, 8));
                    return;
                case 11:
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType(((ExportFormat) this.$this_with).mimeType);
                    intent3.putExtra("android.intent.extra.STREAM", (Uri) this.$receiver);
                    ((ContentListFragment) this.$parent).startActivity(Intent.createChooser(intent3, "分享到..."), null);
                    return;
                case 12:
                    ProfileFragment profileFragment = (ProfileFragment) this.$this_with;
                    // The key is recorded together with the new background, marking which bitmap
                    // is now shown.
                    profileFragment.lastBitmapKey = (String) this.$receiver;
                    ViewBinding viewBinding = profileFragment.binding;
                    // The binding exists only while the fragment's view does; a null binding
                    // throws here.
                    Checks.checkNotNull(viewBinding);
                    ProfileBinding profileBinding = (ProfileBinding) viewBinding;
                    Resources resources = profileFragment.getResources();
                    Bitmap bitmap = (Bitmap) this.$parent;
                    // Wrapping the bitmap with the fragment's Resources lets the drawable use the
                    // display density.
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                    profileBinding.root.setBackground(bitmapDrawable);
                    return;
                case 13:
                    CreateMailBoxFragment createMailBoxFragment = (CreateMailBoxFragment) this.$this_with;
                    SubscribeApi subscribeApi = createMailBoxFragment.api;
                    // The address is read from the ObjectBox when the task runs, so it is the
                    // latest value stored in the box, not the value at construction.
                    String mailAddress = (String) ((ObjectBox) this.$receiver).value;
                    String profileKey = (String) this.$parent;
                    DataResult createResult = ResultExtensionsKt.toResult(subscribeApi.createMailAddress(new MailAddressCreateParamBean(mailAddress, profileKey)));
                    ViewBinding mailBoxBinding = createMailBoxFragment.binding;
                    Checks.checkNotNull(mailBoxBinding);
                    // Failures are unwrapped against the binding's root view; the resulting
                    // mailbox, which may be null, is passed on.
                    MailBoxBean createdMailBox = (MailBoxBean) ResultExtensionsKt.unwrapOnView(createResult, ((CreateMailBoxBinding) mailBoxBinding).root);
                    // The created mailbox and the fragment go to another DispatchTask class (in
                    // app.dispatch), which runOnFragment then runs.
                    ResultExtensionsKt.runOnFragment(createMailBoxFragment, new app.dispatch.DispatchTask(createdMailBox, 25, createMailBoxFragment));
                    return;
                default:
                    // A false flag means the removal failed: an error toast is shown and the list
                    // is left unchanged.
                    if (!((Boolean) this.$this_with).booleanValue()) {
                        ToastHelper toastHelper5 = ToastHelper.INSTANCE;
                        ToastHelper.showError(2131820638);
                        return;
                    }
                    ScreenCallbacks screenCallbacks = (ScreenCallbacks) this.$receiver;
                    MailBoxBean mailBoxBean = (MailBoxBean) this.$parent;
                    ArrayList<ListItem> items = screenCallbacks.items;
                    boolean hasNewButton = false;
                    // hasNewButton becomes true when any row has type MailSubNewButton; an empty
                    // list leaves it false.
                    if (!(items instanceof Collection) || !items.isEmpty()) {
                        Iterator itemIterator = items.iterator();
                        while (itemIterator.hasNext()) {
                            if (((ListItem) itemIterator.next()).getDataItemType() == DataItemType.MailSubNewButton) {
                                hasNewButton = true;
                                break;
                            }
                        }
                    }
                    // With the button row already present, only the mailbox row goes. For example,
                    // in [M1, M2, button], removing M2 gives index 1 and a one-row removal notice
                    // at position 1.
                    if (hasNewButton) {
                        int indexOf = items.indexOf(mailBoxBean);
                        items.remove(mailBoxBean);
                        ViewBinding listBinding = screenCallbacks.binding;
                        Checks.checkNotNull(listBinding);
                        RecyclerView.Adapter viewAdapter = ((MailListBinding) listBinding).recyclerView.getAdapter();
                        if (viewAdapter != null) {
                            viewAdapter.notifyItemRangeRemoved(indexOf, 1);
                        }
                        return;
                    }
                    // the last mailbox is gone: show the "new" button again
                    items.remove(mailBoxBean);
                    // footerItem is appended at the end, and because a row was removed and a row
                    // added in one step, the whole adapter is refreshed.
                    items.add(screenCallbacks.footerItem);
                    ViewBinding listBinding2 = screenCallbacks.binding;
                    Checks.checkNotNull(listBinding2);
                    RecyclerView.Adapter viewAdapter2 = ((MailListBinding) listBinding2).recyclerView.getAdapter();
                    if (viewAdapter2 != null) {
                        viewAdapter2.notifyDataSetChanged();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only satisfies the compiler, and
            // callers receive the original throwable, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is, without a
        // wrapper.
        throw (T) thrown;
    }
}
