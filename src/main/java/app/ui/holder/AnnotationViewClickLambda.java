/*
 * Handles clicks on the annotation list screen. The type code chooses the action for the tapped
 * view. Delete, export and the final branch check the fragment's selection first and show a toast
 * when nothing is selected. The overflow branch builds a popup of AnnotationActionLambda items
 * that act on the same fragment later. invoke adapts the Function1 interface by casting its
 * argument to View.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import S2.v_2;

import binding.Annotation2ndListBinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import app.home.callback.DismissDialogListener;

import java.util.ArrayList;
import java.util.List;

import app.camera.ActionMenuBuilder;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.home.page.SearchActivity;
import zone.xinzhi.app.model.common.Sort;
import zone.xinzhi.app.model.common.SortBy;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

import popup.PopupMenu2;
import dialog.ConfirmClickListener;
import app.util.UiUtils;
import coroutine.context.AtomicHelper;
import I4.ListItem;
import app.dispatch.DispatchTask;
import app.result.ResultExtensionsKt;

public final class AnnotationViewClickLambda extends LambdaBase implements Function1 {
    public final int type;
    public final Annotation2ndListFragment fragment;

    public AnnotationViewClickLambda(Annotation2ndListFragment annotation2ndListFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = annotation2ndListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        onViewClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onViewClick(View view) {
        int positionIcon = 0;
        Annotation2ndListFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // Exports only the current selection: the exportAll flag is false and
                // exportSelected is true.
                if (fragment.noneSelected()) {
                    fragment.showDelayedToast();
                } else {
                    fragment.showExportMenu(false, true, null);
                }
                return;
            case 1:
                if (fragment.noneSelected()) {
                    fragment.showDelayedToast();
                } else {
                    Context context = fragment.getContext();
                    // The dialog needs a context. A detached fragment gets no dialog, and nothing
                    // is deleted.
                    if (context != null) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131886744);
                        builder.setTitle(2131820614);
                        builder.setMessage("\u5373\u5c06\u5220\u9664\u6240\u9009\u5185\u5bb9");
                        builder.setNegativeButton(2131820595, new DismissDialogListener(4));
                        // The deletion itself runs in ConfirmClickListener when the positive
                        // button is tapped. The negative button only closes the dialog.
                        builder.setPositiveButton(UiUtils.createDefaultSpan(), new ConfirmClickListener(fragment, 4));
                        builder.show();
                    }
                }
                return;
            case 2: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 3: {
                SortBy sortBy = fragment.sortBy;
                // Only the option for the active sortBy gets an icon and a direction label. The
                // other option keeps icon 0 and an empty label. For example, CreateTime with Desc
                // sets the time option's fields, while the position option stays at 0 and "".
                String positionLabel = "";
                String timeLabel;
                int timeIcon;
                if (sortBy == SortBy.CreateTime) {
                    if (fragment.sort == Sort.Desc) {
                        timeLabel = "\u7531\u65b0\u5230\u65e7";
                        timeIcon = 2131165491;
                    } else {
                        timeLabel = "\u7531\u65e7\u5230\u65b0";
                        timeIcon = 2131165492;
                    }
                } else {
                    timeIcon = 0;
                    timeLabel = "";
                }
                if (sortBy == SortBy.Position) {
                    if (fragment.sort == Sort.Desc) {
                        positionLabel = "\u7531\u540e\u5230\u524d";
                        positionIcon = 2131165491;
                    } else {
                        positionLabel = "\u7531\u524d\u5230\u540e";
                        positionIcon = 2131165492;
                    }
                }
                // The first group holds the two sort choices, which map to action types 2 and 3.
                // The second group holds actions 4 to 7. Each item closes over this fragment and
                // reads its state only when tapped.
                PopupMenu2 sortGroup = new ActionMenuBuilder(3).addGroup();
                sortGroup.addOption(timeIcon, "\u6309\u521b\u5efa\u65f6\u95f4\u6392\u5e8f", timeLabel, new AnnotationActionLambda(fragment, 2));
                sortGroup.addOption(positionIcon, "\u6309\u5728\u539f\u6587\u4e2d\u4f4d\u7f6e\u6392\u5e8f", positionLabel, new AnnotationActionLambda(fragment, 3));
                PopupMenu2 actionGroup = sortGroup.end().addGroup();
                actionGroup.addItem(2131165509, "\u6279\u91cf\u9009\u62e9", new AnnotationActionLambda(fragment, 4));
                actionGroup.addItem(2131165417, 2131820619, new AnnotationActionLambda(fragment, 5));
                actionGroup.addItem(2131165426, 2131820658, new AnnotationActionLambda(fragment, 6));
                actionGroup.addItem(2131165505, "\u4f7f\u7528\u5e2e\u52a9", new AnnotationActionLambda(fragment, 7));
                actionGroup.end().show(fragment.getParentFragmentManager());
                return;
            }
            case 4:
                SearchActivity.Companion.start(fragment.requireContext());
                return;
            case 5: {
                Context context = fragment.getContext();
                if (context != null) {
                    // Runs before any item changes, and only when a context is available; the loop
                    // below runs either way.
                    AtomicHelper.vibrate(context, 100L);
                }
                // fragment.items is cast to an ArrayList of ListItem. Only
                // SimpleTextNoteDetailBean entries are changed, and other rows keep their state.
                for (ListItem item : (ArrayList<ListItem>) fragment.items) {
                    if (item instanceof SimpleTextNoteDetailBean) {
                        ((SimpleTextNoteDetailBean) item).setSelected(fragment.selectionActive);
                    }
                }
                Annotation2ndListBinding binding = fragment.binding;
                v_2.o(binding);
                // Order matters: items take the current selectionActive, the label is chosen from
                // it, then the flag flips. selectionActive therefore holds what the next press
                // does. When true, all notes are selected and the next press clears them.
                int textRes = fragment.selectionActive ? 2131820966 : 2131820923;
                binding.selectAllText.setText(textRes);
                fragment.selectionActive ^= true;
                fragment.updateSelectedCount();
                // A full notifyDataSetChanged is used because any number of rows may have changed
                // their selected state.
                Adapter adapter = fragment.adapter;
                adapter.notifyDataSetChanged();
                return;
            }
            // Sends the ids of the selected notes only, using the same DispatchTask code 10 that
            // AnnotationActionLambda type 5 uses for every note.
            default:
                if (fragment.noneSelected()) {
                    fragment.showDelayedToast();
                } else {
                    List list = fragment.getSelectedItems();
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (SimpleTextNoteDetailBean bean : (List<SimpleTextNoteDetailBean>) list) {
                        ids.add(bean.getId());
                    }
                    ResultExtensionsKt.runOnIo(new DispatchTask(fragment, 10, ids));
                }
                return;
        }
    }
}
