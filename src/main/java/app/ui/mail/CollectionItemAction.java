/*
 * Kotlin no-argument callback with two behaviours, chosen by constructor argument order. Variant 0
 * writes a collection item's title into the holder's bound title view. Variant 1 calls the
 * subscribe API to move the holder's mailbox into that item, and on a non-null result posts a new
 * variant-0 action through postToHandler so the title follows the move. Both variants read the
 * holder's binding or bean only when run, so those must be set before invoke is called.
 */
package app.ui.mail;

import binding.ActivityBinding;

import app.net.api.SubscribeApi;

import app.network.MainApiClient;

import app.result.ResultExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.sub.EditMailLocationParamBean;
import zone.xinzhi.app.model.sub.MailBoxBean;

public final class CollectionItemAction extends Lambda implements Function0 {
    // 0 shows the item's title, 1 moves the mailbox into the item's collection
    public final int variant;
    public final MailSourceViewHolder host;
    public final CollectionListItemBean item;

    /**
     * Host-first argument order builds variant 0; swapping the two arguments picks the other
     * constructor and the move behaviour.
     */
    public CollectionItemAction(MailSourceViewHolder host, CollectionListItemBean item) {
        super(0);
        variant = 0;
        this.host = host;
        this.item = item;
    }

    public CollectionItemAction(CollectionListItemBean item, MailSourceViewHolder host) {
        super(0);
        variant = 1;
        this.item = item;
        this.host = host;
    }

    public final void execute() {
        int variant = this.variant;
        MailSourceViewHolder host = this.host;
        CollectionListItemBean item = this.item;
        switch (variant) {
            case 0:
                ((ActivityBinding) host.binding).title.setText(item.getTitle());
                return;
            default:
                {
                    SubscribeApi api = (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
                    String id = item.getId();
                    MailBoxBean bean = (MailBoxBean) host.bean;
                    String addressId = bean.getAddressId();
                    // The request pairs the item id with the mailbox address id, and unwrapOnView
                    // is given the holder's itemView. A null result skips the title update.
                    if ((MailBoxBean) ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(
                            api.editMailLocation(new EditMailLocationParamBean(id, addressId))), host.itemView)
                            != null) {
                        ResultExtensionsKt.postToHandler(host, new CollectionItemAction(host, item));
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
