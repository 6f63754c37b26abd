package collection.edit;

import zone.xinzhi.app.model.sub.MailBoxInfoBean;

/**
 * Argument holder for the dialog. dimBehind is read in onCreateDialog.
 */
public final class MailBoxSelection {
    public final MailBoxInfoBean mailBox;
    public final boolean dimBehind;
    public final boolean editable;

    public MailBoxSelection(MailBoxInfoBean mailBoxInfoBean, boolean dimBehind, boolean editable) {
        this.mailBox = mailBoxInfoBean;
        this.dimBehind = dimBehind;
        this.editable = editable;
    }
}
