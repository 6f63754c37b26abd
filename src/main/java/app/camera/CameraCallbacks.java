package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.access.AccessibilityCommand;
import app.account.login.UserSession;
import app.action.ImageResultHandler;
import app.action.ParcelUtils;
import app.action.PickerHost;
import app.annotation.CollectionEditDialog;
import app.callback.Converter;
import app.concurrent.future.Completer;
import app.concurrent.future.Resolver;
import app.dispatch.TaskManager;
import app.home.callback.HighLightResetLambda;
import app.home.callback.StorageBoxExtraLambda;
import app.net.form.Call;
import app.net.form.EventListener;
import app.net.form.EventListenerFactory;
import app.net.form.ResponseBody;
import app.note.edit.NoteEditFragment;
import app.threading.HttpUtil;
import app.ui.ToastHelper;
import arch.MapFunction;
import async.FutureChain;
import binding.Annotation2ndListBinding;
import binding.ListBinding;
import binding.ReadHighLightBinding;
import binding.ReadStorageBoxBinding;
import capture.RepeatingRequestWaiter;
import core.ImageAnalysisDefaults;
import core.ImageAnalysisUseCase;
import core.SurfaceProvider;
import core.SurfaceRequest;
import core.TransformationInfo;
import core.TransformationInfoListener;
import core.ViewUtils;
import exec.ViewFinder;
import futures.FutureFunction;
import picker.PickerCallback;
import processing.OutConfig;
import processing.SettableSurface;
import processing.SurfaceEdge;
import processing.SurfaceOutput;
import reader.load.SizeListFilter;
import refresh.OnRefreshListener;
import route.RouteRequest;
import runtime.Intrinsics;
import runtime.ListUtils;
import task.CameraTask;
import util.TransformUtils;
import viewbinding.ViewBinding;
import zone.xinzhi.app.home.page.ReadHighLightActivity;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;
import zone.xinzhi.app.ui.crop.CropActivity;

/**
 * One class serves many single-method callback interfaces. `id` picks the branch in methods that
 * switch on it, and `target` is cast to the type that branch expects, so the pair must match or
 * the cast throws.
 */
public final class CameraCallbacks implements Resolver, MapFunction, SurfaceProvider, FutureFunction, TransformationInfoListener, SizeListFilter, androidx.activity.result.c_2, AccessibilityCommand, EventListenerFactory, Converter, OnRefreshListener, PickerCallback {
    public final int id;
    public final Object target;

