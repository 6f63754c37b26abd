/*
 * Dispatches a two-argument callback by the integer kind fixed at construction, casting the stored
 * receiver and both arguments to the types that kind expects. Kind 0 places a reused popup next to
 * a reading-basket item, kind 1 tracks bold style as the note editor's cursor moves, and kind 2
 * styles the two layout-switch cards of a sheet. Kind 3 starts a guarded list refresh, kind 4
 * queues a dispatch task, and kind 5 and every other value go through bindSheet. A receiver whose
 * type does not match the kind fails with a ClassCastException on first use.
 */
package app.home.callback;

import android.content.res.ColorStateList;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import annotation.first.callbacks.HolderClickLambda;
import app.collection.ui.CollectionDialogFragment;
import collection.edit.CollectionEditDialog;
import app.content.ui.ContentListFragment;
import app.insets.RefreshTask;
import app.cynevia.CreateMailBoxFragment;
import app.ui.mail.CollectionItemAction;
import app.ui.mail.MailSourceViewHolder;
import app.note.edit.NoteEditFragment;
import app.note.edit.StyleType;
import app.task.DispatchTask;
import app.ui.callbacks.CollectionListRefreshTask;
import app.ui.grid.PopupClickListener;
import app.ui.grid.ReadDocPopup;
import coroutine.context.AtomicHelper;
import app.result.ResultExtensionsKt;
import util.ViewUtils;
import binding.CreateMailBoxBinding;
import binding.FragmentNoteEditBinding;
import binding.ImageCardBinding;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.page.ReadBasketActivity;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import reflect.internal.LambdaBase;

public final class CollectionSheetLambda extends LambdaBase implements Function2 {
    /**
     * Handles a collection picked from a sheet. Kind 5 writes the bean's title into the mail-box
     * form and keeps the bean as the fragment's selection; any other kind queues a
     * CollectionItemAction for the view holder. Both paths dismiss the sheet right away, without
     * waiting for queued work, and only invoke calls this method, for kind 5 and its default
     * branch.
     */
    public final void bindSheet(CollectionListItemBean bean, CollectionEditDialog sheet) {
        switch (kind) {
            case 5: {
                S2.v_2.r(bean, "bean");
                S2.v_2.r(sheet, "sheet");
                CreateMailBoxFragment fragment = (CreateMailBoxFragment) this.receiver;
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                S2.v_2.o(binding);
                ((CreateMailBoxBinding) binding).titleView.setText(bean.getTitle());
                fragment.selectedItem = bean;
                sheet.dismiss();
                break;
            }
            default: {
                S2.v_2.r(bean, "bean");
                S2.v_2.r(sheet, "sheet");
                MailSourceViewHolder mailSourceViewHolder = (MailSourceViewHolder) this.receiver;
                ResultExtensionsKt.runOnIo(new CollectionItemAction(bean, mailSourceViewHolder));
                sheet.dismiss();

                break;
            }
        }
    }

