package app.content.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import J3.ReaderLauncher;
import app.action.WrappedAction;
import app.parcel.ReaderParams;
import app.util.UiUtils;
import kotlin.collections.CollectionsKt;
import binding.DetailBinding;
import text.StringUtils;
import zone.xinzhi.app.model.common.content.ContentBean;

/**
 * A content row on the card layout (kind 0: links and documents, with their cover) or the note
 * layout (kind 1: notes, with their description). The date, progress, tags and type icon are
 * bound by ContentItemViewHolder; this holder adds the title and the card. A tap outside
 * selection (bindExtras) opens a note in the note editor (WrappedAction kind 20), anything else in
 * the reader.
 */
public final class HomeItemViewHolder extends ContentItemViewHolder {
    public final DetailBinding binding;
    public final int kind;

    public HomeItemViewHolder(View view, ContentActionListener listener, int kind) {
        super(view, listener);
        this.binding = DetailBinding.bind(view);
        this.kind = kind;
    }

    @Override
    public TextView titleView() {
        // Receives the creation time.
        return binding.content;
    }

    @Override
    public TextView statusView() {
        return binding.subscribeTime;
    }

    @Override
    public TextView tagsView() {
        return binding.subtitle;
    }

    @Override
    public View dividerView() {
        return binding.divider;
    }

    @Override
    public ConstraintLayout contentLayout() {
        return binding.contentLayout;
    }

    @Override
    public ImageView iconView() {
        return binding.iconImage;
    }

    @Override
    public void onItemChanged(ContentItem contentItem) {
        super.onItemChanged(contentItem);
        ContentBean bean = requireBean();
        binding.title.setText(bean.getTitle());
        binding.iconLabel.setText(null);
        binding.price.setVisibility(View.GONE);
        binding.image2.setVisibility(View.GONE);
        binding.image3.setVisibility(View.GONE);
        binding.image4.setVisibility(View.GONE);
        String cover = bean.getCoverImg();
        if (kind == 0 && cover != null && !StringUtils.isBlank(cover)) {
            binding.card.setVisibility(View.VISIBLE);
            UiUtils.loadImage(binding.image1, cover, true);
        } else if (kind == 1 && bean.getDescription() != null && !StringUtils.isBlank(bean.getDescription())) {
            // The note layout shows the note's text in place of the title when it has none.
            binding.card.setVisibility(View.GONE);
            if (bean.getTitle() == null || StringUtils.isBlank(bean.getTitle())) {
                binding.title.setText(bean.getDescription());
            }
        } else {
            binding.card.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindExtras() {
        if (kind == 1) {
            new WrappedAction(this, 20).onViewClick(itemView);
            return;
        }
        ContentBean bean = requireBean();
        String link = bean.getLink() == null ? "" : bean.getLink();
        java.util.List tags = bean.getTagList() == null ? CollectionsKt.emptyList() : bean.getTagList();
        ReaderLauncher.openReader(itemView.getContext(), new ReaderParams(bean.getId(), link, bean.getArchived(), tags, null));
    }
}
