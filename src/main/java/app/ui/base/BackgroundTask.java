/*
 * Packs one of several deferred UI and network jobs into a single Function0, chosen by an integer
 * type and fed by four untyped argument fields. Callers build an instance, usually in another
 * job's body, and hand it to runOnUi or runOnActivityUi or run it directly. invoke() always lands
 * in execute(), which casts the fields to whatever the selected branch expects. Branches 0 and 1
 * paint cached background bitmaps. Branches 2 and 5 export notes into the Downloads folder, and
 * branch 3 saves a collection dialog. Branch 4 opens the collection sheet. Branch 7 moves content
 * into a collection and then posts a type 6 task, with the default branch as its batch
 * counterpart.
 */
package app.ui.base;

import S2.v_2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import reflect.internal.LambdaBase;
import kotlin.jvm.internal.Ref;

import retrofit2.Response;

import okhttp3.ResponseBody;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.annotation.CollectionEditDialog;
import app.annotation.ExportToDownloadsTask;
import app.annotation.SwitchAction;
import app.annotation.UploadErrorHandler;
import app.annotation.UploadTokenCallback;
import app.annotation.UploadTokenHandler;
import app.collection.ui.CollectionDialogFragment;
import app.collection.ui.CollectionOptions;
import app.collection.ui.ShowCollectionSheet;
import app.content.ui.ContentListFragment;
import app.content.ui.ServiceLookup;
import app.net.api.CollectionApi;
import app.net.api.CollectionNoteApi;
import app.result.ResultExtensionsKt;
import app.task.DispatchTask;
import app.ui.ToastHelper;
import app.ui.holder.AnnotationServiceLambda;
import app.upload.CosUploader;
import annotation.first.callbacks.HttpLogLambda;
import binding.CardViewBinding;
import p4.ImageFormat;
import p4.UploadScene;
import p4.UploadTask;
import export.ExportFormat;
import repository.CollectionRepository;
import search.SearchCompanion;

import zone.xinzhi.app.model.collection.edit.CheckCollectionNameResultBean;
import zone.xinzhi.app.model.collection.edit.MoveToCollectionParamBean;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.model.common.content.ContentBean;
import zone.xinzhi.app.model.common.content.NoteExportParamBean;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Any caller must pass objects whose classes match the casts in the chosen branch, or a
 * ClassCastException escapes from execute().
 */
public final class BackgroundTask extends LambdaBase implements Function0 {

    // Selects which of the deferred actions below runs.
    public final int type;

    /**
     * First argument. It is the screen or fragment acted on for types 0 to 5 and 7, but the
     * move-result Boolean for type 6 and the default branch.
     */
    public final Object target;

    /**
     * Second argument. It is a cache key for types 0 and 1, an ExportFormat for 2, the title for
     * 3, options for 4 and a file name for 5. For 7 it is the content bean, and for type 6 and the
     * default branch it is the list fragment.
     */
    public final Object text;

    /**
     * Third argument. It is the main bitmap for 0 and 1, ids for 2, the description for 3 and the
     * callback for 4. It holds the format for 5, the target collection for 7, and the moved item
     * or items for type 6 and the default branch.
     */
    public final Object data;

    /**
     * Fourth argument. It is the secondary bitmap for 0 and 1, an ObjectRef holding the format for
     * 2, a drawable for 3 and a FragmentManager for 4. It holds ids for 5 and the collection
     * dialog for 7, type 6 and the default branch.
     */
    public final Object extra;

