/*
 * Handles clicks on the annotation list screen's controls for Annotation1stListFragment, with the
 * action chosen by the index given at construction: export the selection, delete the selection,
 * close the activity, open the sort-and-actions menu, open search, or select or clear all. Export
 * and delete first check hasNoSelection; when nothing is selected they vibrate for 100 ms and show
 * a warning instead. The menu options are AnnotationListLambda instances with indexes 4, 5 and 6,
 * so sorting and select mode run through that class.
 */
package annotation.first.callbacks;

import S2.v_2;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import binding.ListBinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.camera.ActionMenuBuilder;

import popup.PopupMenu2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import I4.ListItem;

import zone.xinzhi.app.home.page.SearchActivity;
import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.model.common.Sort;
import zone.xinzhi.app.model.common.SortBy;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;

import app.util.UiUtils;

import dialog.ConfirmClickListener;

import app.home.callback.CollectionSheetLambda;
import app.home.callback.DismissDialogListener;

import coroutine.context.AtomicHelper;

import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

public final class ToolbarClickLambda extends LambdaBase implements Function1 {
    public final int index;
    public final Annotation1stListFragment fragment;

    public ToolbarClickLambda(Annotation1stListFragment annotation1stListFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = annotation1stListFragment;
    }

    /**
     * The argument is cast to View for every index; onViewClick does the per-index dispatch.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                onViewClick((View) obj);
                return unit;
            case 1:
                onViewClick((View) obj);
                return unit;
            case 2:
                onViewClick((View) obj);
                return unit;
            case 3:
                onViewClick((View) obj);
                return unit;
            case 4:
                onViewClick((View) obj);
                return unit;
            default:
                onViewClick((View) obj);
                return unit;
        }
    }

    public final void onViewClick(View view) {
        int i = this.index;
        Annotation1stListFragment annotation1stListFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    v_2.r(view, "it");
                    int id = Annotation1stListFragment.ID;
                    if (annotation1stListFragment.hasNoSelection()) {
                        Context contextL = annotation1stListFragment.getContext();
                        if (contextL != null) {
                            AtomicHelper.vibrate(contextL, 100L);
                        }
                        ToastHelper.showWarning(2131820829);
                    } else {
                        annotation1stListFragment.showExportDialog(true, null);
                    }
                    return;
                }
            case 1:
                {
                    v_2.r(view, "it");
                    int id = Annotation1stListFragment.ID;
                    if (annotation1stListFragment.hasNoSelection()) {
                        Context contextL2 = annotation1stListFragment.getContext();
                        if (contextL2 != null) {
                            AtomicHelper.vibrate(contextL2, 100L);
                        }
                        ToastHelper.showWarning(2131820829);
                    } else {
                        Context contextL3 = annotation1stListFragment.getContext();
                        if (contextL3 != null) {
                            // Nothing happens if the fragment has no context. Deletion itself runs
                            // only from the positive button, through ConfirmClickListener index 3.
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(contextL3, 2131886744);
                            dialogBuilder.setTitle(2131820614);
                            dialogBuilder.setMessage("即将删除所选内容");
                            dialogBuilder.setNegativeButton(2131820595, new DismissDialogListener(2));
                            dialogBuilder.setPositiveButton(UiUtils.createDefaultSpan(), new ConfirmClickListener(annotation1stListFragment, 3));
                            dialogBuilder.show();
                        }
                    }
                    return;
                }
            case 2:
                {
                    v_2.r(view, "it");
                    // finish is skipped when the fragment has no activity.
                    Activity activityJ = annotation1stListFragment.getActivity();
                    if (activityJ != null) {
                        activityJ.finish();
                    }
                    return;
                }
            case 3:
                {
                    v_2.r(view, "it");
                    SortBy sortBy = annotation1stListFragment.sortBy;
                    SortBy sortBy2 = SortBy.Count;
                    // Only the active sort key gets a direction label and icon; the other option
                    // keeps icon 0 and an empty label. For example, sortBy Count with Desc gives
                    // the count option its descending label and first icon, and leaves the
                    // update-time option blank.
                    int updateTimeIcon = 0;
                    String updateTimeLabel = "";
                    String countLabel;
                    int countIcon;
                    if (sortBy == sortBy2) {
                        if (annotation1stListFragment.sort == Sort.Desc) {
                            countLabel = "由多到少";
                            countIcon = 2131165491;
                        } else {
                            countLabel = "由少到多";
                            countIcon = 2131165492;
                        }
                    } else {
                        countIcon = 0;
                        countLabel = "";
                    }
                    if (sortBy == SortBy.UpdateTime) {
                        if (annotation1stListFragment.sort == Sort.Desc) {
                            updateTimeLabel = "由新到旧";
                            updateTimeIcon = 2131165491;
                        } else {
                            updateTimeLabel = "由旧到新";
                            updateTimeIcon = 2131165492;
                        }
                    }
                    // The menu is a layout with its binder, then a sort group whose options run
                    // AnnotationListLambda 4 and 5, then an action group holding batch select
                    // (index 6, which toggles select mode) and help. The menu is shown with the
                    // parent fragment manager.
                    ActionMenuBuilder actionMenuBuilder = new ActionMenuBuilder(3);
                    CollectionSheetLambda headerBinder = new CollectionSheetLambda(annotation1stListFragment, 2);
                    actionMenuBuilder.layoutRes = 2131427448;
                    actionMenuBuilder.layoutBinder = headerBinder;
                    PopupMenu2 sortGroup = actionMenuBuilder.addGroup();
                    sortGroup.addOption(countIcon, "按批注数量排序", countLabel, new AnnotationListLambda(annotation1stListFragment, 4));
                    sortGroup.addOption(updateTimeIcon, "按更新时间排序", updateTimeLabel, new AnnotationListLambda(annotation1stListFragment, 5));
                    PopupMenu2 actionGroup = sortGroup.done().addGroup();
                    actionGroup.addItem(2131165509, "批量选择", new AnnotationListLambda(annotation1stListFragment, 6));
                    actionGroup.addItem(2131165505, "使用帮助", HelpMenuLambda.INSTANCE);
                    actionGroup.done().show(annotation1stListFragment.getParentFragmentManager());
                    return;
                }
            case 4:
                v_2.r(view, "it");
                // requireContext is used here, so this branch needs the fragment to be attached.
                SearchActivity.Companion.start(annotation1stListFragment.requireContext());
                return;
            default:
                {
                    v_2.r(view, "it");
                    int id = Annotation1stListFragment.ID;
                    Context contextL4 = annotation1stListFragment.getContext();
                    if (contextL4 != null) {
                        AtomicHelper.vibrate(contextL4, 100L);
                    }
                    // Sets every annotation's selected flag to the current needsRefresh value and
                    // skips the header and footer items, then flips the flag so the next press
                    // does the opposite. For example, with needsRefresh true all annotations are
                    // selected, the button gets the first text resource, and the flag is left
                    // false for a later clear-all.
                    for (ListItem listItem : (ArrayList<ListItem>) annotation1stListFragment.items) {
                        if (listItem instanceof AnnotationListItemBean) {
                            ((AnnotationListItemBean) listItem).setSelected(annotation1stListFragment.needsRefresh);
                        }
                    }
                    ListBinding listBinding = annotation1stListFragment.binding;
                    v_2.o(listBinding);
                    int textRes = annotation1stListFragment.needsRefresh ? 2131820966 : 2131820923;
                    listBinding.selectAllButton.setText(textRes);
                    annotation1stListFragment.needsRefresh ^= true;
                    // The count is updated after the flags change, so it counts the new selection;
                    // the full notify then redraws every row.
                    annotation1stListFragment.updateSelectedCount();
                    Adapter adapter = annotation1stListFragment.adapter;
                    if (adapter == null) {
                        v_2.G0("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