    /**
     * Id 15 handles an activity result and id 25 a list of picked Uris. Every other id treats
     * target as a CollectionEditDialog and obj as a single Uri.
     */
    @Override
    public final void b(Object obj) {
        int callbackIndex = id;
        Object receiver = target;
        switch (callbackIndex) {
            case 15:
                ImageResultHandler this$0 = (ImageResultHandler) receiver;
                androidx.activity.result.b_2 result = (androidx.activity.result.b_2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int resultCode = result.a;
                PickerHost videoAdapter = this$0.host;
                // -1 is Activity.RESULT_OK. Any other code cancels and closes the host activity.
                if (resultCode == -1) {
                    Intent data = result.b;
                    // Falls back to cameraUri when the result has no Intent or the Intent carries
                    // no Uri.
                    Uri selectedUri = (data == null || (selectedUri = data.getData()) == null) ? this$0.cameraUri : selectedUri;
                    videoAdapter.activity.onImagePicked(selectedUri);
                    break;
                } else {
                    Activity activity = videoAdapter.activity;
                    // 0 is Activity.RESULT_CANCELED, so the caller sees a cancel.
                    activity.setResult(0);
                    activity.finish();
                    break;
                }
            case 25:
                NoteEditFragment noteEditFragment = (NoteEditFragment) receiver;
                List it = (List) obj;
                int i = NoteEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(noteEditFragment, "this$0");
                // A null or empty list adds nothing and only shows a toast.
                if (it != null && !it.isEmpty()) {
                    ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(it, 10));
                    Iterator it2 = it.iterator();
                    while (it2.hasNext()) {
                        Uri uri = (Uri) it2.next();
                        String uri2 = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                        // Uris are passed to the adapter as strings, in the order they were
                        // picked.
                        arrayList.add(uri2);
                    }
                    noteEditFragment.itemAdapter.addImages(arrayList);
                    break;
                } else {
                    ToastHelper.INSTANCE.showPlainText("没有选择任何图片");
                    break;
                }
            default:
                CollectionEditDialog this$02 = (CollectionEditDialog) receiver;
                Uri imageUrl = (Uri) obj;
                int i2 = CollectionEditDialog.ARG_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Needs both a Uri and a non-null l(). Otherwise a toast is shown and nothing is
                // started.
                if (imageUrl != null && this$02.l() != null) {
                    Context activity2 = this$02.l();
                    if (activity2 != null) {
                        Intent intent = new Intent(activity2, CropActivity.class);
                        // CropActivity reads the image from the "uri" extra as a string.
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
     * Each output gets the incoming rotation minus its own rotation, negated when that output is
     * mirrored. For example, incoming 90 and output 0 mirrored gives -90, which wraps to 270.
     * Incoming 90 and output 270 gives -180, which wraps to 180.
     */
    @Override
    public final void onTransformationInfoUpdate(TransformationInfo info) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            int realTargetRotationDegree = info.rotationDegrees - ((OutConfig) entry.getKey()).rotationDegrees;
            if (((OutConfig) entry.getKey()).mirroring) {
                realTargetRotationDegree = -realTargetRotationDegree;
            }
            RectF normalizedRect = TransformUtils.NORMALIZED_RECT;
            // wrap the rotation into [0, 360)
            ((SurfaceEdge) entry.getValue()).updateTransformation((realTargetRotationDegree % 360 + 360) % 360, -1);
        }
    }

    /**
     * Every call gets the same listener instance. The Call is only null-checked.
     */
    @Override
    public final EventListener create(Call it) {
        EventListener listener = (EventListener) this.target;
        byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
        Intrinsics.checkNotNullParameter(listener, "$this_asFactory");
        Intrinsics.checkNotNullParameter(it, "it");
        return listener;
    }

    /**
     * Returns false, meaning not handled, when this$0.f is off. Collapsed opens to half-expanded,
     * or to expanded when half-expand is disabled. Expanded goes to half-expanded, or to
     * collapsed. Any other state goes to expanded if g is set, else collapsed.
     */
    @Override
    public final boolean perform(View view) {
        BottomSheetDragHandleView this$0 = (BottomSheetDragHandleView) this.target;
        if (!this$0.f) {
            return false;
        }
        BottomSheetBehavior<?> bottomSheetBehavior = this$0.d;
        boolean canHalfExpand = !bottomSheetBehavior.b;
        int state = bottomSheetBehavior.B0;
        // 3 = expanded, 4 = collapsed, 6 = half expanded
        int nextState = 6;
        if (state == 4) {
            if (!canHalfExpand) {
                nextState = 3;
            }
        } else if (state == 3) {
            if (!canHalfExpand) {
                nextState = 4;
            }
        } else {
            nextState = this$0.g ? 3 : 4;
        }
        bottomSheetBehavior.K(nextState);
        return true;
    }

    /**
     * Ids 22 and 23 reset paging to the first page before reloading. Ids 27 and default refuse to
     * refresh while a selection mode is active.
     */
    @Override
    public final void onRefresh() {
        switch (this.id) {
            case 22:
                ReadHighLightActivity this$0 = (ReadHighLightActivity) this.target;
                int i = ReadHighLightActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.page = 1;
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                RecyclerView rvCard = ((ReadHighLightBinding) viewBinding).rvCard;
                Intrinsics.checkNotNullExpressionValue(rvCard, "rvCard");
                // The reset lambda runs only once rvCard has been laid out.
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
                ViewUtils.doOnLayout(rvCard2, new StorageBoxExtraLambda(this$02, 1));
                this$02.loadItems(true);
                return;
            case 27:
                Annotation1stListFragment this$03 = (Annotation1stListFragment) this.target;
                int i3 = Annotation1stListFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (this$03.selectMode) {
                    ListBinding binding = this$03.binding;
                    Intrinsics.checkNotNull(binding);
                    // No reload runs here, so the spinner is stopped at once rather than left
                    // spinning.
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                this$03.refresh();
                return;
            default:
                Annotation2ndListFragment this$04 = (Annotation2ndListFragment) this.target;
                int i4 = Annotation2ndListFragment.defaultZero;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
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

    /**
     * Forwards every request unchanged to the target provider.
     */
    @Override
    public final void onSurfaceRequested(SurfaceRequest it) {
        SurfaceProvider this$0 = (SurfaceProvider) this.target;
        ImageAnalysisDefaults defaults = ImageAnalysisUseCase.DEFAULT_CONFIG;
        this$0.onSurfaceRequested(it);
    }

    /**
     * A body of length 0 is treated as a signed-out session. An unknown length (-1) still goes to
     * the delegate. The caller receives null in the signed-out case.
     */
    @Override
    public final Object convert(Object obj) {
        Converter delegate = (Converter) this.target;
        ResponseBody body = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(delegate, "$delegate");
        if (body.contentLength() != 0L) {
            return delegate.convert(body);
        }
        // an empty body clears the stored user and opens the login page
        UserSession.clearUserInfo();
        LinkedList linkedList = TaskManager.pendingTasks;
        RouteRequest request = new RouteRequest("nl://login");
        RouteRequest.navigate$default(request, null, 3);
        return null;
    }

    /**
     * Works on a copy, so the input list is never changed. If target is present it moves to the
     * front and the others keep their order: [A, B, C] with target C gives [C, A, B]. Only the
     * first equal entry is moved, and an absent target returns an unchanged copy.
     */
    @Override
    public final ArrayList filter(ArrayList arrayList) {
        Size otherSize = (Size) this.target;
        ImageAnalysisDefaults defaults = ImageAnalysisUseCase.DEFAULT_CONFIG;
        ArrayList arrayList2 = new ArrayList(arrayList);
        if (arrayList2.contains(otherSize)) {
            arrayList2.remove(otherSize);
            arrayList2.add(0, otherSize);
        }
        return arrayList2;
    }

    /**
     * Each branch hands the completer to the target or to a task, and returns a tag naming the
     * future. Ids without a case, such as 4, 6, 7 and above 9, fall to default and need a
     * SurfaceOutput target.
     */
    @Override
    public final String attachCompleter(Completer completer) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                CameraControl this$0 = (CameraControl) obj;
                this$0.getClass();
                // The completer is resolved by the task on the control's executor, not on the
                // calling thread.
                this$0.executor.execute(new CameraTask(this$0, 2, completer));
                return "updateSessionConfigAsync";
            case 1:
                ViewUtils this$02 = (ViewUtils) obj;
                this$02.getClass();
                throw null;
            case 2:
                ThreeAWaiter this$03 = (ThreeAWaiter) obj;
                this$03.completer = completer;
                return "waitFor3AResult";
            case 3:
                CaptureTask this$04 = (CaptureTask) obj;
                this$04.getClass();
                throw null;
            case 5:
                RepeatingRequestWaiter this$05 = (RepeatingRequestWaiter) obj;
                this$05.completer = completer;
                return "WaitForRepeatingRequestStart[" + this$05 + "]";
            case 8:
                ListenableFuture futureToChain = (ListenableFuture) obj;
                // The completer follows futureToChain, with callbacks run on the direct executor.
                FutureChain.propagate(false, futureToChain, completer, ViewFinder.directExecutor());
                return "nonCancellationPropagating[" + futureToChain + "]";
            case 9:
                SettableSurface settableSurface = (SettableSurface) obj;
                settableSurface.completer = completer;
                return "SettableFuture hashCode: " + settableSurface.hashCode();
            default:
                SurfaceOutput surfaceOutput = (SurfaceOutput) obj;
                surfaceOutput.closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * target must be the type that id's branch casts to.
     */
    public CameraCallbacks(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        ParcelUtils.verify(this.target);
        Void ignored = (Void) input;
        int mode = ControlDefaults.MODE;
        throw null;
    }
}
