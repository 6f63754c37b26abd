/*
 * Runs one deferred step, picked by an int kind, on a target and a payload that were captured when
 * the task was built; invoke() hands every kind to runAction(), which casts both objects to the
 * types that branch expects. Most branches rebuild a screen's RecyclerView item list from loaded
 * data, notify its adapter and, on the first fill, reveal the list with a short scale-and-fade
 * animation. Other branches call API methods and pass the unwrapped result to a continuation run
 * on the owning activity, upload a picked image, save a bundled image into the media store, or
 * copy exported text to the clipboard. Any kind outside 4 to 28 falls to the default branch, which
 * treats the target as a TagListActivity. Exceptions of any type, checked ones included, leave
 * runAction unchanged through rethrow().
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.BatchActionContinuation;
import app.content.ui.HeaderItem;
import app.content.ui.ContentListFragment;

import retrofit2.Response;

import kotlin.Unit;

import support.Checks;
import kotlin.collections.CollectionsKt;

import binding.Annotation2ndListBinding;
import binding.PreviewBinding;
import binding.CreateMailBoxBinding;
import binding.MailListBinding;
import binding.SubSourceDetailBinding;
import binding.ContactBinding;
import binding.IntegrationBinding;
import binding.CoordinatorListBinding;
import binding.CoordinatorListBinding2;
import binding.SwipeListBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Q_2;


import app.home.callback.StorageBoxListLambda;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;


import annotation.first.callbacks.HttpLogLambda;

import okhttp3.ResponseBody;

import app.note.api.NoteApi;
import app.note.api.TagApi;
import app.ui.base.BaseCoverActivity;
import app.ui.base.ImageLoadingFragment;
import androidx.viewbinding.ViewBinding;
import app.ui.callbacks.CollectionUpdateTask;
import app.contact.ui.ContactQrFragment;
import app.annotation.CollectionEditDialog;
import export.ExportFormat;
import android.content.ClipData;
import android.content.ClipboardManager;
import flomo.FlomoBindCallback;
import flomo.FlomoLoginDialog;
import kotlin.jvm.functions.Function0;
import app.util.ActivityRefs;
import app.util.UiUtils;
import androidx.core.graphics.Insets;
import p4.ImageFormat;
import p4.UploadScene;
import p4.UploadTask;
import app.integration.IntegrationFragment;
import I4.DataItemType;
import reflect.internal.LambdaBase;
import app.cynevia.CreateMailBoxFragment;
import app.ui.mail.PageLoadTask;
import app.ui.mail.ScreenCallbacks;
import app.home.MainMenuItemClickListener;
import app.home.ProfileFragment;
import app.note.edit.NoteEditFragment;
import noteedit.NoteImageCallback;
import noteedit.NoteImageErrorCallback;
import n4.NoteTitleItem;
import app.home.notelist.NoteListFragment;
import app.home.notelist.WriteNoteItem;
import app.home.callbacks.CallbackWrapper;
import collection.edit.MailBoxSelection;
import repository.ReaderRepository;
import app.net.api.CollectionNoteApi;
import app.net.api.IntegrationApi;
import app.net.api.SubscribeApi;
import repository.CollectionRepository;
import app.result.DataResult;
import app.result.ResultExtensionsKt;
import coroutine.context.AtomicHelper;
import app.ui.verification.ShowAnimationListener;
import app.ui.verification.VerificationFragment;
import app.subsource.SubSourceDetailFragment;
import app.home.tag.TagPickerFragment;
import app.ui.ToastHelper;
import androidx.transition.TransitionManager;
import app.upload.CosUploader;
import viewmodel.ReaderRepositoryHolder;

import zone.xinzhi.app.HomeActivity;
import zone.xinzhi.app.account.User;
import zone.xinzhi.app.home.data.NoteRecordBean;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.SaveShareReqBody;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.UpdateTagReqBody;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import zone.xinzhi.app.model.annotation.NoteAnnotationPreviewBean;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.NoteExportParamBean;
import zone.xinzhi.app.model.integration.IntegrationBean;
import zone.xinzhi.app.model.integration.IntegrationFlomoParamBean;
import zone.xinzhi.app.model.integration.IntegrationItemBean;
import zone.xinzhi.app.model.integration.IntegrationStatusBean;
import zone.xinzhi.app.model.sub.MailBoxBean;
import zone.xinzhi.app.model.sub.MailBoxInfoBean;
import zone.xinzhi.app.model.sub.SubResultBean;
import zone.xinzhi.app.model.sub.SubSourceBean;
import zone.xinzhi.app.model.tag.TagDataBean;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;
import zone.xinzhi.app.ui.tag.list.TagListActivity;

/**
 * Runs one of many actions, chosen by kind. Every kind runs a side effect through runAction and
 * returns Unit. target and
 * payload are cast differently for each kind, so a wrong pair fails at run time with
 * ClassCastException.
 */
