/*
 * Shows one note or highlight row of the note list. bind fills the row's views from a
 * SimpleTextNoteDetailBean and keeps that bean, and the click handler set in the constructor reads
 * the kept bean to open the editor. The options listener also serves as the host whose child
 * fragment manager shows the editor, which only works when it is a Fragment.
 */
package content;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.List;

import I4.HomeItemView;
import I4.ListItem;

import app.content.ui.ContentActionListener;
import app.note.edit.NoteEditFragment;

import binding.DetailBinding;

import common.ArrayUtils;

import recycler.BaseViewHolder;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.tag.TagMiniBean;

/**
 * A highlight or note of a document in the note list tab: its text (or the highlighted quote),
 * time, tags and up to four images. Tapping a note opens it in the note editor.
 */
public final class ContentViewHolder extends BaseViewHolder implements HomeItemView {
    public final DetailBinding binding;
    public final ContentActionListener options;
    /**
     * The last bean given to bind. It is null until the first bind, and edit checks for that
     * before using it.
     */
    public SimpleTextNoteDetailBean bean;

    public ContentViewHolder(View view, ContentActionListener options) {
        super(view);
        this.binding = DetailBinding.bind(view);
        this.options = options;
        // Set once here, the listener reads bean at tap time, so a recycled holder opens whichever
        // note it was last bound to.
        binding.contentLayout.setOnClickListener(v -> edit());
    }

    @Override
    public void bind(ListItem item) {
        SimpleTextNoteDetailBean bean = (SimpleTextNoteDetailBean) item;
        this.bean = bean;
        // The card text, trimmed. When it is blank, as for a highlight with no written note, the
        // quote is shown instead if there is one.
        CharSequence text = ArrayUtils.toText(bean.getCardContent()).toString().trim();
        if (text.length() == 0 && bean.getQuoteString() != null) {
            text = bean.getQuoteString();
        }
        binding.title.setText(text);
        binding.content.setText(ArrayUtils.formatTime(bean.getCreateTime()));
        StringBuilder tags = new StringBuilder();
        for (TagMiniBean tag : bean.getTagList()) {
            // Tags are joined as '#name' with single spaces between them; for example, tags a and
            // b give '#a #b'.
            tags.append(tags.length() == 0 ? "" : " ").append('#').append(tag.getName());
        }
        binding.subtitle.setText(tags);
        binding.subtitle.setVisibility(tags.length() == 0 ? View.GONE : View.VISIBLE);
        binding.subscribeTime.setVisibility(View.GONE);
        binding.price.setVisibility(View.GONE);
        List<String> images = ArrayUtils.getImageList(bean.getCardContent());
        ImageView[] slots = {binding.image1, binding.image2, binding.image3, binding.image4};
        // Slots are filled in order, so any image past the fourth is not shown. Unused slots are
        // hidden, so slots shown by an earlier bind with more images do not stay visible.
        binding.card.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < slots.length; i++) {
            if (i < images.size()) {
                slots[i].setVisibility(View.VISIBLE);
                ArrayUtils.loadImage(slots[i], images.get(i), true);
            } else {
                slots[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a note (not a bare highlight) in the editor, over the list's screen.
     */
    private void edit() {
        SimpleTextNoteDetailBean bean = this.bean;
        // A row with no card content, or a listener that is not a Fragment, opens nothing.
        if (bean == null || bean.getCardContent().isEmpty() || !(options instanceof Fragment)) {
            return;
        }
        TextNoteParams params = new TextNoteParams(bean.getId(), bean.getCardContent(), null, bean.getQuoteString(), null,
                !bean.getQuoteIsTitle(), bean.getQuoteIsTitle(), false, null, null);
        new NoteEditFragment(params).show(((Fragment) options).getChildFragmentManager(), NoteEditFragment.class.getSimpleName());
    }
}
