/*
 * Turns clicks on the create-mailbox screen into actions on the CreateMailBoxFragment that built
 * it, acting as a one-argument callback whose integer action picks the behaviour. The fragment
 * uses action 0 for its location row and action 1 for its create button. invoke casts the argument
 * to the clicked View and passes it to handleClick. Both paths read the fragment's binding,
 * mailBoxInfo and selectedItem fields, so the view must exist and mailBoxInfo must be assigned
 * before a click that needs it, or the checks throw.
 */
package app.cynevia;

import kotlin.Unit;

import support.Checks;

import collection.edit.CollectionEditDialog;
import collection.edit.MailBoxSelection;

import binding.CreateMailBoxBinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;
import reflect.internal.ObjectBox;

import app.result.ResultExtensionsKt;

import app.home.callback.CollectionSheetLambda;

import app.ui.ToastHelper;

import app.task.DispatchTask;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.sub.MailBoxInfoBean;

public final class ButtonClickHandler extends LambdaBase implements Function1 {
    /**
     * Chooses the branch in handleClick, where 0 opens the location picker and any other value
     * creates the mailbox; it is fixed at construction.
     */
    public final int action;
    public final CreateMailBoxFragment owner;

    public ButtonClickHandler(CreateMailBoxFragment ownerView, int action) {
        // 1 = arity.
        super(1);
        this.action = action;
        this.owner = ownerView;
    }

    /**
     * Casts the argument to View, so any other argument type throws ClassCastException; the result
     * is always Unit because Function1 must return an Object.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }

    // Action 0 opens the mailbox location picker, any other action creates the mailbox.
    public final void handleClick(View view) {
        int mode = this.action;
        CreateMailBoxFragment owner = this.owner;
        switch (mode) {
            case 0: {
                Checks.checkNotNullParameter(view, "it");
                MailBoxInfoBean mailBoxInfoBean = owner.mailBoxInfo;
                // mailBoxInfo has no default value; reading it while it is still null throws the
                // uninitialized-property exception instead of passing null to the picker.
                if (mailBoxInfoBean == null) {
                    Checks.throwUninitializedPropertyAccessException("mailBoxInfo");
                    throw null;
                }
                MailBoxSelection selection = new MailBoxSelection(mailBoxInfoBean, true, true);
                // The picker gets a callback built from the fragment with code 5, and the dialog
                // is attached to the fragment's child fragment manager with an empty tag.
                CollectionSheetLambda callback = new CollectionSheetLambda(owner, 5);
                new CollectionEditDialog(selection, callback).show(owner.getChildFragmentManager(), "");
                return;
            }
            default: {
                Checks.checkNotNullParameter(view, "it");
                ViewBinding viewBinding = owner.binding;
                Checks.checkNotNull(viewBinding);
                // The name is read exactly as typed, untrimmed, at click time and before any
                // target check.
                String mailName = ((CreateMailBoxBinding) viewBinding).etName.getText().toString();
                // The box carries the chosen target id into the background task, which may read it
                // after this method has returned.
                ObjectBox objectBox = new ObjectBox();
                CollectionListItemBean collectionListItemBean = owner.selectedItem;
                String id;
                if (collectionListItemBean != null) {
                    id = collectionListItemBean.getId();
                } else {
                    id = null;
                }
                objectBox.value = id;
                // An item picked in the sheet wins; otherwise the container is used only when
                // getShowMailBox allows it. For example, no selected item with getShowMailBox
                // false ends here with a warning toast and sends nothing, while an item with an id
                // skips mailBoxInfo entirely.
                if (id == null) {
                    MailBoxInfoBean mailBoxInfoBean2 = owner.mailBoxInfo;
                    if (mailBoxInfoBean2 == null) {
                        Checks.throwUninitializedPropertyAccessException("mailBoxInfo");
                        throw null;
                    }
                    if (!mailBoxInfoBean2.getShowMailBox()) {
                        ToastHelper.INSTANCE.showWarningText("请选择收信位置");
                        return;
                    }
                }
                // A null value can only get here when getShowMailBox is true, so this falls back
                // to the mailbox container id.
                if (objectBox.value == null) {
                    MailBoxInfoBean mailBoxInfoBean3 = owner.mailBoxInfo;
                    if (mailBoxInfoBean3 == null) {
                        Checks.throwUninitializedPropertyAccessException("mailBoxInfo");
                        throw null;
                    }
                    if (mailBoxInfoBean3.getShowMailBox()) {
                        MailBoxInfoBean mailBoxInfoBean4 = owner.mailBoxInfo;
                        if (mailBoxInfoBean4 == null) {
                            Checks.throwUninitializedPropertyAccessException("mailBoxInfo");
                            throw null;
                        }
                        objectBox.value = mailBoxInfoBean4.getMailBoxContainerId();
                    }
                }
                ViewBinding viewBinding2 = owner.binding;
                Checks.checkNotNull(viewBinding2);
                // Hides the soft keyboard before the request starts, using the root view's window
                // token.
                View root = ((CreateMailBoxBinding) viewBinding2).root;
                if (root != null) {
                    root.getContext().getSystemService(InputMethodManager.class)
                            .hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                // The task gets the fragment, the boxed id, the typed name and code 13, and runs
                // off the main thread.
                ResultExtensionsKt.runOnIo(new DispatchTask(owner, objectBox, mailName, 13));
                return;
            }
        }
    }
}