public final class DispatchTask extends LambdaBase implements Function0 {
    /**
     * Selects the branch in runAction: 4 to 28 each have their own case, and every other value,
     * including 0 to 3 and negatives, runs the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its type is fixed per kind. Kind 12 reads it as a name
     * String, and kinds 22 and 24 to 28 read it as a nullable loaded result, checking it for null
     * before they use it.
     */
    public final Object target;
    /**
     * Second argument, cast per kind; for kinds 22 and 24 to 28 it is the screen to update, while
     * the data sits in target.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, kind, payload, which is not the order the fields are
     * declared in, so a caller must not pass the kind first.
     */
    public DispatchTask(final Object target, final int kind, final Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Copies the three fields into locals once, then switches on the kind; the whole body sits
     * inside one try so that any Throwable raised by a branch, including checked IO exceptions,
     * goes through rethrow().
     */
    public final void runAction() {
        try {
            final int kind = this.kind;
            final Object target = this.target;
            final Object payload = this.payload;
            switch (kind) {
                // Reached by every kind without a case of its own: stores the loaded tag data on
                // the activity, shows it, then clears the loading flag and stops the
                // pull-to-refresh spinner.
                default: {
                    final TagListActivity tagListActivity = (TagListActivity) target;
                    // The assignment inside the argument stores the payload in tagData first, so
                    // showTags receives the very object that was just kept on the activity.
                    tagListActivity.showTags(tagListActivity.tagData = (TagDataBean) payload);
                    tagListActivity.loading = false;
                    final ViewBinding binding = tagListActivity.binding;
                    // The binding is dereferenced right after this, so the activity's view must
                    // still exist when this branch runs.
                    Checks.checkNotNull(binding);
                    ((SwipeListBinding) binding).swipeRefresh.setRefreshing(false);
                    break;
                }
                // Opens a tag picker for one document; the picker gets a fresh mutable set so its
                // edits do not touch the document's own tag list.
                case 4: {
                    final HomeActivity homeActivity = (HomeActivity) target;
                    final ReadDocItem readDocItem = (ReadDocItem) payload;
                    final List<TagItemBean> tagList = readDocItem.getTagList();
                    Set set;
                    if (tagList != null) {
                        // toMutableSet builds a new LinkedHashSet copy of the list, keeping its
                        // order and dropping duplicate entries.
                        set = CollectionsKt.toMutableSet(tagList);
                    }
                    else {
                        // A document with no tag list still hands the picker a non-null, empty
                        // set.
                        set = new LinkedHashSet();
                    }
                    final String id = readDocItem.getId();
                    final TagPickerFragment tagPickerFragment = new TagPickerFragment(id, set);
                    // The picker is shown with an empty tag string through the activity's fragment
                    // manager.
                    tagPickerFragment.show(homeActivity.getSupportFragmentManager(), "");
                    break;
                }
                case 5: {
                    ((BaseCoverActivity) target).loadBackground(((Insets) payload).top, 0);
                    break;
                }
                case 6: {
                    // Same step as kind 5, applied to an ImageLoadingFragment instead of an
                    // activity.
                    final ImageLoadingFragment imageLoadingFragment = (ImageLoadingFragment) target;
                    final int top = ((Insets) payload).top;
                    final int none = ImageLoadingFragment.NONE;
                    imageLoadingFragment.loadBackground(top, 0);
                    break;
                }
                // Deletes a document through NoteApi and reacts to the result through LiveData
                // observed with the activity as lifecycle owner, so the observer is only called
                // while the activity is started and is removed when it is destroyed.
                case 7: {
                    final ReadStorageBoxActivity readStorageBoxActivity = (ReadStorageBoxActivity) target;
                    final ReaderRepositoryHolder viewModel = readStorageBoxActivity.getViewModel();
                    final ReadDocItem readDocItem2 = (ReadDocItem) payload;
                    final String id2 = readDocItem2.getId();
                    final ReaderRepository repository = viewModel.repository;
                    // The delete call is turned into LiveData here; nothing is observed until the
                    // observe() call below.
                    final LiveData a = Checks.asLiveData(((NoteApi) repository.api).deleteNote(id2));
                    final StorageBoxListLambda r = new StorageBoxListLambda(readStorageBoxActivity, readDocItem2, 3);
                    a.observe(readStorageBoxActivity, new CallbackWrapper(r, 5));
                    break;
                }
                case 8: {
                    // Releases whatever thread is waiting on the fragment's readyLatch by counting
                    // it down once; a null latch makes this kind do nothing, and the payload is
                    // ignored.
                    final CountDownLatch readyLatch;
                    if ((readyLatch = ((NoteEditFragment) target).readyLatch) != null) {
                        readyLatch.countDown();
                        break;
                    }
                    break;
                }
                // Payload is a content URI string: the image is read through the fragment's
                // ContentResolver, decoded to a Bitmap, and then uploaded as a JPEG note image,
                // with success and error both routed back to the fragment.
                case 9: {
                    final NoteEditFragment noteEditFragment = (NoteEditFragment) target;
                    final String anObject = (String) payload;
                    final Bitmap bitmap;
                    // try-with-resources closes the stream once decoding ends, before the upload
                    // starts; a FileNotFoundException from openInputStream leaves runAction
                    // through rethrow().
                    try (final InputStream imageStream = noteEditFragment.requireContext().getContentResolver().openInputStream(Uri.parse(anObject))) {
                        bitmap = BitmapFactory.decodeStream(imageStream);
                    }
                    final ImageFormat jpeg = ImageFormat.jpeg;
                    final UploadScene noteImage = UploadScene.noteImage;
                    // CosUploader.upload receives one UploadTask holding the bitmap, the upload
                    // scene and the two fragment callbacks.
                    CosUploader.upload(new UploadTask(bitmap, noteImage, new NoteImageCallback(noteEditFragment), new NoteImageErrorCallback(noteEditFragment, 7)));
                    break;
                }
                case 10: {
                    // Exports the annotations whose ids are in the payload list as text and copies
                    // the result to the clipboard; request failures are reported on the activity
                    // instead.
                    final Annotation2ndListFragment annotation2ndListFragment = (Annotation2ndListFragment) target;
                    final CollectionNoteApi noteApi = (CollectionNoteApi) annotation2ndListFragment.expandHelper.getValue();
                    final ExportFormat markdown = ExportFormat.Markdown;
                    final List list3 = (List) payload;
                    // execute() performs the request synchronously on the calling thread, with
                    // format "txt" and type "annotation".
                    final Response execute = noteApi.exportNotes(new NoteExportParamBean("txt", list3, "annotation")).execute();
                    // Only status 200 counts as success; any other code, even another 2xx such as
                    // 204, takes the HttpLogLambda path and nothing is copied.
                    if (execute.code() != 200) {
                        ResultExtensionsKt.runOnFragmentActivity(annotation2ndListFragment, new HttpLogLambda(execute, 1));
                        break;
                    }
                    // The body is read into bytes on this thread, so the activity step that
                    // follows only touches memory and the clipboard.
                    final ResponseBody body = (ResponseBody) execute.body();
                    // bytes is null when the response carries no body, and the copy step must
                    // accept that.
                    final byte[] exported = (body != null) ? body.bytes() : null;
                    // getContext() is called when the lambda runs on the activity, not now; a
                    // fragment that has detached by then yields null, which copyExportedText
                    // handles.
                    ResultExtensionsKt.runOnFragmentActivity(annotation2ndListFragment, () -> copyExportedText(annotation2ndListFragment.getContext(), exported));
                    break;
                }
                case 11: {
                    // Applies a loaded annotation preview: a null preview just ends the refresh,
                    // an empty one closes the activity, and otherwise the list is rebuilt as a
                    // title row followed by every entry.
                    final Annotation2ndListFragment annotation2ndListFragment2 = (Annotation2ndListFragment) target;
                    final NoteAnnotationPreviewBean preview = (NoteAnnotationPreviewBean) payload;
                    if (preview == null) {
                        final Annotation2ndListBinding binding = annotation2ndListFragment2.binding;
                        Checks.checkNotNull(binding);
                        binding.swipeRefresh.setRefreshing(false);
                        annotation2ndListFragment2.loading = false;
                    }
                    else {
                        final ArrayList items = annotation2ndListFragment2.items;
                        // True when rows were already shown, in which case the reveal animation
                        // further down is skipped.
                        final boolean b = !items.isEmpty();
                        items.clear();
                        // With nothing left to show, the hosting activity is finished;
                        // getActivity() may be null when the fragment is detached, so finish() is
                        // skipped then.
                        if (preview.getAllList().isEmpty()) {
                            final Activity activity = annotation2ndListFragment2.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                            annotation2ndListFragment2.loading = false;
                            final Annotation2ndListBinding binding2 = annotation2ndListFragment2.binding;
                            Checks.checkNotNull(binding2);
                            binding2.swipeRefresh.setRefreshing(false);
                        }
                        else {
                            // The title row sits at position 0 and the entries follow from
                            // position 1 on, which is the layout the adapter is notified about.
                            items.add(annotation2ndListFragment2.titleHolder);
                            items.addAll(preview.getAllList());
                            final RecyclerView.Adapter adapter = annotation2ndListFragment2.adapter;
                            if (adapter == null) {
                                // adapter is set up before data is expected; if it is still
                                // missing, throwUninitializedPropertyAccessException reports the
                                // property name "adapter".
                                Checks.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                            if (!b) {
                                final Annotation2ndListBinding binding3 = annotation2ndListFragment2.binding;
                                Checks.checkNotNull(binding3);
                                // 0 is View.VISIBLE, so the reveal only runs on a first fill while
                                // the list is still hidden or gone.
                                if (binding3.recyclerView.getVisibility() != 0) {
                                    final Annotation2ndListBinding binding4 = annotation2ndListFragment2.binding;
                                    Checks.checkNotNull(binding4);
                                    binding4.recyclerView.setVisibility(0);
                                    // The three animators run together for 300 ms: the list scales
                                    // from pressedScale up to 1 on both axes while fading from
                                    // alpha 0 to 1.
                                    final AnimatorSet set2 = new AnimatorSet();
                                    final Annotation2ndListBinding binding5 = annotation2ndListFragment2.binding;
                                    Checks.checkNotNull(binding5);
                                    final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding5.recyclerView, "scaleX", new float[] { annotation2ndListFragment2.pressedScale, 1.0f });
                                    final Annotation2ndListBinding binding6 = annotation2ndListFragment2.binding;
                                    Checks.checkNotNull(binding6);
                                    final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(binding6.recyclerView, "scaleY", new float[] { annotation2ndListFragment2.pressedScale, 1.0f });
                                    final Annotation2ndListBinding binding7 = annotation2ndListFragment2.binding;
                                    Checks.checkNotNull(binding7);
                                    set2.playTogether(ofFloat, ofFloat2, ObjectAnimator.ofFloat(binding7.recyclerView, "alpha", new float[] { 0.0f, 1.0f }));
                                    set2.setDuration(300L);
                                    set2.start();
                                }
                            }
                            // The preview is stored only after the list has been rebuilt, and only
                            // on the non-empty path.
                            annotation2ndListFragment2.preview = preview;
                            annotation2ndListFragment2.loading = false;
                            final Annotation2ndListBinding binding8 = annotation2ndListFragment2.binding;
                            Checks.checkNotNull(binding8);
                            binding8.swipeRefresh.setRefreshing(false);
                        }
                    }
                    break;
                }
                case 12: {
                    // Target is the new collection's name; the toast joins it with a fixed suffix.
                    final ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showText((String) target + " 创建成功！");
                    // The open collection list, if ActivityRefs holds one, reloads its first page
                    // so the new collection appears there.
                    final CollectionListActivity collectionActivity = ActivityRefs.collectionActivity;
                    if (collectionActivity != null) {
                        CollectionListActivity.requestFirstPage(collectionActivity);
                    }
                    final collection.edit.CollectionEditDialog collectionPicker = ActivityRefs.collectionDialog;
                    if (collectionPicker != null) {
                        // The collection picker dialog, if ActivityRefs holds one, gets a refresh
                        // task run through runOnIo.
                        ResultExtensionsKt.runOnIo(new Q_2(collectionPicker, 22));
                    }
                    final CollectionEditDialog collectionEditDialog = (CollectionEditDialog) payload;
                    // saving is cleared before dismiss(), so the dialog no longer counts as busy
                    // once it closes.
                    collectionEditDialog.saving = false;
                    collectionEditDialog.dismiss();
                    break;
                }
                case 13: {
                    // Loads the page after the one described by the payload, with the same page
                    // size: pageIndex 2 and pageSize 20 request page 3 of 20 items.
                    final CollectionListActivity collectionListActivity = (CollectionListActivity) target;
                    final CollectionRepository repository = collectionListActivity.repository;
                    final PageData pageData = (PageData) payload;
                    final int n2 = pageData.getPageIndex() + 1;
                    final int pageSize = pageData.getPageSize();
                    // getClass() throws NullPointerException when repository is null, so this acts
                    // as a null check before the static CollectionRepository.api() call, which
                    // does not use the instance.
                    repository.getClass();
                    final DataResult pageResult = ResultExtensionsKt.toDataResult(AtomicHelper.fetchPage(CollectionRepository.api(), n2, pageSize));
                    // The page result, success or failure alike, is handed to CollectionUpdateTask
                    // on the activity, which applies it.
                    ResultExtensionsKt.runOnActivity(collectionListActivity, new CollectionUpdateTask(collectionListActivity, pageResult, 1));
                    break;
                }
                case 14: {
                    // Sets the tags in the payload on every selected item of the list in one
                    // request, then runs a continuation on the activity with the outcome.
                    final ContentListFragment contentListFragment = (ContentListFragment) target;
                    final ArrayList list4 = contentListFragment.getSelectedIds();
                    final TagApi tagApi = (TagApi) contentListFragment.folderFilterState.getValue();
                    final List list5 = (List) payload;
                    // collectionSizeOrDefault returns the list's size here, since the payload is a
                    // List, so the id list is sized for one id per tag; 10 would only be used for
                    // a non-collection iterable.
                    final ArrayList<String> list6 = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(list5, 10));
                    final Iterator iterator = list5.iterator();
                    while (iterator.hasNext()) {
                        list6.add(((TagItemBean) iterator.next()).getId());
                    }
                    // The request body pairs the selected item ids with the tag ids; a null from
                    // unwrapOnActivity stops the branch with no continuation.
                    final Boolean updated = (Boolean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(tagApi.updateTag(new UpdateTagReqBody(list4, list6))), contentListFragment.getActivity());
                    if (updated != null) {
                        final boolean booleanValue = updated;
                        // The continuation gets the boolean outcome, the fragment and the original
                        // tag beans, not just their ids.
                        ResultExtensionsKt.runOnFragmentActivity(contentListFragment, new BatchActionContinuation(booleanValue, contentListFragment, list5, 3));
                        break;
                    }
                    break;
                }
                case 15: {
                    final User user = (User) target;
                    // Only a user who is already a contact changes the screen: the QR fragment
                    // animates into its added state; for anyone else this kind does nothing.
                    if (user.isContact()) {
                        final ContactQrFragment contactQrFragment = (ContactQrFragment) payload;
                        final ViewBinding binding9 = contactQrFragment.binding;
                        Checks.checkNotNull(binding9);
                        TransitionManager.beginDelayedTransition(((ContactBinding) binding9).container, null);
                        contactQrFragment.showAddedState();
                        // Nothing follows the switch, so return has the same effect as break here.
                        return;
                    }
                    break;
                }
                case 16: {
                    // Saves a bundled image into the shared media store as a PNG, then posts a
                    // follow-up to the QR fragment's root view.
                    final Context context = (Context) target;
                    // Checked non-null because decodeResource returns null when the resource
                    // cannot be decoded, and compress below needs a bitmap.
                    final Bitmap qrBitmap = BitmapFactory.decodeResource(context.getResources(), 2131165682);
                    Checks.checkNotNull(qrBitmap);
                    // The new media row gets a display name, the image/png MIME type and the
                    // DCIM/Camera relative path.
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", "xz_wechat_qr_code");
                    contentValues.put("mime_type", "image/png");
                    contentValues.put("relative_path", "DCIM/Camera");
                    final ContentResolver contentResolver = context.getContentResolver();
                    // insert() returns null when no row could be created; the image is then not
                    // written, but the follow-up below is still posted.
                    final Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (insert != null) {
                        final OutputStream outputStream = contentResolver.openOutputStream(insert);
                        if (outputStream != null) {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            // The values are cleared first so that the update only sets is_pending
                            // to 0, which publishes the finished file to other apps.
                            contentValues.clear();
                            contentValues.put("is_pending", 0);
                            contentResolver.update(insert, contentValues, null, null);
                        }
                    }
                    final ContactQrFragment contactQrFragment2 = (ContactQrFragment) payload;
                    final ViewBinding binding10 = contactQrFragment2.binding;
                    Checks.checkNotNull(binding10);
                    ((ContactBinding) binding10).root.post(() -> afterQrSaved(context));
                    return;
                }
                case 17: {
                    // Binds an external integration with the payload string, and after a
                    // successful bind initializes it; each step's result is unwrapped against the
                    // dialog's root view.
                    final FlomoLoginDialog flomoFragment = (FlomoLoginDialog) target;
                    final IntegrationApi api = flomoFragment.api;
                    final DataResult bindResult = ResultExtensionsKt.toDataResult(api.bindFlomoIntegration(new IntegrationFlomoParamBean((String) payload)));
                    final ViewBinding binding11 = flomoFragment.binding;
                    Checks.checkNotNull(binding11);
                    final Boolean bound = (Boolean) ResultExtensionsKt.unwrapOnView(bindResult, ((IntegrationBinding) binding11).root);
                    // A null result ends the branch with no callback; a false result goes to the
                    // Q_2 task on the activity.
                    if (bound == null) {
                        return;
                    }
                    if (bound) {
                        // Initialization is only requested after the bind call returned true.
                        final DataResult initResult = ResultExtensionsKt.toDataResult(flomoFragment.api.initFlomoIntegration());
                        final ViewBinding binding12 = flomoFragment.binding;
                        Checks.checkNotNull(binding12);
                        final Boolean initialized = (Boolean) ResultExtensionsKt.unwrapOnView(initResult, ((IntegrationBinding) binding12).root);
                        if (initialized != null) {
                            final boolean booleanValue2 = initialized;
                            // The bind callback receives the boolean result of initialization, not
                            // of binding.
                            ResultExtensionsKt.runOnFragmentActivity(flomoFragment, new FlomoBindCallback(booleanValue2, flomoFragment, 0));
                        }
                    }
                    else {
                        ResultExtensionsKt.runOnFragmentActivity(flomoFragment, new Q_2(flomoFragment, 18));
                    }
                    break;
                }
                case 18: {
                    // Rebuilds the integration screen from a new IntegrationBean: status row, the
                    // integration itself, the bound items, then, only when some exist, a title row
                    // and the unbound items.
                    final IntegrationFragment integrationFragment = (IntegrationFragment) target;
                    final IntegrationBean integrationBean = (IntegrationBean) payload;
                    final ArrayList list7 = integrationFragment.adapterItems;
                    final boolean empty = list7.isEmpty();
                    // A bean equal to the current one, as judged by isSameWith, changes nothing,
                    // so the list is left as it is.
                    if (integrationFragment.integrationBean != null && integrationBean.isSameWith(integrationFragment.integrationBean)) {
                        return;
                    }
                    final IntegrationBean integrationBean2 = integrationFragment.integrationBean;
                    // Same status as before: only the items after the status row are refreshed
                    final int n4 = (integrationBean2 != null && integrationBean2.getStatus() == integrationBean.getStatus()) ? 1 : 0;
                    list7.clear();
                    integrationFragment.integrationBean = integrationBean;
                    final IntegrationStatusBean statusBean = integrationFragment.statusBean;
                    statusBean.setStatus(integrationBean.getStatus());
                    list7.add(statusBean);
                    list7.add(integrationFragment.integrationBean);
                    // Bound items are added before their type is set; they are the same objects,
                    // so the type is in place by the time the adapter is notified.
                    list7.addAll(integrationBean.getBind());
                    if (!integrationBean.getBind().isEmpty()) {
                        final Iterator<IntegrationItemBean> iterator3 = integrationBean.getBind().iterator();
                        while (iterator3.hasNext()) {
                            iterator3.next().setDataItemType(DataItemType.IntegrationItem);
                        }
                    }
                    if (!integrationBean.getUnbound().isEmpty()) {
                        list7.add(integrationFragment.titleState);
                        final Iterator<IntegrationItemBean> iterator4 = integrationBean.getUnbound().iterator();
                        int position = 0;
                        while (iterator4.hasNext()) {
                            final int n5 = position + 1;
                            final IntegrationItemBean integrationItemBean2 = iterator4.next();
                            // First and last are flagged by position: with three unbound items
                            // position 0 is first and position 2 is last, and with a single item
                            // both flags land on that one item.
                            if (position == 0) {
                                integrationItemBean2.setFirst(true);
                            }
                            if (position == integrationBean.getUnbound().size() - 1) {
                                integrationItemBean2.setLast(true);
                            }
                            integrationItemBean2.setDataItemType(DataItemType.IntegrationItemUnbind);
                            position = n5;
                        }
                        list7.addAll(integrationBean.getUnbound());
                    }
                    if (n4 != 0) {
                        final ViewBinding binding13 = integrationFragment.binding;
                        Checks.checkNotNull(binding13);
                        final RecyclerView.Adapter adapter2 = ((CoordinatorListBinding2) binding13).recyclerView.getAdapter();
                        if (adapter2 != null) {
                            // The range starts after the status row: status, integration, two
                            // bound items, title and three unbound items give size 8, so rows 1 to
                            // 7 are marked changed.
                            final int count = list7.size() - 1;
                            adapter2.notifyItemRangeChanged(1, count);
                        }
                    }
                    else {
                        final ViewBinding binding14 = integrationFragment.binding;
                        Checks.checkNotNull(binding14);
                        final RecyclerView.Adapter adapter3 = ((CoordinatorListBinding2) binding14).recyclerView.getAdapter();
                        if (adapter3 != null) {
                            adapter3.notifyDataSetChanged();
                        }
                    }
                    // empty was taken before the list was cleared, so the reveal animation only
                    // plays on the first fill.
                    if (empty) {
                        final ViewBinding binding15 = integrationFragment.binding;
                        Checks.checkNotNull(binding15);
                        if (((CoordinatorListBinding2) binding15).recyclerView.getVisibility() != 0) {
                            final ViewBinding binding16 = integrationFragment.binding;
                            Checks.checkNotNull(binding16);
                            ((CoordinatorListBinding2) binding16).recyclerView.setVisibility(0);
                            final AnimatorSet set3 = new AnimatorSet();
                            final ViewBinding binding17 = integrationFragment.binding;
                            Checks.checkNotNull(binding17);
                            // Same 300 ms reveal as the other lists, scaling from ratio to 1 while
                            // fading in.
                            final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(((CoordinatorListBinding2) binding17).recyclerView, "scaleX", new float[] { integrationFragment.ratio, 1.0f });
                            final ViewBinding binding18 = integrationFragment.binding;
                            Checks.checkNotNull(binding18);
                            final ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(((CoordinatorListBinding2) binding18).recyclerView, "scaleY", new float[] { integrationFragment.ratio, 1.0f });
                            final ViewBinding binding19 = integrationFragment.binding;
                            Checks.checkNotNull(binding19);
                            set3.playTogether(ofFloat3, ofFloat4, ObjectAnimator.ofFloat(((CoordinatorListBinding2) binding19).recyclerView, "alpha", new float[] { 0.0f, 1.0f }));
                            set3.setDuration(300L);
                            set3.start();
                        }
                    }
                    break;
                }
                case 19: {
                    // Builds the note list in a fixed order: header, write-note entry, notes,
                    // footer, highlights; adapter positions depend on that order.
                    final NoteListFragment noteListFragment = (NoteListFragment) target;
                    final NoteRecordBean savedNote = (NoteRecordBean) payload;
                    // The record's id is overwritten with the loader's current value before the
                    // write-note entry wraps it.
                    savedNote.setId((String) noteListFragment.noteLoader.getValue());
                    final ArrayList noteList = noteListFragment.noteList;
                    noteList.clear();
                    noteList.add(noteListFragment.headerText);
                    noteList.add(new WriteNoteItem(savedNote));
                    noteList.addAll(savedNote.getNote());
                    noteList.add(noteListFragment.footerText);
                    noteList.addAll(savedNote.getHighlight());
                    final RecyclerView.Adapter adapter4 = noteListFragment.getBinding().secondaryList.getAdapter();
                    if (adapter4 != null) {
                        adapter4.notifyDataSetChanged();
                    }
                    // This list fades in from alpha 0 to 1 over 350 ms with no scaling; it runs
                    // whenever the list is not visible, not only on the first fill.
                    if (noteListFragment.getBinding().secondaryList.getVisibility() != 0) {
                        noteListFragment.getBinding().secondaryList.setVisibility(0);
                        final AnimatorSet set4 = new AnimatorSet();
                        set4.playTogether(ObjectAnimator.ofFloat(noteListFragment.getBinding().secondaryList, "alpha", new float[] { 0.0f, 1.0f }));
                        set4.setDuration(350L);
                        set4.start();
                    }
                    break;
                }
                // Saves the payload string as a share of type "LINK". The request blocks the
                // calling thread. The "saved" toast runs on the activity only when a document comes
                // back.
                case 20: {
                    final MainMenuItemClickListener mainMenuItemClickListener = (MainMenuItemClickListener) target;
                    final NoteApi docApi = mainMenuItemClickListener.accountManager;
                    final DataResult saveShare = ResultExtensionsKt.toDataResult(docApi.saveShare(new SaveShareReqBody((String) payload, "LINK")));
                    final Activity activity2 = mainMenuItemClickListener.activity;
                    // The saved document is unwrapped on the activity only to test for null; its
                    // content is not used.
                    if ((ReadDocItem) ResultExtensionsKt.unwrapOnActivity(saveShare, activity2) == null) {
                        break;
                    }
                    ResultExtensionsKt.runOnActivity(activity2, () -> {
                        ToastHelper.showMessage(2131820941);
                        return Unit.INSTANCE;
                    });
                    break;
                }
                case 21: {
                    // Passes only the top inset to loadAvatar, with 0 as the second argument.
                    final ProfileFragment profileFragment = (ProfileFragment) target;
                    final int top = ((Insets) payload).top;
                    profileFragment.loadAvatar(top, 0);
                    break;
                }
                case 22: {
                    // Target is the subscribe result: null restores the form so the user can try
                    // again, while a non-null result shows the success state.
                    final SubResultBean subResultBean = (SubResultBean) target;
                    if (subResultBean == null) {
                        final VerificationFragment verificationFragment = (VerificationFragment) payload;
                        final int none = VerificationFragment.NONE;
                        verificationFragment.setButtonsEnabled(true);
                        final ViewBinding binding20 = verificationFragment.binding;
                        Checks.checkNotNull(binding20);
                        TransitionManager.beginDelayedTransition(((PreviewBinding) binding20).container, null);
                        final ViewBinding binding21 = verificationFragment.binding;
                        Checks.checkNotNull(binding21);
                        ((PreviewBinding) binding21).loadingView.setVisibility(8);
                    }
                    else {
                        final VerificationFragment verificationFragment2 = (VerificationFragment) payload;
                        // isSubscribed is set before any view update, so it holds even if the
                        // animation below is interrupted.
                        verificationFragment2.isSubscribed = true;
                        final ViewBinding binding22 = verificationFragment2.binding;
                        Checks.checkNotNull(binding22);
                        final PreviewBinding previewBinding = (PreviewBinding) binding22;
                        // The result title is wrapped in curly quotes and followed by a line break
                        // and a fixed suffix.
                        previewBinding.resultText.setText((CharSequence)("\u201c" + subResultBean.getTitle() + "\u201d\n" + "订阅成功"));
                        final ViewBinding binding23 = verificationFragment2.binding;
                        Checks.checkNotNull(binding23);
                        final PreviewBinding previewBinding2 = (PreviewBinding) binding23;
                        final ImageView h = previewBinding2.ivCove;
                        Checks.checkNotNullExpressionValue(h, "ivCove");
                        UiUtils.loadImage(h, subResultBean.getCoverImg(), true);
                        // The main color string from the result goes through parseColorSafe before
                        // it is used as the card's shadow color and handed to the listener.
                        final int safeColor = UiUtils.parseColorSafe(subResultBean.getMainColor());
                        final ViewBinding binding24 = verificationFragment2.binding;
                        Checks.checkNotNull(binding24);
                        ((PreviewBinding) binding24).coverCard.setOutlineSpotShadowColor(safeColor);
                        // The preview card shrinks from 1 to scaleStart while card, title and
                        // footer fade out together over 200 ms; ShowAnimationListener receives the
                        // fragment and the parsed color.
                        final AnimatorSet set5 = new AnimatorSet();
                        final ViewBinding binding25 = verificationFragment2.binding;
                        Checks.checkNotNull(binding25);
                        final ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(((PreviewBinding) binding25).previewCard, "scaleX", new float[] { 1.0f, verificationFragment2.scaleStart });
                        final ViewBinding binding26 = verificationFragment2.binding;
                        Checks.checkNotNull(binding26);
                        final ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(((PreviewBinding) binding26).previewCard, "scaleY", new float[] { 1.0f, verificationFragment2.scaleStart });
                        final ViewBinding binding27 = verificationFragment2.binding;
                        Checks.checkNotNull(binding27);
                        final ObjectAnimator ofFloat7 = ObjectAnimator.ofFloat(((PreviewBinding) binding27).previewCard, "alpha", new float[] { 1.0f, 0.0f });
                        final ViewBinding binding28 = verificationFragment2.binding;
                        Checks.checkNotNull(binding28);
                        final ObjectAnimator ofFloat8 = ObjectAnimator.ofFloat(((PreviewBinding) binding28).previewTitle, "alpha", new float[] { 1.0f, 0.0f });
                        final ViewBinding binding29 = verificationFragment2.binding;
                        Checks.checkNotNull(binding29);
                        set5.playTogether(ofFloat5, ofFloat6, ofFloat7, ofFloat8, ObjectAnimator.ofFloat(((PreviewBinding) binding29).previewFooter, "alpha", new float[] { 1.0f, 0.0f }));
                        set5.setDuration(200L);
                        set5.addListener(new ShowAnimationListener(verificationFragment2, safeColor));
                        set5.start();
                    }
                    break;
                }
                case 23: {
                    // Refills the collection picker from a loaded page, clearing its items before
                    // anything is added.
                    final collection.edit.CollectionEditDialog collectionPickerDialog = (collection.edit.CollectionEditDialog) target;
                    collectionPickerDialog.items.clear();
                    final MailBoxSelection args = collectionPickerDialog.args;
                    final boolean editable = args.editable;
                    final ArrayList pickerItems = collectionPickerDialog.items;
                    // A create entry is put in front only when the picker is editable and the mail
                    // box has no container id yet.
                    if (editable && args.mailBox.getMailBoxContainerId() == null) {
                        pickerItems.add(new CollectionListItemBean("create_mail_box", 0, 0.0, "订阅邮筒", "", app.network.Hosts.resolve("https://static.example/default-resource/container/mail-box.png"), "#FFFFFF", false, 0L, 0L));
                    }
                    // The page's entries follow the optional create entry, so with it present they
                    // start at position 1.
                    pickerItems.addAll(((PageData) payload).getList());
                    final CoordinatorListBinding binding30 = collectionPickerDialog.binding;
                    Checks.checkNotNull(binding30);
                    final RecyclerView.Adapter adapter5 = binding30.list.getAdapter();
                    if (adapter5 != null) {
                        adapter5.notifyDataSetChanged();
                        return;
                    }
                    break;
                }
                case 24: {
                    // A null mail box info leaves the fragment untouched; otherwise it is stored
                    // and the location text is chosen by getShowMailBox().
                    final MailBoxInfoBean mailBoxInfoBean = (MailBoxInfoBean) target;
                    if (mailBoxInfoBean != null) {
                        final CreateMailBoxFragment createMailBoxFragment = (CreateMailBoxFragment) payload;
                        // The info is stored on the fragment before the text changes, whichever
                        // text is picked.
                        createMailBoxFragment.mailBoxInfo = mailBoxInfoBean;
                        if (mailBoxInfoBean.getShowMailBox()) {
                            final ViewBinding binding31 = createMailBoxFragment.binding;
                            Checks.checkNotNull(binding31);
                            ((CreateMailBoxBinding) binding31).locationText.setText((CharSequence)"订阅邮筒");
                        }
                        else {
                            final ViewBinding binding32 = createMailBoxFragment.binding;
                            Checks.checkNotNull(binding32);
                            ((CreateMailBoxBinding) binding32).locationText.setText((CharSequence)"请选择位置");
                        }
                    }
                    break;
                }
                case 25: {
                    // A null result leaves the create fragment open; otherwise the registered mail
                    // box list, if any, reloads through runOnIo and the create fragment is
                    // dismissed.
                    final MailBoxBean mailBoxBean = (MailBoxBean) target;
                    if (mailBoxBean != null) {
                        final ScreenCallbacks mailBoxList = ActivityRefs.noteSource;
                        if (mailBoxList != null) {
                            // ActivityRefs.noteSource may be null when no list screen is
                            // registered; the dismiss below still runs then.
                            ResultExtensionsKt.runOnIo(new PageLoadTask(mailBoxList, 0));
                        }
                        ((CreateMailBoxFragment) payload).dismiss();
                    }
                    break;
                }
                case 26: {
                    // Deletes the payload's mail box by its address id, unwrapping the result
                    // against the list's root view.
                    final ScreenCallbacks mailBoxListFragment = (ScreenCallbacks) target;
                    final SubscribeApi subscribeApi = mailBoxListFragment.subscribeApi;
                    final MailBoxBean mailBoxBean2 = (MailBoxBean) payload;
                    final DataResult deleteMailBox = ResultExtensionsKt.toDataResult(subscribeApi.deleteMailBox(mailBoxBean2.getAddressId()));
                    final ViewBinding binding33 = mailBoxListFragment.binding;
                    Checks.checkNotNull(binding33);
                    final Boolean deleted = (Boolean) ResultExtensionsKt.unwrapOnView(deleteMailBox, ((MailListBinding) binding33).root);
                    if (deleted != null) {
                        // This is app.task.DispatchTask, another class, whose call here passes the
                        // result first and kind 14 last; it runs on the activity only when the
                        // delete returned a value.
                        ResultExtensionsKt.runOnFragmentActivity(mailBoxListFragment, new app.task.DispatchTask(deleted, mailBoxListFragment, mailBoxBean2, 14));
                    }
                    break;
                }
                case 27: {
                    // Rebuilds the mail box list from a loaded page: a header row always, a second
                    // header only when showHeader is set, then the entries.
                    final PageData pageData2 = (PageData) target;
                    if (pageData2 != null) {
                        final ScreenCallbacks mailBoxListFragment2 = (ScreenCallbacks) payload;
                        final List list8 = pageData2.getList();
                        final boolean empty2 = mailBoxListFragment2.items.isEmpty();
                        mailBoxListFragment2.items.clear();
                        mailBoxListFragment2.items.add(mailBoxListFragment2.header);
                        if (mailBoxListFragment2.showHeader) {
                            mailBoxListFragment2.items.add(mailBoxListFragment2.headerItem);
                        }
                        mailBoxListFragment2.items.addAll(list8);
                        // A footer row is added only for short lists: 2 mail boxes get one, 3 or
                        // more do not.
                        if (list8.size() < 3) {
                            mailBoxListFragment2.items.add(mailBoxListFragment2.footerItem);
                        }
                        final ViewBinding binding34 = mailBoxListFragment2.binding;
                        Checks.checkNotNull(binding34);
                        final RecyclerView.Adapter adapter6 = ((MailListBinding) binding34).list.getAdapter();
                        if (adapter6 != null) {
                            adapter6.notifyDataSetChanged();
                        }
                        // empty2 was taken before clearing, so the scale-and-fade reveal only
                        // plays when the list is shown for the first time.
                        if (empty2) {
                            final ViewBinding binding35 = mailBoxListFragment2.binding;
                            Checks.checkNotNull(binding35);
                            if (((MailListBinding) binding35).list.getVisibility() != 0) {
                                final ViewBinding binding36 = mailBoxListFragment2.binding;
                                Checks.checkNotNull(binding36);
                                ((MailListBinding) binding36).list.setVisibility(0);
                                final AnimatorSet set6 = new AnimatorSet();
                                final ViewBinding binding37 = mailBoxListFragment2.binding;
                                Checks.checkNotNull(binding37);
                                final ObjectAnimator ofFloat9 = ObjectAnimator.ofFloat(((MailListBinding) binding37).list, "scaleX", new float[] { mailBoxListFragment2.ratio, 1.0f });
                                final ViewBinding binding38 = mailBoxListFragment2.binding;
                                Checks.checkNotNull(binding38);
                                final ObjectAnimator ofFloat10 = ObjectAnimator.ofFloat(((MailListBinding) binding38).list, "scaleY", new float[] { mailBoxListFragment2.ratio, 1.0f });
                                final ViewBinding binding39 = mailBoxListFragment2.binding;
                                Checks.checkNotNull(binding39);
                                set6.playTogether(ofFloat9, ofFloat10, ObjectAnimator.ofFloat(((MailListBinding) binding39).list, "alpha", new float[] { 0.0f, 1.0f }));
                                set6.setDuration(300L);
                                set6.start();
                            }
                        }
                        break;
                    }
                    break;
                }
                case 28: {
                    // Rebuilds the source detail list from a loaded SubSourceBean; a null bean
                    // leaves the screen as it is.
                    final SubSourceBean subSourceBean = (SubSourceBean) target;
                    if (subSourceBean != null) {
                        final SubSourceDetailFragment subSourceDetailFragment = (SubSourceDetailFragment) payload;
                        final int refuseCount = subSourceBean.getRefuseList().size();
                        final int total = subSourceBean.getActiveList().size() + refuseCount;
                        // The title joins a string resource with the total count in full-width
                        // parentheses: 4 active and 2 refused entries give a count of 6.
                        final String s3 = subSourceDetailFragment.getString(2131820950) + "（" + total + "）";
                        final HeaderItem titleHolder = subSourceDetailFragment.titleHolder;
                        // The header row object keeps the same title that is also set on the title
                        // view.
                        titleHolder.title = s3;
                        final ViewBinding binding40 = subSourceDetailFragment.binding;
                        Checks.checkNotNull(binding40);
                        ((SubSourceDetailBinding) binding40).titleText.setText((CharSequence)titleHolder.title);
                        final ArrayList items2 = subSourceDetailFragment.items;
                        final boolean empty3 = items2.isEmpty();
                        items2.clear();
                        items2.add(titleHolder);
                        // Edge flags are set on the active entries before they are added; the
                        // refused entries get the same treatment with false further down.
                        SubSourceDetailFragment.markItemEdges(subSourceBean.getActiveList(), true);
                        items2.addAll(subSourceBean.getActiveList());
                        // The section title row and the refused entries are only added when at
                        // least one entry was refused.
                        if (!subSourceBean.getRefuseList().isEmpty()) {
                            items2.add(new NoteTitleItem("不再接收"));
                            SubSourceDetailFragment.markItemEdges(subSourceBean.getRefuseList(), false);
                            items2.addAll(subSourceBean.getRefuseList());
                        }
                        final ViewBinding binding41 = subSourceDetailFragment.binding;
                        Checks.checkNotNull(binding41);
                        final RecyclerView.Adapter adapter7 = ((SubSourceDetailBinding) binding41).list.getAdapter();
                        if (adapter7 != null) {
                            adapter7.notifyDataSetChanged();
                        }
                        // empty3 was taken before clearing, so the reveal animation runs only on
                        // the first fill and only while the list is not visible.
                        if (empty3) {
                            final ViewBinding binding42 = subSourceDetailFragment.binding;
                            Checks.checkNotNull(binding42);
                            if (((SubSourceDetailBinding) binding42).list.getVisibility() != 0) {
                                final ViewBinding binding43 = subSourceDetailFragment.binding;
                                Checks.checkNotNull(binding43);
                                ((SubSourceDetailBinding) binding43).list.setVisibility(0);
                                final AnimatorSet set7 = new AnimatorSet();
                                final ViewBinding binding44 = subSourceDetailFragment.binding;
                                Checks.checkNotNull(binding44);
                                final ObjectAnimator ofFloat11 = ObjectAnimator.ofFloat(((SubSourceDetailBinding) binding44).list, "scaleX", new float[] { subSourceDetailFragment.pressedScale, 1.0f });
                                final ViewBinding binding45 = subSourceDetailFragment.binding;
                                Checks.checkNotNull(binding45);
                                final ObjectAnimator ofFloat12 = ObjectAnimator.ofFloat(((SubSourceDetailBinding) binding45).list, "scaleY", new float[] { subSourceDetailFragment.pressedScale, 1.0f });
                                final ViewBinding binding46 = subSourceDetailFragment.binding;
                                Checks.checkNotNull(binding46);
                                set7.playTogether(ofFloat11, ofFloat12, ObjectAnimator.ofFloat(((SubSourceDetailBinding) binding46).list, "alpha", new float[] { 0.0f, 1.0f }));
                                set7.setDuration(300L);
                                set7.start();
                            }
                        }
                        break;
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // rethrow() throws the original Throwable itself and never returns; the throw keyword
            // here only makes the catch block end in a throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Unit is returned for every kind, each of which runs through runAction.
     */
    @Override
    public final Object invoke() {
        // Unit.INSTANCE is what every call returns, since nothing in runAction produces a value.
        final Unit unit = Unit.INSTANCE;
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object target = this.target;
        // All listed cases share the default body, so each kind reaches runAction the same way; a
        // new kind only needs a case inside runAction.
        switch (kind) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default: {
                runAction();
                return unit;
            }
        }
    }

    /**
     * Copies exported text to the clipboard (kind 10's last step, on the activity). No text shows
     * the same notice as having no notes to copy.
     */
    private static Unit copyExportedText(final Context context, final byte[] bytes) {
        // context is null when the fragment was detached before this ran, and bytes is null when
        // the response had no body; both show the same toast and leave the clipboard alone.
        if (bytes == null || context == null) {
            ToastHelper.showPlainText("\u6ca1\u6709\u53ef\u4ee5\u590d\u5236\u7684\u5185\u5bb9");
            return Unit.INSTANCE;
        }
        final ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        // The bytes are decoded as UTF-8 and placed on the clipboard as plain text with the label
        // "nl".
        clipboard.setPrimaryClip(ClipData.newPlainText("nl", new String(bytes, java.nio.charset.StandardCharsets.UTF_8)));
        ToastHelper.showToastDefaults(2131820704);
        return Unit.INSTANCE;
    }

    /**
     * Kind 16's follow-up on the main thread: tells the user the code is in the gallery, then opens
     * WeChat (when installed) so it can be scanned there.
     */
    private static void afterQrSaved(final Context context) {
        ToastHelper.showMessage(zone.xinzhi.app.R.string.qr_saved);
        // getLaunchIntentForPackage returns null when that package is not installed or has no
        // launcher activity, in which case only the toast is shown.
        final android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (launch != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in might not be an
            // Activity, and starting an activity from another context requires this flag.
            launch.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    // Rethrows any throwable unchanged, letting checked exceptions pass without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the very same exception
        // object, with its stack trace, is thrown.
        throw (T) thrown;
    }
}
