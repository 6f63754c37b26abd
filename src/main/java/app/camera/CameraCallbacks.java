/*
 * Bundles unrelated callbacks into one class: each instance holds a target object and an int id.
 * Each interface method casts target to the type it needs, and some methods also branch on id.
 * Activity results, tab titles and refresh gestures use the id to pick a fragment, dialog or
 * activity to act on. The camera hooks update a map of surface edges or forward surface requests,
 * and the network hooks return a stored event listener or wrap a converter. A method called on an
 * instance whose target has another type fails with a ClassCastException.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.Preview.SurfaceProvider;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.SurfaceRequest.TransformationInfo;
import androidx.camera.core.SurfaceRequest.TransformationInfoListener;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.util.OutConfig;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.login.UserSession;
import app.annotation.CollectionEditDialog;
import retrofit2.Converter;
import app.home.callback.HighLightResetLambda;
import app.home.callback.StorageBoxExtraLambda;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.ResponseBody;
import app.note.edit.NoteEditFragment;
import app.ui.ToastHelper;
import binding.Annotation2ndListBinding;
import binding.ListBinding;
import binding.ReadHighLightBinding;
import binding.ReadStorageBoxBinding;
import util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;
import zone.xinzhi.app.R;
import zone.xinzhi.app.home.page.ReadHighLightActivity;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;
import zone.xinzhi.app.ui.crop.CropActivity;

/**
 * Only the methods that match target's real type can be used on an instance, so it must be built
 * with the target and id of the callback it is registered as.
 */
