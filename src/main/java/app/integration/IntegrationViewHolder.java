/*
 * The constructor finds the three views once, and bind fills them from an IntegrationItemBean.
 * bind keeps the bean in a public field, and fragmentManager and onBindSuccess are public too, so
 * the tap action, which is given this holder, can reach them. The click listener is set before any
 * bind, so bean is null until the first bind.
 */
package app.integration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import I4.HomeItemView;
import I4.ListItem;

import app.action.WrappedAction;
import app.util.UiUtils;

import kotlin.jvm.functions.Function1;

import recycler.BaseViewHolder;

import util.ViewUtils;

import views.ViewFinder;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.integration.IntegrationItemBean;

/**
 * A card of an integration that is not bound yet (layout item_integration_settings). A tap opens
 * that platform's connect sheet (WrappedAction 25), which reports a successful binding to
 * onBindSuccess.
 */
public final class IntegrationViewHolder extends BaseViewHolder implements HomeItemView {
    public final FragmentManager fragmentManager;
    public final Function1 onBindSuccess;
    /**
     * Replaced on each bind so it matches the card that is shown.
     */
    public IntegrationItemBean bean;
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvDesc;

    public IntegrationViewHolder(View itemView, FragmentManager fragmentManager, Function1 onBindSuccess) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        this.onBindSuccess = onBindSuccess;
        this.ivIcon = ViewFinder.findChildViewById(itemView, R.id.ivIcon);
        this.tvTitle = ViewFinder.findChildViewById(itemView, R.id.tvTitle);
        this.tvDesc = ViewFinder.findChildViewById(itemView, R.id.tvDesc);
        // Set once in the constructor; the same listener serves every item later bound to this
        // recycled holder.
        ViewUtils.setOnClick(itemView, new WrappedAction(this, 25));
    }

    @Override
    public void bind(ListItem item) {
        // The cast assumes only IntegrationItemBean items are bound to this holder; any other
        // ListItem throws ClassCastException.
        bean = (IntegrationItemBean) item;
        UiUtils.loadImage(ivIcon, bean.getIcon(), true);
        tvTitle.setText(bean.getTitle());
        tvDesc.setText(bean.getDesc());
    }
}
