/*
 * Zero-argument Kotlin task that does one of two jobs for the mail list screen, chosen by kind.
 * Kind 0 requests the first mailbox page from the subscribe API, unwraps the result against the
 * host activity, and posts the page with the owner as a DispatchTask of kind 27 through
 * runOnFragmentActivity. Any other kind removes the mail-sub guide row if a removal is pending,
 * changing the owner's items list and telling the RecyclerView adapter. invoke runs the work in
 * place and returns Unit.
 */
package app.ui.mail;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import binding.MailListBinding;

import I4.DataItemType;
import I4.ListItem;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.dispatch.DispatchTask;

import app.result.ResultExtensionsKt;

import java.util.ArrayList;

import zone.xinzhi.app.model.common.PageData;

public final class PageLoadTask extends Lambda implements Function0 {

    public PageLoadTask(ScreenCallbacks owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // kind 0 loads the first page, otherwise the pending guide item is removed
    public void run() {
        int kind = this.kind;
        ScreenCallbacks owner = this.owner;
        switch (kind) {
            case 0: {
                // The page result is turned into a data result and unwrapped with the host
                // activity before it is used.
                PageData pageData = (PageData)ResultExtensionsKt.unwrapOnActivity(
                        ResultExtensionsKt.toDataResult(owner.subscribeApi.listMailBoxes(1, 30)), owner.getHostActivity());
                // The page data goes on to runOnFragmentActivity together with the owner.
                ResultExtensionsKt.runOnFragmentActivity(owner, new DispatchTask(pageData, 27, owner));
                return;
            }
            default: {
                int removeIndex;
                // The flag is cleared before the search, so a later call does nothing even if no
                // guide row was found this time.
                if (!owner.pendingRemoveGuide) return;
                owner.pendingRemoveGuide = false;
                ArrayList newItems = owner.items;
                // Searches a copy as an array and stops at the first MailSubGuide match. For
                // example, items [A, Guide, B] give removeIndex 1, the list becomes [A, B], and
                // the adapter is told that one item at position 1 was removed.
                Object[] items = newItems.toArray(new ListItem[0]);
                int len = items.length;
                int i = 0;
                while (true) {
                    if (i >= len) {
                        removeIndex = -1;
                        break;
                    }
                    if (((ListItem)items[i]).getDataItemType() == DataItemType.MailSubGuide) {
                        removeIndex = i;
                        break;
                    }
                    i++;
                }
                if (removeIndex < 0) return;
                newItems.remove(removeIndex);
                ViewBinding viewBinding = owner.binding;
                // Throws if the owner's binding has been cleared, after the item has already been
                // removed from the list.
                Intrinsics.checkNotNull((Object)viewBinding);
                RecyclerView.Adapter adapter = ((MailListBinding)viewBinding).recyclerView.getAdapter();
                // With no adapter attached, the list still loses the item but no change is
                // announced.
                if (adapter != null) {
                    adapter.notifyItemRangeRemoved(removeIndex, 1);
                }
                return;
            }
        }
    }

    public final int kind;
    public final ScreenCallbacks owner;

    @Override
    public Object invoke() {
        int i = this.kind;
        if (i==1) {
            run();
        } else {
            run();
        }
        return Unit.INSTANCE;
    }
}
