/*
 * Base RecyclerView holder for a content row; subclasses supply its views through the abstract
 * accessors. onItemChanged stores the ContentBean and attaches the row listeners on first use. It
 * then fills in the creation time, progress status, tags and type icon, and calls applyBackground.
 * Menu clicks are forwarded with the bound bean to the ContentActionListener. That listener's
 * canSelect decides whether the row shows a selection background or the theme's selectable
 * background. requireBean is the read path for the bean and fails until onItemChanged has run.
 */
package app.content.ui;

import recycler.BaseViewHolder;
import support.Checks;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;
import app.action.WrappedAction;
import app.dispatch2.TouchListener;
import util.ViewUtils;
import kotlin.math.MathKt;
import app.util.UiUtils;
import views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.model.common.content.ContentBean;

public abstract class ContentItemViewHolder extends BaseViewHolder implements OnMenuItemClickListener, ItemChangeListener {
    public static final int DEFAULT_FLAGS = 0;
    public ContentBean bean;
    public int lastTouchX;
    public int lastTouchY;
    /**
     * Guards bindClickListeners so each holder attaches its click, touch and long-click handlers
     * once, even when it is rebound to other items.
     */
    public boolean listenersBound;
    public final ContentActionListener options;
    /**
     * Drawable resource used as the row background while selection is enabled and the bound bean
     * is selected.
     */
    public final int selectedBackgroundRes;

    public ContentItemViewHolder(View view, ContentActionListener contentActionListener) {
        super(view);
        Checks.checkNotNullParameter(contentActionListener, "options");
        this.options = contentActionListener;
        this.selectedBackgroundRes = R.drawable.background_holo_dark_bordered;
    }

    public abstract TextView titleView();

    public abstract TextView statusView();

    public abstract TextView tagsView();

    public abstract View dividerView();

    public final void bindClickListeners() {
        if (this.listenersBound) {
            return;
        }
        this.listenersBound = true;
        ViewUtils.setClickAction(contentLayout(), new WrappedAction(this, 19));
        contentLayout().setOnTouchListener(new TouchListener(this, 4));
        contentLayout().setOnLongClickListener(new ItemLongClickListener(this, 0));
    }

    public abstract void bindExtras();

    @Override // app.content.ui.ItemChangeListener
    public void onItemChanged(ContentItem contentItem) {
        Checks.checkNotNullParameter(contentItem, "item");
        bindClickListeners();
        // Callers must pass a ContentBean; the cast fails for other ContentItem types such as
        // HeaderItem.
        this.bean = (ContentBean) contentItem;
        // The view returned by titleView shows the bean's creation time as formatted by
        // UiUtils.formatTime.
        titleView().setText(UiUtils.formatTime(requireBean().getCreateTime()));
        // Accent colour is the default; only the not-started branch below switches it to white.
        statusView().setTextColor(ViewFinder.resourcesOf(this).getColor(R.color.accent_material_dark, null));
        if (requireBean().getProgress() <= 0.0d) {
            statusView().setTextColor(ViewFinder.resourcesOf(this).getColor(R.color.white, null));
            statusView().setText(R.string.content_status_created);
        } else if (requireBean().getProgress() < 1.0d) {
            // Progress strictly between 0 and 1 is shown as a rounded percentage: 0.456 becomes
            // 45.6 and rounds to 46. A progress of 1 or more shows the finished string.
            statusView().setText(this.itemView.getResources().getString(R.string.content_status_doing, Integer.valueOf(MathKt.roundToInt(requireBean().getProgress() * 100))));
        } else {
            statusView().setText(R.string.content_status_finished);
        }
        TextView tagsText = tagsView();
        if (tagsText != null) {
            List<TagItemBean> tagList = requireBean().getTagList();
            // A null or empty tag list clears the text. Otherwise each tag becomes "#name" and the
            // tags are joined with single spaces, with no item limit; for example, tags a and b
            // give "#a #b".
            tagsText.setText(tagList == null || tagList.isEmpty() ? null : CollectionsKt.joinToString(requireBean().getTagList(), " ", "", "", -1, "...", TagNameMapper.tagBeanFormatter));
        }
        UiUtils.loadImage(iconView(), requireBean().getItemTypeIcon(), true);
        applyBackground();
    }

    @Override // menu.MenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Checks.checkNotNullParameter(menuItem, "item");
        this.options.onMenuItemClick(menuItem.getItemId(), requireBean());
        return true;
    }

    /**
     * Without selection mode, the row gets the theme's selectableItemBackground, read through its
     * resolved resource id; the TypedArray is recycled after use. A null context leaves the
     * background null. With selection mode, the background follows the bean's isSelected flag.
     */
    public final void applyBackground() {
        Drawable drawable = null;
        if (!this.options.canSelect()) {
            View view = contentLayout();
            Context context = this.itemView.getContext();
            if (context != null) {
                // Resolve the theme's selectableItemBackground as the default background
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                int[] attrs = {android.R.attr.selectableItemBackground};
                TypedArray typedArray = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attrs);
                Checks.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
                drawable = typedArray.getDrawable(0);
                typedArray.recycle();
            }
            view.setBackground(drawable);
            return;
        }
        if (requireBean().isSelected()) {
            contentLayout().setBackgroundResource(this.selectedBackgroundRes);
        } else {
            contentLayout().setBackground(null);
        }
    }

    public final ContentBean requireBean() {
        ContentBean contentBean = this.bean;
        if (contentBean != null) {
            return contentBean;
        }
        Checks.throwUninitializedPropertyAccessException("bean");
        throw null;
    }

    public abstract ConstraintLayout contentLayout();

    public abstract ImageView iconView();
}