    public BackgroundTask(Object target, Object text, Object data, Object extra, int type) {
        super(0);
        this.type = type;
        this.target = target;
        this.text = text;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Builds a type 5 export task. The parameter order differs from the field order: fileName goes
     * to text, format to data and ids to extra, matching the casts in branch 5.
     */
    public BackgroundTask(String fileName, ArrayList ids, ExportFormat format, ContentListFragment fragment) {
        super(0);
        this.type = 5;
        this.target = fragment;
        this.data = format;
        this.extra = ids;
        this.text = fileName;
    }

    /**
     * Runs the selected branch on the calling thread. Branches 2 and 5 call Retrofit's blocking
     * execute(), and branches 2, 3, 5 and 7 send their view changes back through runOnUi. Branches
     * 0 and 6 touch views directly and are posted to the UI thread by loadBackground and by branch
     * 7.
     */
    public final void execute() {
        try {
            Object extra = this.extra;
            Object data = this.data;
            Object text = this.text;
            Object target = this.target;
            switch (this.type) {
                case 0: {
                    // Applies bitmaps produced by BaseCoverActivity.loadBackground. Storing the
                    // key in title lets a later loadBackground with the same blurred key return
                    // early instead of redrawing.
                    final BaseCoverActivity baseCoverActivity = (BaseCoverActivity) target;
                    baseCoverActivity.title = (String) text;
                    View rootView = baseCoverActivity.getRootView();
                    Resources resources = baseCoverActivity.getResources();
                    Bitmap bitmap = (Bitmap) data;
                    rootView.setBackground(new BitmapDrawable(resources, bitmap));
                    // The second bitmap is applied only when the activity exposes a secondary
                    // view. In that case loadBackground passes the cached pair's second bitmap as
                    // extra.
                    if (baseCoverActivity.getSecondaryView() != null) {
                        View secondaryView = baseCoverActivity.getSecondaryView();
                        if (secondaryView != null) {
                            Resources secondaryResources = baseCoverActivity.getResources();
                            Bitmap secondaryBitmap = (Bitmap) extra;
                            v_2.o(secondaryBitmap);
                            secondaryView.setBackground(new BitmapDrawable(secondaryResources, secondaryBitmap));
                        }
                    }
                    return;
                }
                case 1: {
                    // Follows the same steps as type 0 for an ImageLoadingFragment. It records the
                    // key in lastCacheKey and draws onto the target view and the optional overlay
                    // view.
                    final ImageLoadingFragment imageLoadingFragment = (ImageLoadingFragment) target;
                    imageLoadingFragment.lastCacheKey = (String) text;
                    View targetView = imageLoadingFragment.getTargetView();
                    Resources resources = imageLoadingFragment.getResources();
                    Bitmap bitmap = (Bitmap) data;
                    targetView.setBackground(new BitmapDrawable(resources, bitmap));
                    if (imageLoadingFragment.getOverlayView() != null) {
                        View overlayView = imageLoadingFragment.getOverlayView();
                        if (overlayView != null) {
                            Resources overlayResources = imageLoadingFragment.getResources();
                            Bitmap overlayBitmap = (Bitmap) extra;
                            v_2.o(overlayBitmap);
                            overlayView.setBackground(new BitmapDrawable(overlayResources, overlayBitmap));
                        }
                    }
                    return;
                }
                case 2: {
                    // Exports annotation notes with scene "annotation". The format string sent to
                    // the server comes from text, but the MIME type of the saved file comes from
                    // the ExportFormat held in the ObjectRef passed as extra.
                    final Annotation2ndListFragment annotation2ndListFragment = (Annotation2ndListFragment) target;
                    CollectionNoteApi noteApi = (CollectionNoteApi) annotation2ndListFragment.expandHelper.getValue();
                    String formatType = ((ExportFormat) text).type;
                    List ids = (List) data;
                    Response response = noteApi.exportNotes(new NoteExportParamBean(formatType, ids, "annotation")).execute();
                    // Any status other than 200 is reported on the UI thread through HttpLogLambda
                    // with code 2, and nothing is saved.
                    if (response.code() != 200) {
                        ResultExtensionsKt.runOnUi(annotation2ndListFragment, new HttpLogLambda(response, 2));
                    } else {
                        ResponseBody body = (ResponseBody) response.body();
                        byte[] bytes;
                        if (body != null) {
                            bytes = body.bytes();
                        } else {
                            bytes = null;
                        }
                        // A 200 response with no body, or a body that yields no bytes, goes to the
                        // DATA_NULL handler and no file is created.
                        if (bytes == null) {
                            ResultExtensionsKt.runOnUi(annotation2ndListFragment, AnnotationServiceLambda.DATA_NULL);
                        } else {
                            ExportFormat exportFormat = (ExportFormat) ((Ref.ObjectRef) extra).element;
                            Context context = annotation2ndListFragment.getContext();
                            // A null context, which means the fragment is not attached, drops the
                            // bytes without any message. The same happens when MediaStore returns
                            // no Uri for the new entry.
                            if (context != null) {
                                ContentValues contentValues = new ContentValues();
                                // The display name is a fixed prefix plus an upper-cased random
                                // UUID, so each export gets a fresh name. Locale.ROOT keeps the
                                // upper-casing independent of the device locale.
                                String uuid = UUID.randomUUID().toString();
                                v_2.q(uuid, "toString(...)");
                                String upperUuid = uuid.toUpperCase(Locale.ROOT);
                                v_2.q(upperUuid, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                contentValues.put("_display_name", "\u65b0\u679d\u6279\u6ce8-".concat(upperUuid));
                                contentValues.put("mime_type", exportFormat.mimeType);
                                // relative_path places the entry in the shared Downloads
                                // collection. MediaStore.Downloads exists only from API 29.
                                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                                ContentResolver contentResolver = context.getContentResolver();
                                Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                if (insert != null) {
                                    OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                                    if (openOutputStream != null) {
                                        // If the write throws, the error is rethrown after v_2.t
                                        // receives the stream and the error. On success, v_2.t
                                        // runs with null before the result is dispatched.
                                        try {
                                            openOutputStream.write(bytes);
                                        } catch (Throwable writeError) {
                                            try {
                                                throw writeError;
                                            } finally {
                                                v_2.t(openOutputStream, writeError);
                                            }
                                        }
                                    }
                                    v_2.t(openOutputStream, null);
                                    // DispatchTask code 7 receives the format and the new Uri on
                                    // the UI thread.
                                    ResultExtensionsKt.runOnUi(annotation2ndListFragment,
                                            new DispatchTask(exportFormat, insert, annotation2ndListFragment, 7));
                                }
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    // Saves the collection dialog. A non-null collection selects the edit path,
                    // and a null one selects the create path. Both paths first check the title
                    // with checkCollectionName before anything is written.
                    final CollectionEditDialog collectionEditDialog = (CollectionEditDialog) target;
                    MiniCollectionBean collection = collectionEditDialog.collection;
                    int editing = collection != null ? 1 : 0;
                    CollectionRepository collectionRepository = collectionEditDialog.dispatcher;
                    if (editing != 0) {
                        String title = (String) text;
                        String description = (String) data;
                        v_2.o(collection);
                        String id = collection.getId();
                        collectionRepository.getClass();
                        v_2.r(title, "title");
                        CheckCollectionNameResultBean result = (CheckCollectionNameResultBean) ResultExtensionsKt.unwrapOnActivity(
                                ResultExtensionsKt.toDataResult(CollectionRepository.service().checkCollectionName(title, id)),
                                collectionEditDialog.getActivity());
                        // A null result shows SwitchAction 0 and a duplicate name shows
                        // SwitchAction 1. Both clear saving so the dialog is no longer marked
                        // busy.
                        if (result == null) {
                            ResultExtensionsKt.runOnUi(collectionEditDialog, new SwitchAction(collectionEditDialog, 0));
                            collectionEditDialog.saving = false;
                        } else if (result.getDuplicate()) {
                            ResultExtensionsKt.runOnUi(collectionEditDialog, new SwitchAction(collectionEditDialog, 1));
                            collectionEditDialog.saving = false;
                        } else if (!collectionEditDialog.expandOnShow) {
                            String collectionId = collection.getId();
                            String mainColor = collection.getMainColor();
                            String coverImg = collection.getCoverImg();
                            collectionRepository.getClass();
                            Boolean updated = (Boolean) ResultExtensionsKt.unwrapOnActivity(
                                    CollectionRepository.updateCollection(collectionId, title, description, mainColor, coverImg),
                                    collectionEditDialog.getActivity());
                            ResultExtensionsKt.runOnUi(collectionEditDialog,
                                    new ExportToDownloadsTask(collectionEditDialog, updated, title, collection, description, 0));
                        } else {
                            // Otherwise the image shown in ivImg is rendered to a 588 by 588
                            // ARGB_8888 bitmap and uploaded in the containerCoverImage scene. The
                            // title and description are handed to the upload handlers.
                            CardViewBinding binding = collectionEditDialog.binding;
                            v_2.o(binding);
                            Drawable drawable = binding.ivImg.getDrawable();
                            v_2.q(drawable, "getDrawable(...)");
                            Bitmap bitmap = DrawableKt.toBitmap(drawable, 588, 588, Bitmap.Config.ARGB_8888);
                            ImageFormat imageFormat = ImageFormat.jpeg;
                            UploadScene containerCoverImage = UploadScene.containerCoverImage;
                            UploadTokenHandler onUploaded = new UploadTokenHandler(collectionEditDialog, title, description);
                            UploadErrorHandler onError = new UploadErrorHandler(collectionEditDialog, title, 0);
                            CosUploader.upload(new UploadTask(bitmap, containerCoverImage, onUploaded, onError));
                        }
                    } else {
                        // On the create path, collection is null here, so checkCollectionName
                        // always receives a null id.
                        String title = (String) text;
                        String id = collection != null ? collection.getId() : null;
                        collectionRepository.getClass();
                        v_2.r(title, "title");
                        CheckCollectionNameResultBean result = (CheckCollectionNameResultBean) ResultExtensionsKt.unwrapOnActivity(
                                ResultExtensionsKt.toDataResult(CollectionRepository.service().checkCollectionName(title, id)),
                                collectionEditDialog.getActivity());
                        // A null result and a duplicate name map to SwitchAction 3 and 4,
                        // mirroring 0 and 1 on the edit path. Here saving is cleared before the
                        // action is posted.
                        if (result == null) {
                            collectionEditDialog.saving = false;
                            ResultExtensionsKt.runOnUi(collectionEditDialog, new SwitchAction(collectionEditDialog, 3));
                        } else if (result.getDuplicate()) {
                            collectionEditDialog.saving = false;
                            ResultExtensionsKt.runOnUi(collectionEditDialog, new SwitchAction(collectionEditDialog, 4));
                        } else {
                            // The new cover comes from the Drawable in extra, scaled to the same
                            // 588 by 588 size. It uses UploadTokenCallback and error handler
                            // variant 1 instead of the edit-path handlers.
                            Drawable drawable = (Drawable) extra;
                            v_2.q(drawable, "$drawable");
                            Bitmap bitmap = DrawableKt.toBitmap(drawable, 588, 588, Bitmap.Config.ARGB_8888);
                            ImageFormat imageFormat = ImageFormat.jpeg;
                            UploadScene containerCoverImage = UploadScene.containerCoverImage;
                            String description = (String) data;
                            UploadTokenCallback onUploaded = new UploadTokenCallback(collectionEditDialog, title, description);
                            UploadErrorHandler onError = new UploadErrorHandler(collectionEditDialog, title, 1);
                            CosUploader.upload(new UploadTask(bitmap, containerCoverImage, onUploaded, onError));
                        }
                    }
                    return;
                }
                case 4:
                    // Shows the collection sheet on the UI thread. With no CACHED_ITEMS the
                    // keyboard is hidden first and variant 0 is posted. Otherwise variant 1 is
                    // posted and the keyboard is hidden afterwards.
                    if (CollectionDialogFragment.CACHED_ITEMS.isEmpty()) {
                        final Activity activity = (Activity) target;
                        SearchCompanion.hideKeyboard(activity);
                        CollectionOptions options = (CollectionOptions) text;
                        Function2 callback = (Function2) data;
                        FragmentManager fragmentHost = (FragmentManager) extra;
                        ResultExtensionsKt.runOnActivityUi(activity, new ShowCollectionSheet(options, callback, fragmentHost, 0));
                    } else {
                        final Activity activity = (Activity) target;
                        CollectionOptions options = (CollectionOptions) text;
                        Function2 callback = (Function2) data;
                        FragmentManager fragmentHost = (FragmentManager) extra;
                        ResultExtensionsKt.runOnActivityUi(activity, new ShowCollectionSheet(options, callback, fragmentHost, 1));
                        SearchCompanion.hideKeyboard(activity);
                    }
                    return;
                case 5: {
                    // Uses the same export-to-Downloads flow as type 2, but for a content list.
                    // The format is read from data and the ids from extra.
                    final ContentListFragment contentListFragment = (ContentListFragment) target;
                    CollectionNoteApi noteApi = (CollectionNoteApi) contentListFragment.noteApi.getValue();
                    ExportFormat exportFormat = (ExportFormat) data;
                    String formatType = exportFormat.type;
                    List ids = (List) extra;
                    // Unlike branch 2, this request keeps the bean's default scene, "normal".
                    Response response = noteApi.exportNotes(new NoteExportParamBean(formatType, ids, "normal")).execute();
                    if (response.code() != 200) {
                        ResultExtensionsKt.runOnUi(contentListFragment, new HttpLogLambda(response, 3));
                    } else {
                        ResponseBody body = (ResponseBody) response.body();
                        byte[] bytes;
                        if (body != null) {
                            bytes = body.bytes();
                        } else {
                            bytes = null;
                        }
                        // An empty body goes to EMPTY_BODY instead of creating a file.
                        if (bytes == null) {
                            ResultExtensionsKt.runOnUi(contentListFragment, ServiceLookup.EMPTY_BODY);
                        } else {
                            // A non-null fileName is used as the display name as given. A null one
                            // falls back to a fixed prefix followed by a random UUID in its
                            // default lower-case form, unlike the upper-cased name in type 2.
                            String fileName = (String) text;
                            Context context = contentListFragment.getContext();
                            if (context != null) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name",
                                        fileName == null ? "\u65b0\u679d\u5bfc\u51fa" + UUID.randomUUID() : fileName);
                                contentValues.put("mime_type", exportFormat.mimeType);
                                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                                ContentResolver contentResolver = context.getContentResolver();
                                Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                if (insert != null) {
                                    OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                                    if (openOutputStream != null) {
                                        try {
                                            openOutputStream.write(bytes);
                                        } catch (Throwable writeError) {
                                            try {
                                                throw writeError;
                                            } finally {
                                                v_2.t(openOutputStream, writeError);
                                            }
                                        }
                                    }
                                    v_2.t(openOutputStream, null);
                                    // The result goes to DispatchTask code 11 rather than the 7
                                    // used by the annotation export.
                                    ResultExtensionsKt.runOnUi(contentListFragment,
                                            new DispatchTask(exportFormat, insert, contentListFragment, 11));
                                }
                            }
                        }
                    }
                    return;
                }
                case 6: {
                    // This is the UI half of type 7. A null or false result shows only the error
                    // toast. On success the item is removed from the list fragment and the dialog
                    // is dismissed.
                    Boolean moved = (Boolean) target;
                    if (moved != null && moved) {
                        ToastHelper.INSTANCE.showSuccess(2131820753);
                        ContentListFragment.removeItem((ContentListFragment) text, (ContentBean) data);
                        ((CollectionDialogFragment) extra).dismiss();
                    } else {
                        ToastHelper.INSTANCE.showError(2131820754);
                    }
                    return;
                }
                case 7: {
                    // Moves one ContentBean into the chosen collection by sending a one-element id
                    // list. It then posts a type 6 task with the result, fragment, bean and dialog
                    // in the field order branch 6 reads.
                    final ContentListFragment listFragment = (ContentListFragment) target;
                    CollectionApi collectionApi = (CollectionApi) listFragment.normalFilterState.getValue();
                    String[] ids = new String[1];
                    final ContentBean contentBean = (ContentBean) text;
                    ids[0] = contentBean.getId();
                    ArrayList list = CollectionsKt.arrayListOf(ids);
                    String collectionId = ((CollectionListItemBean) data).getId();
                    Boolean moved = (Boolean) ResultExtensionsKt.unwrapOnActivity(
                            ResultExtensionsKt.toDataResult(collectionApi.moveToCollection(new MoveToCollectionParamBean(list, collectionId))),
                            listFragment.getActivity());
                    CollectionDialogFragment collectionDialogFragment = (CollectionDialogFragment) extra;
                    ResultExtensionsKt.runOnUi(listFragment, new BackgroundTask(moved, listFragment, contentBean, collectionDialogFragment, 6));
                    return;
                }
                default: {
                    // Batch counterpart of type 6, used for every type not matched above. On
                    // success the items in data are removed only while the fragment is selectable,
                    // but the dialog is always dismissed.
                    Boolean moved = (Boolean) target;
                    if (moved != null && moved) {
                        ToastHelper.INSTANCE.showSuccess(2131820753);
                        final ContentListFragment listFragment = (ContentListFragment) text;
                        if (listFragment.isSelectable()) {
                            ContentListFragment.removeItems(listFragment, (List) data);
                        }
                        ((CollectionDialogFragment) extra).dismiss();
                    } else {
                        ToastHelper.INSTANCE.showError(2131820754);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Catching every Throwable lets checked exceptions from the blocking calls leave a
            // method that declares none. Callers receive the original throwable, not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Function0 entry point. Every type code, including unknown ones, runs execute(), and Unit is
     * returned once it completes.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                execute();
                break;
            case 1:
                execute();
                break;
            case 2:
                execute();
                break;
            case 3:
                execute();
                break;
            case 4:
                execute();
                break;
            case 5:
                execute();
                break;
            case 6:
                execute();
                break;
            case 7:
                execute();
                break;
            default:
                execute();
        }

        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions from the stream writes without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
