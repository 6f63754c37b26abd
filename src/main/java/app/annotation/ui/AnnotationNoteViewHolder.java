/*
 * Renders one annotation note in a list row and turns taps, touches, long presses and popup menu
 * choices into actions on the hosting list fragment. The constructor wires the row's content
 * layout to listeners built around this holder. bind stores the item as bean, fills the timestamp,
 * tag line, note text, quote and up to four image thumbnails, and then calls refreshBackground.
 * bind must run before onMenuItemClick, because every menu branch throws while bean is still null.
 * Selection state is split between the bean's selected flag and the host's selectionMode, and
 * refreshBackground reads both to pick the row background.
 */
package app.annotation.ui;

import app.action.WrappedAction;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import I4.ListItem;
import I4.HomeItemView;

import J3.ReaderLauncher;

import app.callback.AppContextNotInitializedException;

import kotlin.collections.CollectionsKt;
import S2.v_2;

import binding.DetailBinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Reflection;

import androidx.appcompat.widget.PopupMenu;

import app.note.edit.NoteEditFragment;
import app.note.edit.TextNoteParamsCompanion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dispatch2.TouchListener;

import kotlin.text.StringsKt;

import util.ViewUtils;

import common.ArrayUtils;

import app.content.ui.ItemLongClickListener;
import app.home.callback.DismissDialogListener;
import app.util.UiUtils;
import app.parcel.ReaderParams;
import app.ui.ToastHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import views.ViewFinder;
import annotation.first.callbacks.DeleteClickListener;
import coroutine.context.AtomicHelper;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.edit.IdeaBean;
import zone.xinzhi.app.home.view.edit.ITextNoteHandler;
import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.annotation.NoteAnnotationPreviewBean;
import zone.xinzhi.app.model.common.content.ContentBean;
import zone.xinzhi.app.model.tag.TagMiniBean;
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

/**
 * Binds one SimpleTextNoteDetailBean to a DetailBinding row and forwards menu actions to host.
 * Every path that reads host casts it to Annotation2ndListFragment, so any other AnnotationOptions
 * fails with ClassCastException.
 */
public final class AnnotationNoteViewHolder extends ViewHolder implements HomeItemView, PopupMenu.OnMenuItemClickListener, ITextNoteHandler {
    public static final int DEFAULT_STATE;
    /**
     * Item from the most recent bind call, null until then; each reader throws rather than
     * continuing when it is still null.
     */
    public SimpleTextNoteDetailBean bean;
    public int pendingX;
    public int pendingY;
    public final DetailBinding binding;
    public final AnnotationOptions host;
    /**
     * Drawable resource that refreshBackground applies to a selected row while the host is in
     * selection mode.
     */
    public final int selectedBackgroundRes;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Binds the row's views once per holder, so every later bind call reuses the same view
     * references for whichever item the row shows.
     */
    public AnnotationNoteViewHolder(View view, AnnotationOptions options) {
        super(view);
        v_2.r(options, "options");
        this.host = options;
        View inflate = view;
        DetailBinding bindResult = DetailBinding.bind(inflate);
        this.binding = bindResult;
        this.selectedBackgroundRes = 2131165365;
        View contentLayout = bindResult.contentLayout;
        v_2.q(contentLayout, "clContainer");
        // The click, touch and long-click listeners all receive this holder, which gives them the
        // current bean and host; their behaviour is defined in those listener classes.
        ViewUtils.setClickAction(contentLayout, new WrappedAction(this, 21));
        contentLayout.setOnTouchListener(new TouchListener(this, 5));
        contentLayout.setOnLongClickListener(new ItemLongClickListener(this, 1));
    }

