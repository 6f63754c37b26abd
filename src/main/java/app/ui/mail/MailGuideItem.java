package app.ui.mail;

import I4.DataItemType;
import I4.ListItem;

/**
 * A row of the mailbox list that carries no data: the closable guide (MailSubGuide) or the "new
 * mailbox" row (MailSubNewButton).
 */
public final class MailGuideItem implements ListItem {
    private final DataItemType type;

    public MailGuideItem(DataItemType type) {
        this.type = type;
    }

    @Override
    public DataItemType getDataItemType() {
        return type;
    }
}