    @Override
    public final Object invoke(Object param1Obj1, Object param1Obj2) {
        switch (kind) {
            case 0: {
                View view = (View) param1Obj1;
                ReadDocItem data = (ReadDocItem) param1Obj2;
                S2.v_2.r(view, "view");
                S2.v_2.r(data, "data");
                ReadBasketActivity activity = (ReadBasketActivity) this.receiver;
                // The popup is created once by the lazy holder and reused, and a showing one is
                // dismissed first so it can be shown again at the newly tapped item.
                ReadDocPopup action = (ReadDocPopup) activity.lazyAction.getValue();
                if(action.isShowing()) {
                    action.dismiss();
                }
                int[] iArray = new int[2];
                view.getLocationOnScreen(iArray);
                int xPosition = iArray[0];
                int yPosition = iArray[1];
                int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                // Example: screen 2000 px high, item 100 px high, popup 300 px high. An item top
                // at 400 lies in the upper half, so yOffset = 100 - 50 = 50 and the popup top
                // lands at 450. An item top at 1500 gives yOffset = -300 - 50 = -350 and a popup
                // top at 1150.
                int popupHeight = action.getHeight();
                // Show below the item in the upper half of the screen, above it otherwise
                int yOffset = (yPosition < screenHeight / 2? view.getHeight()
                                                           :-popupHeight) - (view.getHeight() / 2);
                ((TextView) action.binding.firstView).setOnClickListener(new PopupClickListener(new BasketItemActionLambda(activity, data, 0), action, 0));
                ((TextView) action.binding.secondView).setOnClickListener(new PopupClickListener(new BasketItemActionLambda(activity, data, 1), action, 1));
                // Both button listeners are rebuilt on every show so they act on the current data
                // item, and the popup is placed a quarter of the item's width in from its left
                // edge.
                action.showAtLocation(view, 0, xPosition + view.getWidth() / 4, yPosition + yOffset);
                return Unit.INSTANCE;
            }
            case 1: {
                int from = ((Number) param1Obj1).intValue();
                int i_to = ((Number) param1Obj2).intValue();
                // The two ints are a start and end position in the idea field, and the check runs
                // only for a collapsed cursor (start equals end) that is past the first character
                // and before the end of the text.
                if(from > 0) {
                    NoteEditFragment fragment = (NoteEditFragment) this.receiver;
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    S2.v_2.o(binding);
                    CharSequence text = ((FragmentNoteEditBinding) binding).etIdea.getText();
                    // Example: with text "abc" (length 3), a cursor at 2 inspects spans over [1,
                    // 2], the character before the cursor. A cursor at 3 fails 3 < 3 and a cursor
                    // at 0 fails the earlier check, so both leave the active styles unchanged.
                    if(i_to < (text != null ? text.length() : 0) && from == i_to) {
                        androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                        S2.v_2.o(binding2);
                        Spanned spanned = ((FragmentNoteEditBinding) binding2).etIdea.getText();
                        StyleSpan[] styleSpans = null;
                        if(spanned != null) {
                            // getSpans returns every StyleSpan overlapping the range, italic ones
                            // included, so the loop below filters for bold.
                            styleSpans = spanned.getSpans(from - 1, i_to, StyleSpan.class);
                        }
                        if(styleSpans != null) {
                            for(StyleSpan span : styleSpans) {
                                // 1 is Typeface.BOLD
                                if(span.getStyle() == 1) {
                                    // A bold span before the cursor hands control to toggleStyle
                                    // and returns early, so the removal below runs only when no
                                    // bold span is found.
                                    fragment.toggleStyle(StyleType.TEXT_BOLD);
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                        fragment.getActiveStyles().remove(StyleType.TEXT_BOLD);
                    }
                }

                return Unit.INSTANCE;
            }
            case 2: {
                View view1 = (View) param1Obj1;
                RefreshTask sheet1 = (RefreshTask) param1Obj2;
                S2.v_2.r(view1, "it");
                S2.v_2.r(sheet1, "sheet");
                Annotation1stListFragment fragment = (Annotation1stListFragment) this.receiver;
                // Both switch buttons are looked up inside the sheet's root view and bound as
                // image cards. Their icons are fixed, and only colours, elevation and the click
                // handler depend on the layout.
                View firstButton = view1.findViewById(R.id.switch_button_1);
                S2.v_2.o(firstButton);
                ImageCardBinding binding_2 = ImageCardBinding.bind(firstButton);
                View secondButton = view1.findViewById(R.id.switch_button_2);
                S2.v_2.o(secondButton);
                ImageCardBinding binding2_2 = ImageCardBinding.bind(secondButton);
                ImageView icon1 = (ImageView) binding_2.image;
                icon1.setImageResource(2131165451);
                ImageView icon2 = (ImageView) binding2_2.image;
                icon2.setImageResource(2131165452);
                boolean listLayout = fragment.listLayout;
                Object card1 = binding_2.cardView;
                Object card2 = binding2_2.cardView;
                // listLayout picks card1 as selected. The two branches mirror each other and
                // differ only in which card is selected and in the HolderClickLambda kind.
                if(listLayout) {
                    MaterialCardView selectedCard = (MaterialCardView) card1;
                    selectedCard.setCardElevation(0.0F);
                    selectedCard.setCardBackgroundColor(fragment.getResources().getColor(2131034967, null));
                    icon1.setImageTintList(ColorStateList.valueOf(fragment.getResources().getColor(2131034195, null)));
                    MaterialCardView otherCard = (MaterialCardView) card2;
                    // The unselected card is raised by 4 dp, converted to pixels for the
                    // fragment's context, while the selected card lies flat at 0.
                    otherCard.setCardElevation(AtomicHelper.dpToPx(fragment.requireContext(), 4));
                    otherCard.setCardBackgroundColor(fragment.getResources().getColor(2131034978, null));
                    icon2.setImageTintList(ColorStateList.valueOf(fragment.getResources().getColor(2131034146, null)));
                    // Only the other card gets a click handler here.
                    ViewUtils.setOnClick(otherCard, new HolderClickLambda(fragment, sheet1, 0));
                } else {
                    MaterialCardView selectedCard = (MaterialCardView) card2;
                    selectedCard.setCardElevation(0.0F);
                    selectedCard.setCardBackgroundColor(fragment.getResources().getColor(2131034967, null));
                    icon2.setImageTintList(ColorStateList.valueOf(fragment.getResources().getColor(2131034195, null)));
                    MaterialCardView otherCard = (MaterialCardView) card1;
                    otherCard.setCardElevation(AtomicHelper.dpToPx(fragment.requireContext(), 4));
                    otherCard.setCardBackgroundColor(fragment.getResources().getColor(2131034978, null));
                    icon1.setImageTintList(ColorStateList.valueOf(fragment.getResources().getColor(2131034146, null)));
                    ViewUtils.setOnClick(otherCard, new HolderClickLambda(fragment, sheet1, 1));
                }

                return Unit.INSTANCE;
            }
            case 3: {
                int position = ((Number) param1Obj1).intValue();
                S2.v_2.r((CollectionListItemBean) param1Obj2, "bean");
                CollectionListActivity activity_1 = (CollectionListActivity) this.receiver;
                int page = position + 5;
                // The loading flag is set before the refresh is queued, so later calls do nothing
                // until something clears it. The bean argument is only checked, never used.
                if(!activity_1.loading) {
                    activity_1.loading = true;
                    ResultExtensionsKt.runOnIo(new CollectionListRefreshTask(activity_1, page));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CollectionListItemBean bean = (CollectionListItemBean) param1Obj1;
                CollectionDialogFragment sheet = (CollectionDialogFragment) param1Obj2;
                S2.v_2.r(bean, "bean");
                S2.v_2.r(sheet, "sheet");
                // The fragment, bean and sheet are handed to runOnIo, and the sheet is not
                // dismissed here.
                ResultExtensionsKt.runOnIo(new DispatchTask((ContentListFragment)this.receiver, bean, sheet, 10));
                return Unit.INSTANCE;
            }
            case 5:
                // Kind 5 and any unknown kind share bindSheet, which branches on kind again.
                bindSheet((CollectionListItemBean) param1Obj1, (CollectionEditDialog) param1Obj2);
                return Unit.INSTANCE;
            default:
                bindSheet((CollectionListItemBean) param1Obj1, (CollectionEditDialog) param1Obj2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects the branch in invoke and bindSheet; it is final, so it never changes after
     * construction.
     */
    public final int kind;

    public CollectionSheetLambda(Object receiver, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Target object for every branch. Its required type depends on kind, for example
     * ReadBasketActivity for kind 0 and NoteEditFragment for kind 1.
     */
    public final Object receiver;
}
