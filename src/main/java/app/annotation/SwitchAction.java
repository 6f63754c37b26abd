/*
 * Runs a UI step on a CollectionEditDialog, chosen by actionId. Most ids re-enable the dialog's
 * inputs, and some also show a warning toast. Id 2 instead tints the card's spot shadow with the
 * dialog's current theme color. invoke runs runAction and returns Unit.
 */
package app.annotation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import binding.CardViewBinding;

import kotlin.jvm.functions.Function0;

import app.ui.ToastHelper;

import kotlin.jvm.internal.Lambda;

public final class SwitchAction extends Lambda implements Function0 {
    /**
     * Ids 0 and 3 re-enable inputs. Id 1 and any value outside 0 to 3 re-enable inputs and show
     * the warning. Id 2 only changes the shadow color.
     */
    public final int actionId;
    public final CollectionEditDialog owner;

    public SwitchAction(CollectionEditDialog collectionEditDialog, int actionId) {
        super(0);
        this.actionId = actionId;
        this.owner = collectionEditDialog;
    }

    public final void runAction() {
        int actionId = this.actionId;
        CollectionEditDialog collectionEditDialog = this.owner;
        switch (actionId) {
            case 0: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                collectionEditDialog.setInputsEnabled(true);
                return;
            }
            case 1: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                collectionEditDialog.setInputsEnabled(true);
                // The warning is looked up by a string resource id rather than passed as text.
                ToastHelper.showWarning(2131820607);
                return;
            }
            case 2:
                CardViewBinding cardViewBinding = collectionEditDialog.binding;
                // checkNotNull throws if the dialog's binding is null, so this action must not run
                // once the binding is cleared.
                Intrinsics.checkNotNull(cardViewBinding);
                // themeColor is read when the action runs, so the shadow takes the color current
                // at that moment; setOutlineSpotShadowColor exists only from API 28.
                cardViewBinding.card.setOutlineSpotShadowColor(collectionEditDialog.themeColor);
                return;
            case 3: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                collectionEditDialog.setInputsEnabled(true);
                return;
            }
            default: {
                int initialIndex = CollectionEditDialog.INITIAL_INDEX;
                collectionEditDialog.setInputsEnabled(true);
                ToastHelper.showWarning(2131820607);
                return;
            }
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                runAction();
                break;
            case 1:
                runAction();
                break;
            case 2:
                runAction();
                break;
            case 3:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return Unit.INSTANCE;
    }
}
