/*
 * Runs a follow-up step for a collection detail screen with one bean, chosen by mode. Mode 0 asks
 * the collection API to delete the bean's collection, then hands the wrapped result, the bean and
 * the fragment to a DispatchTask run on the fragment's activity. Any other mode redraws the
 * screen: the back-to-top text, a gradient background from the bean's main colour, and the header
 * view holder.
 */
package app.collection.detail;

import kotlin.Unit;

import S2.v_2;

import android.widget.TextView;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function0;

import app.task.DispatchTask;

import app.result.DataResult;
import app.result.ResultExtensionsKt;

import app.net.api.CollectionApi;

import app.util.UiUtils;

import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment;

// 合集详情的更新回调：0 为删除合集，其余为刷新标题、背景色和头部
public final class CollectionDetailUpdateAction extends LambdaBase implements Function0 {

    public final int mode;

    public final CollectionDetailFragment fragment;
    public final CollectionDetailBean bean;

    public CollectionDetailUpdateAction(CollectionDetailFragment fragment, CollectionDetailBean bean, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0:
                this.perform();
                return unit;
            default:
                this.perform();
                return unit;
        }
    }

    public final void perform() {
        int mode = this.mode;
        CollectionDetailBean bean = this.bean;
        CollectionDetailFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                String id = bean.getId();
                // The delete call runs on whatever thread invoke runs on, and its result is
                // wrapped first. The follow-up work is left to the DispatchTask with code 8.
                DataResult result = ResultExtensionsKt.toDataResult(((CollectionApi) fragment.apiLazy.getValue()).deleteCollection(id));
                ResultExtensionsKt.runOnFragmentActivity(fragment, new DispatchTask(result, bean, fragment, 8));
                return;
            default:
                TextView titleView = fragment.getBackToTopButton();
                Object title = null;
                // The text comes from the fragment's stored collectionDetail, not from this.bean,
                // so it is null until a detail has been stored.
                CollectionDetailBean detail = fragment.collectionDetail;
                if (detail != null) {
                    title = detail.getTitle();
                }

                titleView.setText((CharSequence) title);
                int color = UiUtils.parseColorSafe(bean.getMainColor());
                fragment.setGradientBackground(color);
                // The header view holder must exist by this point. It is refreshed with the same
                // bean the background colour came from.
                CollectionDetailHeaderViewHolder headerHolder = fragment.emptyHeaderVH;
                if (headerHolder != null) {
                    headerHolder.onItemChanged(bean);
                } else {
                    v_2.G0("emptyHeaderVH");
                    throw null;
                }
        }
    }
}
