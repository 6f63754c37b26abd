package app.ui.holder;

import H0.K_2;

import R1.b_2;

import R2.p_2;

import S2.j_2;
import S2.v_2;

import binding.SequenceIterator;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import d3.l_2;

import reflect.internal.i_2;

import listener.DialogClickListener;

import java.util.ArrayList;

import app.camera.ActionMenuBuilder;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.home.page.SearchActivity;
import zone.xinzhi.app.model.common.Sort;
import zone.xinzhi.app.model.common.SortBy;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

import menu.PopupMenu2;
import dialog.ConfirmClickListener;
import app.util.UiUtils;
import coroutine.context.AtomicHelper;
import I4.ListItem;
import app.dispatch.DispatchTask;
import app.result.ResultExtensionsKt;

/**
 * Click actions for the annotation list, chosen by type. G expects a View and casts without a
 * check.
 */
public final class AnnotationViewClickLambda extends i_2 implements l_2 {
    public final int type;
    public final Annotation2ndListFragment fragment;

    public AnnotationViewClickLambda(Annotation2ndListFragment annotation2ndListFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = annotation2ndListFragment;
    }

    @Override
    public final Object G(Object obj) {
        onViewClick((View) obj);
        return p_2.a;
    }

    public final void onViewClick(View view) {
        int positionIcon = 0;
        Annotation2ndListFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // Export and delete both need a selection. An empty one shows the hint instead.
                if (fragment.isSelectionEmpty()) {
                    fragment.showSelectHint();
                } else {
                    fragment.showExportMenu(false, true, null);
                }
                return;
            case 1:
                if (fragment.isSelectionEmpty()) {
                    fragment.showSelectHint();
                } else {
                    Context context = fragment.l();
                    // With a null context no dialog is shown.
                    if (context != null) {
                        b_2 builder = new b_2(context, 2131886744);
                        builder.m(2131820614);
                        builder.h("\u5373\u5c06\u5220\u9664\u6240\u9009\u5185\u5bb9");
                        builder.i(2131820595, new DialogClickListener(4));
                        builder.k(UiUtils.confirmText(), new ConfirmClickListener(fragment, 4));
                        builder.f();
                    }
                }
                return;
            case 2: {
                Activity activity = fragment.j();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            // Only the active sort key gets an icon and a direction label. The other entry gets
            // icon 0 and an empty label. Both keys share the same Desc and Asc icons.
            case 3: {
                SortBy sortBy = fragment.sortBy;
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
                // Menu entries map to AnnotationActionLambda types 2 to 7 in order, and their
                // behaviour lives there.
                PopupMenu2 sortGroup = new ActionMenuBuilder(3).addGroup();
                sortGroup.addSortItem(timeIcon, "\u6309\u521b\u5efa\u65f6\u95f4\u6392\u5e8f", timeLabel, new AnnotationActionLambda(fragment, 2));
                sortGroup.addSortItem(positionIcon, "\u6309\u5728\u539f\u6587\u4e2d\u4f4d\u7f6e\u6392\u5e8f", positionLabel, new AnnotationActionLambda(fragment, 3));
                PopupMenu2 actionGroup = sortGroup.end().addGroup();
                actionGroup.addItem(2131165509, "\u6279\u91cf\u9009\u62e9", new AnnotationActionLambda(fragment, 4));
                actionGroup.addResItem(2131165417, 2131820619, new AnnotationActionLambda(fragment, 5));
                actionGroup.addResItem(2131165426, 2131820658, new AnnotationActionLambda(fragment, 6));
                actionGroup.addItem(2131165505, "\u4f7f\u7528\u5e2e\u52a9", new AnnotationActionLambda(fragment, 7));
                actionGroup.end().show(fragment.o());
                return;
            }
            case 4:
                SearchActivity.Companion.start(fragment.R());
                return;
            case 5: {
                Context context = fragment.l();
                if (context != null) {
                    AtomicHelper.vibrate(context, 100L);
                }
                // Every element of items must be a ListItem, because the loop casts each one. Only
                // notes change.
                for (ListItem item : (ArrayList<ListItem>) fragment.items) {
                    if (item instanceof SimpleTextNoteDetailBean) {
                        ((SimpleTextNoteDetailBean) item).setSelected(fragment.selectAll);
                    }
                }
                SequenceIterator binding = fragment.binding;
                v_2.o(binding);
                // Order matters: items take the current selectAll, the label is chosen from it,
                // then the flag flips. selectAll therefore holds what the next press does. When
                // true, all notes are selected and the next press clears them.
                int textRes = fragment.selectAll ? 2131820966 : 2131820923;
                binding.selectAllText.setText(textRes);
                fragment.selectAll ^= true;
                fragment.updateSelectionState();
                K_2 adapter = fragment.adapter;
                adapter.d();
                return;
            }
            // Any type above 5 copies the selected notes through task 10. This is the same task
            // that copies all notes in AnnotationActionLambda type 5.
            default:
                if (fragment.isSelectionEmpty()) {
                    fragment.showSelectHint();
                } else {
                    ArrayList list = fragment.getSelectedItems();
                    ArrayList ids = new ArrayList<>(j_2.i0(list, 10));
                    for (SimpleTextNoteDetailBean bean : (ArrayList<SimpleTextNoteDetailBean>) list) {
                        ids.add(bean.getId());
                    }
                    ResultExtensionsKt.runInBackground(new DispatchTask(fragment, 10, ids));
                }
                return;
        }
    }
}
