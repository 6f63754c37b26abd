/*
 * View holder for one collection row. Its constructor finds every child view of the row layout,
 * builds a StatsCardsBinding and wires click, long-click and touch listeners plus a touch listener
 * on the drag handle. The adapter sets the bean on each bind, and getBean() guards every later
 * read. onMenuItemClick handles the row's popup menu: one item shows a confirmation dialog, one
 * opens the edit dialog with the row's mini bean, and one toggles pinning on a background task
 * through CollectionPinTask, whose result task calls onPinSuccess.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import binding.StatsCardsBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.annotation.CollectionEditDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import listener.ClickAdapter;
import dialog.ConfirmClickListener;

import annotation.first.callbacks.ItemLongClickListener;

import androidx.appcompat.widget.PopupMenu;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;

import repository.CollectionRepository;

import app.result.ResultExtensionsKt;

import app.home.callback.DismissDialogListener;

import app.util.UiUtils;

import app.dispatch2.TouchListener;

import views.ViewFinder;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;

public final class CollectionListItemViewHolder extends BaseViewHolder implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by the adapter in onBindViewHolder; it stays null until the first bind and is read only
     * through getBean().
     */
    public CollectionListItemBean bean;
    public int selectedPosition;
    public int scrollOffset;
    public final Function1 onDeleteSuccess;
    public final Function2 onPinSuccess;
    public final StatsCardsBinding binding;
    /**
     * Shared repository singleton that CollectionPinTask reads when sending the pin request.
     */
    public final CollectionRepository repository;

    public CollectionListItemViewHolder(View view, ItemTouchHelper dragHelper, Function1 action1, Function2 function2) {
        super(view);
        // All three arguments are null-checked first; the view itself is not.
        Intrinsics.checkNotNullParameter(dragHelper, "helper");
        Intrinsics.checkNotNullParameter(action1, "onDeleteSuccess");
        Intrinsics.checkNotNullParameter(function2, "onPinSuccess");
        this.onDeleteSuccess = action1;
        this.onPinSuccess = function2;
        // missingId is advanced before each lookup, so when a lookup returns null, control falls
        // out of the nested checks and the error names that exact view.
        int missingId = 2131230874;
        CardView cardView = (CardView) ViewFinder.findChildViewById(view, 2131230874);
        if (cardView != null) {
            missingId = 2131231163;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131231163);
            if (imageView != null) {
                missingId = 2131231167;
                ImageView dragHandle = (ImageView) ViewFinder.findChildViewById(view, 2131231167);
                if (dragHandle != null) {
                    missingId = 2131231190;
                    ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131231190);
                    if (iconView != null) {
                        missingId = 2131231555;
                        TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131231555);
                        if (firstText != null) {
                            missingId = 2131231560;
                            TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131231560);
                            if (secondText != null) {
                                missingId = 2131231622;
                                TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131231622);
                                if (thirdText != null) {
                                    missingId = 2131231635;
                                    View lineView = ViewFinder.findChildViewById(view, 2131231635);
                                    if (lineView != null) {
                                        ConstraintLayout layout;
                                        // Reached only when all eight child views were found; the
                                        // root view must itself be a ConstraintLayout, or the cast
                                        // throws.
                                        this.binding = new StatsCardsBinding(layout = (ConstraintLayout) view, cardView, imageView, dragHandle, iconView,
                                                firstText, secondText, thirdText, lineView);
                                        this.repository = CollectionRepository.INSTANCE;
                                        // Click, long click and touch go to the whole row; only
                                        // the handle image's touch listener receives the drag
                                        // helper.
                                        layout.setOnClickListener(new ClickAdapter(this, 15));
                                        layout.setOnLongClickListener(new ItemLongClickListener(this, view, 2));
                                        layout.setOnTouchListener(new TouchListener(this, 3));
                                        dragHandle.setOnTouchListener(new com.king.camera.scan.b_2(dragHelper, 1, this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message; the throw
        // leaves binding and repository unset.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item is reported as handled and otherwise ignored.
        if (menuItem == null) {
            return true;
        }
        View view = this.itemView;
        int itemId = menuItem.getItemId();
        // The nested checks route the three known item ids; an unknown id falls through and still
        // returns true.
        if (itemId != 2131230776) {
            if (itemId != 2131230779) {
                if (itemId == 2131230788) {
                    // The position is read at click time and carried through both pin tasks to
                    // onPinSuccess.
                    int adapterPosition = getAdapterPosition();
                    // The new state is the opposite of the bean's current one, and it also chooses
                    // which string of each pair is used; for example, an unpinned row gives pin
                    // true and the first string of each pair.
                    boolean pin = !getBean().getPin();
                    String string = ViewFinder.contextOf(this).getString(pin ? 2131820843 : 2131820971);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = ViewFinder.contextOf(this).getString(pin ? 2131820844 : 2131820972);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The first string is shown on failure and the second on success, because
                    // CollectionPinTask forwards them to CollectionPinResultTask in that order.
                    ResultExtensionsKt.runOnIo(new CollectionPinTask(this, pin, string, adapterPosition, string2));
                }
            } else {
                Context context = view.getContext();
                // A context that is not a FragmentActivity leaves the fragment manager null, so the
                // dialog is skipped silently.
                FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                // toMini() runs even when no dialog will be shown, so an unbound holder throws
                // here.
                MiniCollectionBean miniCollectionBean = getBean().toMini();
                if (supportFragmentManager != null) {
                    CollectionEditDialog collectionEditDialog = new CollectionEditDialog();
                    collectionEditDialog.collection = miniCollectionBean;
                    collectionEditDialog.show(supportFragmentManager, "CollectionEditFragment");
                    collectionEditDialog.undimmed = false;
                }
            }
        } else {
            // The dialog shows the row title as its message; the positive button's listener is
            // given this holder, so it can reach the bean and callbacks when confirmed.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(view.getContext(), 2131886744);
            builder.setTitle(2131820614);
            builder.setMessage(getBean().getTitle());
            builder.setNegativeButton(2131820595, new DismissDialogListener(7));
            builder.setPositiveButton(UiUtils.createDefaultSpan(), new ConfirmClickListener(this, 6));
            builder.show();
        }
        // Every path returns true, so the click is always consumed.
        return true;
    }

    public final CollectionListItemBean getBean() {
        CollectionListItemBean bean = this.bean;
        // Throws Kotlin's uninitialized-property error when no bind has happened; the following
        // throw null never runs.
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }
        return bean;
    }
}