    @Override // I4.HomeItemView
    public final void bind(ListItem listItem) {
        v_2.r(listItem, "item");
        this.bean = (SimpleTextNoteDetailBean) listItem;
        SimpleTextNoteDetailBean bean = this.bean;
        DetailBinding detailBinding = this.binding;
        TextView textView = detailBinding.content;
        // The view named content shows the formatted creation time, not the note text.
        textView.setText(ArrayUtils.formatTime(bean.getCreateTime()));
        List tagList = bean.getTagList();
        // Each tag name gets a '#' prefix from TagNameFormatter, and the names are joined with
        // spaces, so tags a and b give "#a #b". The limit of -1 means no tag is cut off. An empty
        // list sets null, which clears text left over from a recycled row.
        detailBinding.subtitle.setText(tagList.isEmpty() ? null : CollectionsKt.joinToString(tagList, " ", "", "", -1, "...", TagNameFormatter.INSTANCE));
        TextView textView2 = detailBinding.title;
        // HIGHLIGHT notes show the same trimmed text as other notes, but with a background colour
        // span over the whole string.
        boolean isHighlight = v_2.k(bean.getNoteType(), "HIGHLIGHT");
        List<IdeaBean> cardContent = bean.getCardContent();
        if (isHighlight) {
            CharSequence trimmed = StringsKt.trim(ArrayUtils.toText(cardContent));
            SpannableString spannableString = new SpannableString(trimmed);
            // The span colour is read from the app-wide context, so binding a highlight throws
            // AppContextNotInitializedException if that context was never set.
            Context context = ViewFinder.appContext;
            if (context == null) {
                throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
            }
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the range 0 to length covers every
            // character.
            spannableString.setSpan(new BackgroundColorSpan(context.getColor(2131034267)), 0, spannableString.length(), 33);
            textView2.setText(spannableString);
        } else {
            textView2.setText(StringsKt.trim(ArrayUtils.toText(cardContent)));
        }
        String quoteString = bean.getQuoteString();
        TextView textView3 = detailBinding.subscribeTime;
        // The quote line is hidden when the quote is null, empty or only whitespace.
        if (quoteString == null || StringsKt.isBlank(quoteString)) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(bean.getQuoteString());
        }
        SimpleTextNoteDetailBean simpleTextNoteDetailBean = this.bean;
        if (simpleTextNoteDetailBean == null) {
            v_2.G0("bean");
            throw null;
        }
        List<IdeaBean> cardContent2 = simpleTextNoteDetailBean.getCardContent();
        View view = detailBinding.card;
        // The image card is hidden when there is no content at all, or, further down, when no
        // content item is an image with a non-empty url.
        if (cardContent2.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            ArrayList arrayList = new ArrayList();
            SimpleTextNoteDetailBean bean2 = this.bean;
            if (bean2 == null) {
                v_2.G0("bean");
                throw null;
            }
            // Collects image urls in content order, skipping image items whose url is null or
            // empty.
            loop0: while (true) {
                for (IdeaBean ideaBean : bean2.getCardContent()) {
                    if (v_2.k(ideaBean.getType(), "image")) {
                        String url = ideaBean.getUrl();
                        if (url != null && url.length() != 0) {
                            arrayList.add(ideaBean.getUrl());
                        }
                    }
                }
                break loop0;
            }
            if (arrayList.size() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                // Counts the images beyond the four thumbnails. With 6 urls this gives 2, and the
                // badge reads "+2"; with 4 or fewer it is 0 or negative and the badge is hidden.
                int size = arrayList.size() - 4;
                // getOrNull returns null past the end of the list, so with 2 urls the third and
                // fourth thumbnails are hidden.
                String str = (String) CollectionsKt.getOrNull(arrayList, 0);
                ImageView imageView = detailBinding.image1;
                if (str != null) {
                    v_2.q(imageView, "iv0");
                    ArrayUtils.loadImage(imageView, str, true);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                String str2 = (String) CollectionsKt.getOrNull(arrayList, 1);
                ImageView imageView2 = detailBinding.image2;
                if (str2 != null) {
                    v_2.q(imageView2, "iv1");
                    ArrayUtils.loadImage(imageView2, str2, true);
                    imageView2.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setVisibility(View.GONE);
                }
                String str3 = (String) CollectionsKt.getOrNull(arrayList, 2);
                ImageView imageView3 = detailBinding.image3;
                if (str3 != null) {
                    v_2.q(imageView3, "iv2");
                    ArrayUtils.loadImage(imageView3, str3, true);
                    imageView3.setVisibility(View.VISIBLE);
                } else {
                    imageView3.setVisibility(View.GONE);
                }
                String str4 = (String) CollectionsKt.getOrNull(arrayList, 3);
                ImageView imageView4 = detailBinding.image4;
                if (str4 != null) {
                    v_2.q(imageView4, "iv3");
                    ArrayUtils.loadImage(imageView4, str4, true);
                    imageView4.setVisibility(View.VISIBLE);
                } else {
                    imageView4.setVisibility(View.GONE);
                }
                View view2 = detailBinding.iconImage;
                if (size > 0) {
                    view2.setVisibility(View.VISIBLE);
                    detailBinding.iconLabel.setText("+" + size);
                } else {
                    view2.setVisibility(View.GONE);
                }
            }
        }
        // Runs last so that the background reflects the selection flag of the bean just bound.
        refreshBackground();
    }

    @Override // zone.xinzhi.app.home.view.edit.ITextNoteHandler
    public final void callJsClient(TextNoteParams textNoteParams, List list) {
        AtomicHelper.callJsClient(textNoteParams, list);
    }

