/*
 * Runs one of two jobs chosen by mode: modes 0 and 1 forward an edit result to
 * CollectionEditDialog.onEditResult, and mode 2 requests an annotation export from the server and
 * saves the returned bytes into the shared Downloads collection. The Object and Serializable
 * fields are reinterpreted per mode, so each constructor must be paired with the branch that reads
 * its values. invoke delegates to exportToDownloads for every mode. Checked exceptions are
 * rethrown unwrapped through sneakyThrow. On a saved export, a DispatchTask carrying the format
 * and the new file URI is run on the fragment's activity.
 */
package app.annotation;

import retrofit2.Response;

import okhttp3.ResponseBody;

import app.task.DispatchTask;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import annotation.first.callbacks.HttpLogLambda;
import annotation.first.callbacks.PresenterFactory;

import app.net.api.AnnotationApi;

import kotlin.jvm.functions.Function0;

import app.result.ResultExtensionsKt;

import export.ExportFormat;

import kotlin.jvm.internal.Lambda;

import reflect.internal.ObjectBox;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import zone.xinzhi.app.model.annotation.AnnotationExportParamBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import kotlin.io.CloseableKt;

public final class ExportToDownloadsTask extends Lambda implements Function0 {
    public final int mode;
    public final Fragment fragment;
    /**
     * In modes 0 and 1 this holds the name String passed last to onEditResult. In mode 2 it holds
     * the ObjectBox whose value is the ExportFormat used for the file's MIME type.
     */
    public final Serializable displayName;
    /**
     * In modes 0 and 1 this is the Boolean flag. In mode 2 it is the ExportFormat whose type goes
     * into the request.
     */
    public final Object payload;
    /**
     * In modes 0 and 1 this is the String argument. In mode 2 it is the list passed into
     * AnnotationExportParamBean.
     */
    public final Object argument;
    /**
     * In modes 0 and 1 this is the MiniCollectionBean. In mode 2 it is the ObjectBox holding the
     * file name, which may be null.
     */
    public final Object extra;

    /**
     * The mode must be 0 or 1 here, because any other value sends the run into the branch that
     * casts the owner to Annotation1stListFragment.
     */
    public ExportToDownloadsTask(CollectionEditDialog collectionEditDialog, Boolean bool, String str, MiniCollectionBean miniCollectionBean, String name, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = collectionEditDialog;
        this.payload = bool;
        this.argument = str;
        this.extra = miniCollectionBean;
        this.displayName = name;
    }

    /**
     * Fixes the mode at 2. The boxes are read only when the task runs, so values stored in them
     * after construction are the ones used.
     */
    public ExportToDownloadsTask(Annotation1stListFragment annotation1stListFragment, ExportFormat exportFormat, ArrayList arrayList, ObjectBox formatBox, ObjectBox nameBox) {
        super(0);
        this.mode = 2;
        this.fragment = annotation1stListFragment;
        this.payload = exportFormat;
        this.argument = arrayList;
        this.displayName = formatBox;
        this.extra = nameBox;
    }

    public final void exportToDownloads() {
        try {
            Object payload = this.payload;
            int mode = this.mode;
            Object extra = this.extra;
            Serializable displayName = this.displayName;
            Object argument = this.argument;
            Fragment owner = this.fragment;
            switch (mode) {
                case 0:
                    CollectionEditDialog.onEditResult((CollectionEditDialog) owner, (Boolean) payload, (String) argument, (MiniCollectionBean) extra, (String) displayName);
                    break;
                case 1:
                    CollectionEditDialog.onEditResult((CollectionEditDialog) owner, (Boolean) payload, (String) argument, (MiniCollectionBean) extra, (String) displayName);
                    break;
                default:
                    final Annotation1stListFragment annotation1stListFragment = (Annotation1stListFragment) owner;
                    // The request carries the format type, the list and the fragment's sort and
                    // sortBy values as they stand when the task runs.
                    AnnotationExportParamBean annotationExportParamBean = new AnnotationExportParamBean(((ExportFormat) payload).type, (List) argument, annotation1stListFragment.sort.getValue(), annotation1stListFragment.sortBy.getValue());
                    // execute() blocks the calling thread until the response arrives.
                    Response execute = ((AnnotationApi) annotation1stListFragment.presenter.getValue()).exportAnnotations(annotationExportParamBean).execute();
                    // Any status other than exactly 200, other 2xx codes included, goes to
                    // HttpLogLambda on the activity and ends the export.
                    if (execute.code() != 200) {
                        ResultExtensionsKt.runOnFragmentActivity(annotation1stListFragment, new HttpLogLambda(execute, 0));
                        break;
                    } else {
                        ResponseBody responseBody = (ResponseBody) execute.body();
                        // A null body gives null bytes, which routes to PresenterFactory.DEFAULT
                        // instead of writing a file. An empty body gives a zero-length array and
                        // still produces a file.
                        byte[] bytes = responseBody != null ? responseBody.bytes() : null;
                        if (bytes == null) {
                            ResultExtensionsKt.runOnFragmentActivity(annotation1stListFragment, PresenterFactory.DEFAULT);
                        } else {
                            ExportFormat exportFormat = (ExportFormat) ((ObjectBox) displayName).value;
                            String name = (String) ((ObjectBox) extra).value;
                            Context context = annotation1stListFragment.getContext();
                            // getContext returns null when the fragment is not attached; then
                            // nothing is written and no callback runs.
                            if (context != null) {
                                ContentValues contentValues = new ContentValues();
                                // With no chosen name, a random UUID in upper case becomes the
                                // name, for example 3F2504E0-4F89-11D3-9A0C-0305E82C3301.
                                // Locale.ROOT keeps the casing independent of the device language.
                                if (name == null) {
                                    String uuid = UUID.randomUUID().toString();
                                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                                    name = uuid.toUpperCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                }
                                // The display name is a fixed prefix followed by the name. The
                                // keys are the MediaStore column names for display name, MIME type
                                // and relative path.
                                contentValues.put("_display_name", "示例笔记-".concat(name));
                                contentValues.put("mime_type", exportFormat.mimeType);
                                // relative_path places the file under the public Downloads folder;
                                // MediaStore.Downloads and this column exist from API 29 on.
                                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                                ContentResolver contentResolver = context.getContentResolver();
                                // insert returns null when the provider cannot create the row;
                                // then nothing is written and no callback runs.
                                Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                if (uri != null) {
                                    // openOutputStream can return null, in which case the write is
                                    // skipped.
                                    OutputStream stream = contentResolver.openOutputStream(uri);
                                    if (stream != null) {
                                        try {
                                            stream.write(bytes);
                                        } catch (Throwable error) {
                                            try {
                                                throw error;
                                            } finally {
                                                CloseableKt.closeFinally(stream, error);
                                            }
                                        }
                                    }
                                    // On the normal path the stream is closed after the write,
                                    // before DispatchTask is given the URI.
                                    CloseableKt.closeFinally(stream, null);
                                    ResultExtensionsKt.runOnFragmentActivity(annotation1stListFragment, new DispatchTask(exportFormat, uri, annotation1stListFragment, 6));
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // This lets IOExceptions from execute(), bytes() or the write escape invoke, whose
            // signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Every branch makes the same call, and Unit is returned when no exception escapes.
        switch (this.mode) {
            case 0:
                exportToDownloads();
                break;
            case 1:
                exportToDownloads();
                break;
            default:
                exportToDownloads();
                break;
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