public final class CameraCallbacks implements SurfaceProvider, TransformationInfoListener, ActivityResultCallback, EventListener.Factory, Converter, OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch in onActivityResult, onConfigureTab and onRefresh; every other method
     * ignores it.
     */
    public final int id;
    /**
     * The object the callback acts on, cast again in each method: a fragment, dialog, activity,
     * map of OutConfig to SurfaceEdge, EventListener, SurfaceProvider, Converter or Size.
     */
    public final Object target;

    /**
     * Id 25 handles a list of picked Uris. Every other id treats target as a CollectionEditDialog
     * and obj as a single Uri.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int callbackIndex = id;
        Object receiver = target;
        switch (callbackIndex) {
            case 25:
                NoteEditFragment noteEditFragment = (NoteEditFragment) receiver;
                List it = (List) obj;
                int i = NoteEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(noteEditFragment, "this$0");
                // A null list and an empty list both count as no selection.
                if (it != null && !it.isEmpty()) {
                    // The new list is presized to the input's size, or to 10 when the input is not
                    // a Collection; each Uri is added as its string form, in pick order.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    Iterator it2 = it.iterator();
                    while (it2.hasNext()) {
                        Uri uri = (Uri) it2.next();
                        String uri2 = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                        arrayList.add(uri2);
                    }
                    // The whole batch reaches the adapter in a single addItems call.
                    noteEditFragment.itemAdapter.addItems(arrayList);
                    break;
                } else {
                    ToastHelper.INSTANCE.showPlainText("没有选择任何图片");
                    break;
                }
            default:
                CollectionEditDialog this$02 = (CollectionEditDialog) receiver;
                Uri imageUrl = (Uri) obj;
                int i2 = CollectionEditDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Needs both a Uri and a non-null context. Otherwise a toast is shown and nothing
                // is started.
                if (imageUrl != null && this$02.getContext() != null) {
                    Context activity2 = this$02.getContext();
                    if (activity2 != null) {
                        // CropActivity gets the picked image as a string under the "uri" extra.
                        Intent intent = new Intent(activity2, CropActivity.class);
                        intent.putExtra("uri", imageUrl.toString());
                        activity2.startActivity(intent);
                        break;
                    } else {
                        ToastHelper helper = ToastHelper.INSTANCE;
                        ToastHelper.showSuccessText("没有选择任何图片");
                        break;
                    }
                } else {
                    ToastHelper.INSTANCE.showPlainText("没有选择任何图片");
                    break;
                }
        }
    }

    /**
     * Names each tab. Id 24: the home tabs (read, ideas, profile). Id 26: the note tabs (info, and
     * notes with the dialog's record count when there are any).
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Titles are picked by position, so position must be 0 to 2 here; a larger one throws
        // ArrayIndexOutOfBoundsException.
        if (this.id == 24) {
            int[] titles = {R.string.tab_read, R.string.tab_ideas, R.string.tab_profile};
            tab.setText(titles[position]);
            return;
        }
        // Every id other than 24 treats target as a NoteTabsDialog and reads its note count when
        // each tab is configured.
        int count = ((app.note.detail.NoteTabsDialog) this.target).noteCount;
        if (position == 0) {
            tab.setText(R.string.tab_note_info);
        } else {
            String notes = tab.view.getContext().getString(R.string.note_list_title);
            // For example, a count of 3 gives the list title followed by " 3", while 0 or a
            // negative count shows the bare title.
            tab.setText(count > 0 ? notes + " " + count : notes);
        }
    }

    @Override
    public final void onTransformationInfoUpdate(TransformationInfo info) {
        // Each surface edge gets the rotation left over after subtracting the rotation its own
        // output config already applies.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            // For example, info 90 and config 270 give -180, which the wrap below turns into 180;
            // 450 would wrap to 90.
            int realTargetRotationDegree = info.getRotationDegrees() - ((OutConfig) entry.getKey()).getRotationDegrees();
            if (((OutConfig) entry.getKey()).isMirroring()) {
                // A mirrored output turns the opposite way, so the sign flips before wrapping.
                realTargetRotationDegree = -realTargetRotationDegree;
            }
            // wrap the rotation into [0, 360)
            ((SurfaceEdge) entry.getValue()).updateTransformation((realTargetRotationDegree % 360 + 360) % 360, -1);
        }
    }

    @Override
    public final EventListener create(Call it) {
        // Every call gets this same listener instance, so all calls share its state.
        EventListener listener = (EventListener) this.target;
        Intrinsics.checkNotNullParameter(listener, "$this_asFactory");
        Intrinsics.checkNotNullParameter(it, "it");
        return listener;
    }

    @Override
    public final void onRefresh() {
        switch (this.id) {
            case 22:
                ReadHighLightActivity this$0 = (ReadHighLightActivity) this.target;
                int i = ReadHighLightActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Paging restarts at page 1 before the reload, so the load fetches the first page.
                this$0.page = 1;
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                RecyclerView rvCard = ((ReadHighLightBinding) viewBinding).rvCard;
                Intrinsics.checkNotNullExpressionValue(rvCard, "rvCard");
                // The reset lambda is handed to ViewUtils.doOnLayout for rvCard, and
                // loadNotes(true) is called right after without depending on it.
                ViewUtils.doOnLayout(rvCard, new HighLightResetLambda(this$0, 1));
                this$0.loadNotes(true);
                return;
            case 23:
                ReadStorageBoxActivity this$02 = (ReadStorageBoxActivity) this.target;
                int i2 = ReadStorageBoxActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.page = 1;
                ViewBinding viewBinding2 = this$02.binding;
                Intrinsics.checkNotNull(viewBinding2);
                RecyclerView rvCard2 = ((ReadStorageBoxBinding) viewBinding2).rvCard;
                Intrinsics.checkNotNullExpressionValue(rvCard2, "rvCard");
                // Same sequence as id 22, for the storage box: reset the page, queue the reset on
                // rvCard, then reload.
                ViewUtils.doOnLayout(rvCard2, new StorageBoxExtraLambda(this$02, 1));
                this$02.loadItems(true);
                return;
            case 27:
                Annotation1stListFragment this$03 = (Annotation1stListFragment) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // While in select mode, a pull only stops the refresh spinner, so the list and the
                // current selection stay as they are.
                if (this$03.selectMode) {
                    ListBinding binding = this$03.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                this$03.refresh();
                return;
            default:
                // Every id other than 22, 23 and 27 treats target as an Annotation2ndListFragment.
                Annotation2ndListFragment this$04 = (Annotation2ndListFragment) this.target;
                int i4 = Annotation2ndListFragment.defaultZero;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // In selection mode, the pull is cancelled in the same way as for id 27, and no
                // data is reloaded.
                if (this$04.selectionMode) {
                    Annotation2ndListBinding binding2 = this$04.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.swipeRefresh.setRefreshing(false);
                    return;
                }
                this$04.loadData();
                return;
        }
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest it) {
        SurfaceProvider this$0 = (SurfaceProvider) this.target;
        // Passes the request unchanged to the wrapped provider.
        this$0.onSurfaceRequested(it);
    }

    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        Converter delegate = (Converter) this.target;
        ResponseBody body = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(delegate, "$delegate");
        // Only a length of exactly 0 leads to logout; OkHttp reports an unknown length as -1, and
        // that body still goes to the delegate.
        if (body.contentLength() != 0L) {
            return delegate.convert(body);
        }
        // an empty body clears the stored user and opens the login page
        UserSession.clearUserInfo();
        TheRouter.build("nl://login").navigation();
        // The caller gets null in place of a converted value.
        return null;
    }

    /**
     * Moves the target Size to the front of a copy and keeps the rest in order; the input list is
     * left unchanged. For example, [A, B, C] with target C gives [C, A, B]. If the size is absent,
     * the copy is returned as is. If it appears twice, only the first match moves.
     */
    public final ArrayList filter(ArrayList arrayList) {
        Size otherSize = (Size) this.target;
        ArrayList arrayList2 = new ArrayList(arrayList);
        if (arrayList2.contains(otherSize)) {
            arrayList2.remove(otherSize);
            arrayList2.add(0, otherSize);
        }
        return arrayList2;
    }

    public CameraCallbacks(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
