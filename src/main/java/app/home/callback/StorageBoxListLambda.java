/*
 * Handles the results of item actions in ReadStorageBoxActivity, with mode choosing both the
 * argument type and the step. Modes 1, 3 and any mode outside 0 to 5 receive a Result and, through
 * attachResultHandlers, register new instances for the same activity and item: 1 with 0, 3 with 2
 * plus DialogActionLambda.SHOW_FAILURE, the rest with 4 and 5. Modes 0 and 2 take a success flag
 * and remove the item from the list with a toast. Modes 4 and 5 open a NoteTabsDialog for the
 * item.
 */
package app.home.callback;

import app.home.adapter.ReadDocAdapter;
import androidx.fragment.app.FragmentActivity;
import binding.ReadStorageBoxBinding;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import reflect.internal.LambdaBase;
import app.network.Result;
import app.note.detail.NoteTabsDialog;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ToastHelper;
import androidx.viewbinding.ViewBinding;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;

public final class StorageBoxListLambda extends LambdaBase implements Function1 {
    public final ReadStorageBoxActivity activity;
    /**
     * The item acted on; it is passed unchanged to every handler created here and, in modes 0 and
     * 2, removed from the adapter by equality.
     */
    public final ReadDocItem item;
    public final int mode;

    public StorageBoxListLambda(ReadStorageBoxActivity readStorageBoxActivity, ReadDocItem readDocItem, int mode) {
        super(1);
        this.mode = mode;
        this.activity = readStorageBoxActivity;
        this.item = readDocItem;
    }

    /**
     * Mode 0 uses one pair of message strings and every other mode, in practice 2, uses the other;
     * the list update is the same in both branches.
     */
    public final void onDeleteResult(boolean z) {
        int defaultZero = this.mode;
        switch (defaultZero) {
            case 0: {
                ReadStorageBoxActivity activity = this.activity;
                ReadDocItem readDocItem = this.item;

                // On false only a toast is shown and the list is left as it is.
                if (z) {
                    ViewBinding viewBinding = activity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ReadStorageBoxBinding binding = (ReadStorageBoxBinding) viewBinding;
                    Adapter fontListAdapter = binding.recyclerView.getAdapter();
                    ReadDocAdapter readDocAdapter = fontListAdapter instanceof ReadDocAdapter ? (ReadDocAdapter) fontListAdapter : null;

                    if (readDocAdapter != null) {
                        Intrinsics.checkNotNullParameter(readDocItem, "item");
                        ArrayList items = readDocAdapter.items;
                        // ArrayList.remove(Object) drops the first element equal to the item and
                        // leaves the list unchanged if none matches; the adapter is notified
                        // either way.
                        items.remove(readDocItem);
                        readDocAdapter.notifyDataSetChanged();
                    }

                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    String obj = activity.getString(2131820855);
                    Intrinsics.checkNotNullExpressionValue(obj, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, obj, -1);
                    break;
                } else {
                    ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                    String obj2 = activity.getString(2131820854);
                    Intrinsics.checkNotNullExpressionValue(obj2, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, obj2, -1);
                    break;
                }
            }

            default: {
                ReadStorageBoxActivity activity = this.activity;
                ReadDocItem readDocItem = this.item;

                // Same steps as the mode-0 branch, differing only in the two message strings.
                if (z) {
                    ViewBinding viewBinding = activity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ReadStorageBoxBinding binding = (ReadStorageBoxBinding) viewBinding;
                    Adapter fontListAdapter = binding.recyclerView.getAdapter();
                    ReadDocAdapter readDocAdapter = fontListAdapter instanceof ReadDocAdapter ? (ReadDocAdapter) fontListAdapter : null;

                    if (readDocAdapter != null) {
                        Intrinsics.checkNotNullParameter(readDocItem, "item");
                        ArrayList items = readDocAdapter.items;
                        items.remove(readDocItem);
                        readDocAdapter.notifyDataSetChanged();
                    }

                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    String obj = activity.getString(2131820880);
                    Intrinsics.checkNotNullExpressionValue(obj, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, obj, -1);
                    break;
                } else {
                    ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                    String obj2 = activity.getString(2131820862);
                    Intrinsics.checkNotNullExpressionValue(obj2, "getString(...)");
                    ToastHelper.showToastWithIcon(-1, obj2, -1);
                    break;
                }
            }

        }
    }

    /**
     * Called from invoke for modes 1, 3 and the default case; each branch registers a success
     * handler, but mode 1 registers no failure handler.
     */
    public final void attachResultHandlers(Result result) {
        int defaultZero = this.mode;
        switch (defaultZero) {
            case 1: {
                // The mode-0 instance will receive the success flag and use the first set of
                // messages.
                StorageBoxListLambda lambda4 = new StorageBoxListLambda(this.activity, this.item, 0);
                result.handleSuccess(lambda4);
                break;
            }

            case 3: {
                // The mode-2 instance reaches the default branch of onDeleteResult and so shows
                // the second set of messages.
                StorageBoxListLambda lambda5 = new StorageBoxListLambda(this.activity, this.item, 2);
                result.handleSuccess(lambda5);
                DialogActionLambda lambda6 = DialogActionLambda.SHOW_FAILURE;
                result.handleFailure(lambda6);
                break;
            }

            default: {
                // Any other mode, such as the 6 used for the note-count request, gets 4 on success
                // and 5 on failure.
                StorageBoxListLambda lambda = new StorageBoxListLambda(this.activity, this.item, 4);
                result.handleSuccess(lambda);
                StorageBoxListLambda lambda3 = new StorageBoxListLambda(this.activity, this.item, 5);
                result.handleFailure(lambda3);
                break;
            }

        }
    }

    @Override
    public final Object invoke(Object obj) {
        int defaultZero = this.mode;
        // Cases are matched by value, so the default written before 5 and 4 only catches values
        // outside 0 to 5.
        switch (defaultZero) {
            case 0: {
                boolean z = ((Boolean)obj).booleanValue();
                onDeleteResult(z);
                return Unit.INSTANCE;
            }

            case 1: {
                Result result = (Result) obj;
                attachResultHandlers(result);
                return Unit.INSTANCE;
            }

            case 2: {
                boolean z2 = ((Boolean)obj).booleanValue();
                onDeleteResult(z2);
                return Unit.INSTANCE;
            }

            case 3: {
                Result result2 = (Result) obj;
                attachResultHandlers(result2);
                return Unit.INSTANCE;
            }

            default: {
                Result result3 = (Result) obj;
                attachResultHandlers(result3);
                return Unit.INSTANCE;
            }

            case 5: {
                // Failure is delivered as a String here; it is only checked for null, and the
                // dialog opens with a count of 0.
                Intrinsics.checkNotNullParameter((String)obj, "it");
                FragmentActivity activity = this.activity;
                NoteTabsDialog dialog = new NoteTabsDialog(activity, item.getId(), 0);
                dialog.show(activity.getSupportFragmentManager(), "");
                return Unit.INSTANCE;
            }

            case 4: {
                // Success delivers the record count as a Number; e.g. 3 opens the dialog with 3.
                int count = ((Number)obj).intValue();
                FragmentActivity activity = this.activity;
                NoteTabsDialog dialog = new NoteTabsDialog(activity, item.getId(), count);
                dialog.show(activity.getSupportFragmentManager(), "");
                return Unit.INSTANCE;
            }

        }
    }
}
