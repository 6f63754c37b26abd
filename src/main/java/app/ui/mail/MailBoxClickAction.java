/*
 * Click callback for a mailbox row that receives the clicked View but never reads it. Variant 0
 * opens a source detail sheet for the holder's mailbox address id. Any other variant opens a
 * collection editor dialog whose result goes to a CollectionSheetLambda bound to the holder. Both
 * dialogs are shown on the holder's fmOrOnInactive, cast to FragmentManager.
 */
package app.ui.mail;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.home.callback.CollectionSheetLambda;

import app.subsource.SubSourceDetailFragment;

import collection.edit.CollectionEditDialog;
import collection.edit.MailBoxSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zone.xinzhi.app.model.sub.MailBoxBean;
import zone.xinzhi.app.model.sub.MailBoxInfoBean;

public final class MailBoxClickAction extends Lambda implements Function1 {
    // 0 opens the mailbox's source details, any other value opens the collection editor
    public final int variant;
    public final MailSourceViewHolder owner;

    /**
     * Unlike the other action in this package, the variant is passed in directly rather than
     * picked by argument order.
     */
    public MailBoxClickAction(MailSourceViewHolder owner, int variant) {
        super(1);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                onClick((View) o);
                return unit;
            default:
                onClick((View) o);
                return unit;
        }
    }

    public final void onClick(View it) {
        int variant = this.variant;
        MailSourceViewHolder owner = this.owner;
        switch (variant) {
            case 0:
                {
                    MailBoxBean bean = (MailBoxBean) owner.bean;
                    String addressId = bean.getAddressId();
                    new SubSourceDetailFragment(addressId).show((FragmentManager) owner.fmOrOnInactive, "s");
                    return;
                }
            default:
                {
                    // The editor starts from a MailBoxInfoBean built with null and false, so
                    // nothing from the holder's bean is passed in; only the callback links the
                    // result back to the holder.
                    MailBoxInfoBean bean = new MailBoxInfoBean(null, false);
                    MailBoxSelection selection = new MailBoxSelection(bean, true, false);
                    CollectionSheetLambda callback = new CollectionSheetLambda(owner, 6);
                    new CollectionEditDialog(selection, callback).show((FragmentManager) owner.fmOrOnInactive, "");
                    return;
                }
        }
    }
}