    @Override // zone.xinzhi.app.home.view.edit.ITextNoteHandler
    public final void onCreateNoteSuccess(TextNoteParams textNoteParams) {
        v_2.r(textNoteParams, "params");
    }

    @Override // zone.xinzhi.app.home.view.edit.ITextNoteHandler
    public final void onEditNoteSuccess(TextNoteParams textNoteParams, ContentBean contentBean) {
        AtomicHelper.onEditNoteSuccess(textNoteParams, contentBean);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        v_2.r(menuItem, "item");
        int itemId = menuItem.getItemId();
        AnnotationOptions host = this.host;
        switch (itemId) {
            case 2131230775:
                SimpleTextNoteDetailBean simpleTextNoteDetailBean = this.bean;
                if (simpleTextNoteDetailBean == null) {
                    v_2.G0("bean");
                    throw null;
                }
                getAdapterPosition();
                Annotation2ndListFragment annotation2ndListFragment = (Annotation2ndListFragment) host;
                annotation2ndListFragment.getClass();
                // Joins the bean's copy content with newlines, so ["a", "b"] becomes "a\nb". The
                // result is placed on the clipboard under the label "nl".
                String copyText = CollectionsKt.joinToString(simpleTextNoteDetailBean.getCopyContent(), "\n", "", "", -1, "...", null);
                Context context = ViewFinder.appContext;
                if (context == null) {
                    throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
                }
                // The clipboard service comes from the app-wide context, not the fragment, so
                // copying also throws when that context is unset.
                Object systemService = context.getSystemService(ClipboardManager.class);
                v_2.q(systemService, "getSystemService(...)");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", copyText));
                ToastHelper.INSTANCE.showMessage(2131820617);
                break;
            case 2131230776:
                SimpleTextNoteDetailBean simpleTextNoteDetailBean2 = this.bean;
                if (simpleTextNoteDetailBean2 == null) {
                    v_2.G0("bean");
                    throw null;
                }
                // The position is captured now and passed to DeleteClickListener together with the
                // fragment and the bean, so the positive button acts on the row that opened the
                // menu.
                int position = getAdapterPosition();
                Annotation2ndListFragment annotation2ndListFragment2 = (Annotation2ndListFragment) host;
                annotation2ndListFragment2.getClass();
                Context dialogContext = annotation2ndListFragment2.requireContext();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogContext, 2131886744);
                builder.setTitle(2131820614);
                // The confirmation dialog shows the note's quote as its message; the positive
                // button's text comes from UiUtils.createDefaultSpan.
                builder.setMessage(simpleTextNoteDetailBean2.getQuoteString());
                builder.setNegativeButton(2131820595, new DismissDialogListener(5));
                builder.setPositiveButton(UiUtils.createDefaultSpan(), new DeleteClickListener(annotation2ndListFragment2, simpleTextNoteDetailBean2, position, 1));
                builder.show();
                break;
            case 2131230781:
                SimpleTextNoteDetailBean simpleTextNoteDetailBean3 = this.bean;
                if (simpleTextNoteDetailBean3 == null) {
                    v_2.G0("bean");
                    throw null;
                }
                getAdapterPosition();
                ((Annotation2ndListFragment) host).showExportMenu(false, false, simpleTextNoteDetailBean3);
                break;
            case 2131230786:
                SimpleTextNoteDetailBean simpleTextNoteDetailBean4 = this.bean;
                if (simpleTextNoteDetailBean4 == null) {
                    v_2.G0("bean");
                    throw null;
                }
                getAdapterPosition();
                Annotation2ndListFragment annotation2ndListFragment3 = (Annotation2ndListFragment) host;
                annotation2ndListFragment3.getClass();
                // Opening the source needs the fragment's preview and a non-empty link; without
                // either, the item silently does nothing.
                NoteAnnotationPreviewBean noteAnnotationPreviewBean = annotation2ndListFragment3.preview;
                if (noteAnnotationPreviewBean != null) {
                    String link = noteAnnotationPreviewBean.getLink();
                    if (link != null && link.length() != 0) {
                        String id = noteAnnotationPreviewBean.getId();
                        String link2 = noteAnnotationPreviewBean.getLink();
                        boolean archived = noteAnnotationPreviewBean.getArchived();
                        Iterable iterableTagList = noteAnnotationPreviewBean.getTagList();
                        // Tags are converted to TagItemBean values with false and 0.0 in the extra
                        // fields. collectionSizeOrDefault sizes the list from the tag count, or
                        // uses 10 when the iterable is not a Collection.
                        int capacity = CollectionsKt.collectionSizeOrDefault(iterableTagList, 10);
                        ArrayList arrayList = new ArrayList(capacity);
                        for (Iterator it = iterableTagList.iterator(); it.hasNext(); ) {
                            TagMiniBean tagMiniBean = (TagMiniBean) it.next();
                            arrayList.add(new TagItemBean(tagMiniBean.getId(), tagMiniBean.getName(), false, 0.0d));
                        }
                        // The article comes from the preview, but the reader position comes from
                        // this note's bean.
                        ReaderParams readerParams = new ReaderParams(id, link2, archived, arrayList, simpleTextNoteDetailBean4.getPosition());
                        ReaderLauncher.openReader(annotation2ndListFragment3.requireContext(), readerParams);
                    }
                }
                break;
            case 2131230791:
                SimpleTextNoteDetailBean simpleTextNoteDetailBean5 = this.bean;
                if (simpleTextNoteDetailBean5 == null) {
                    v_2.G0("bean");
                    throw null;
                }
                getAdapterPosition();
                Annotation2ndListFragment annotation2ndListFragment4 = (Annotation2ndListFragment) host;
                annotation2ndListFragment4.getClass();
                // Marks this note selected before calling toggleSelectionMode, so the row that
                // opened the menu is already selected when the mode changes.
                simpleTextNoteDetailBean5.setSelected(true);
                annotation2ndListFragment4.toggleSelectionMode();
                break;
            case 2131230794:
                SimpleTextNoteDetailBean simpleTextNoteDetailBean6 = this.bean;
                if (simpleTextNoteDetailBean6 == null) {
                    v_2.G0("bean");
                    throw null;
                }
                getAdapterPosition();
                Annotation2ndListFragment annotation2ndListFragment5 = (Annotation2ndListFragment) host;
                annotation2ndListFragment5.getClass();
                TextNoteParamsCompanion companion = TextNoteParams.Companion;
                String id2 = simpleTextNoteDetailBean6.getId();
                // The editor gets this note's id as anotherNoteId and its card content flattened
                // to plain text; the remaining TextNoteParams arguments are fixed values.
                String string = ArrayUtils.toText(simpleTextNoteDetailBean6.getCardContent()).toString();
                v_2.q(string, "toString(...)");
                companion.getClass();
                v_2.r(id2, "anotherNoteId");
                TextNoteParams textNoteParams = new TextNoteParams(null, null, id2, string, null, true, false, false, null, null);
                // The dialog is shown on the activity's fragment manager, tagged with the simple
                // class name of Annotation2ndListFragment.
                new NoteEditFragment(textNoteParams).show(annotation2ndListFragment5.requireActivity().getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(Annotation2ndListFragment.class).getSimpleName());
                break;
        }
        return true;
    }

    public final void refreshBackground() {
        // Outside selection mode, the row uses the theme's selectableItemBackground for touch
        // feedback. In selection mode, it shows selectedBackgroundRes when the bean is selected
        // and no background otherwise.
        AnnotationOptions host = this.host;
        boolean selectionMode = ((Annotation2ndListFragment) host).selectionMode;
        Drawable drawable = null;
        DetailBinding detailBinding = this.binding;
        if (!selectionMode) {
            View contentLayout = detailBinding.contentLayout;
            Context context = this.itemView.getContext();
            // The attribute is first resolved to a resource id and then read as a drawable through
            // obtainStyledAttributes. If the context is null, drawable stays null and the
            // background is cleared.
            if (context != null) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                int[] attrs = {android.R.attr.selectableItemBackground};
                Resources.Theme theme = context.getTheme();
                int resourceId = typedValue.resourceId;
                TypedArray typedArray = theme.obtainStyledAttributes(resourceId, attrs);
                v_2.q(typedArray, "obtainStyledAttributes(...)");
                drawable = typedArray.getDrawable(0);
                // recycle must come after getDrawable, because a TypedArray cannot be read once it
                // is recycled.
                typedArray.recycle();
            }
            contentLayout.setBackground(drawable);
            return;
        }
        // In selection mode this needs a bound bean, so calling it before bind throws.
        SimpleTextNoteDetailBean simpleTextNoteDetailBean = this.bean;
        if (simpleTextNoteDetailBean == null) {
            v_2.G0("bean");
            throw null;
        }
        if (simpleTextNoteDetailBean.isSelected()) {
            detailBinding.contentLayout.setBackgroundResource(this.selectedBackgroundRes);
        } else {
            detailBinding.contentLayout.setBackground(null);
        }
    }
}
