package collection.edit;

import zone.xinzhi.app.model.sub.MailBoxInfoBean;

/**
 * Argument holder for the dialog. undimmed is read in onCreateDialog.
 */
public final class MailBoxSelection {
    public final MailBoxInfoBean mailBox;
    public final boolean undimmed;
    public final boolean editable;

    public MailBoxSelection(MailBoxInfoBean mailBoxInfoBean, boolean undimmed, boolean editable) {
        this.mailBox = mailBoxInfoBean;
        this.undimmed = undimmed;
        this.editable = editable;
    }
}
