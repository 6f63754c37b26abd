package app.tag.list;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.home.callback.DismissDialogListener;
import app.home.tag.TagCreateFragment;
import app.net.api.TagApi;
import app.result.ResultExtensionsKt;
import app.util.UiUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recycler.BaseViewHolder;
import util.ViewUtils;
import views.ViewFinder;
import zone.xinzhi.app.R;
import zone.xinzhi.app.model.tag.TagBean;

/**
 * One row of the tag list (rv_item_tag). Tapping the name opens the tag's content, tapping the
 * row expands or collapses a parent, the drag handle starts a reorder, and a long press opens the
 * rename / pin / unpin / delete menu. Results go back to the screen through the callbacks.
 */
public final class TagViewHolder extends BaseViewHolder implements PopupMenu.OnMenuItemClickListener {
    /** The row's views; view is the row itself, root the same row as a ConstraintLayout. */
    public static final class Views {
        public final ConstraintLayout root;
        public final View view;
        public final TextView name;
        public final ImageView pin;
        public final ImageView drag;

        Views(View row) {
            this.root = (ConstraintLayout) row;
            this.view = row;
            this.name = ViewFinder.findChildViewById(row, R.id.tvTagName);
            this.pin = ViewFinder.findChildViewById(row, R.id.ivPin);
            this.drag = ViewFinder.findChildViewById(row, R.id.ivDrag);
        }
    }

    public final Views base;
    public final View view;
    public final TagApi tagService;
    public final FragmentManager fragmentManager;
    public final ItemTouchHelper dragHelper;
    /** (position, bean) after a delete. */
    public final Function2 onRemove;
    /** (old bean, edited bean) after a rename. */
    public final Function2 onChange;
    /** (this holder) to expand or collapse a parent. */
    public final Function1 onExpand;
    /** (bean) after a pin. */
    public final Function1 onPin;
    /** (bean) after an unpin. */
    public final Function1 onUnpin;
    /** Where the row was last touched, in dp. */
    public float touchX;
    public float touchY;
    private TagBean bean;

    public TagViewHolder(View view, TagApi tagService, FragmentManager fragmentManager, ItemTouchHelper dragHelper,
            Function2 onRemove, Function2 onChange, Function1 onExpand, Function1 onPin, Function1 onUnpin) {
        super(view);
        this.base = new Views(view);
        this.view = view;
        this.tagService = tagService;
        this.fragmentManager = fragmentManager;
        this.dragHelper = dragHelper;
        this.onRemove = onRemove;
        this.onChange = onChange;
        this.onExpand = onExpand;
        this.onPin = onPin;
        this.onUnpin = onUnpin;
        view.setOnTouchListener(new TagTouchListener(this, 0));
        base.drag.setOnTouchListener(new TagTouchListener(this, 1));
        ViewUtils.setOnClick(base.name, new TagEditHandler(this, 0));
        view.setOnClickListener(v -> onExpand.invoke(this));
        view.setOnLongClickListener(v -> {
            showMenu();
            return true;
        });
    }

    public TagBean getBean() {
        return bean;
    }

    public TagBean getTagBean() {
        return bean;
    }

    public void bind(TagBean tagBean) {
        this.bean = tagBean;
        base.name.setText(tagBean.getName());
        base.pin.setVisibility(tagBean.getPin() ? View.VISIBLE : View.GONE);
        updateLine(tagBean);
    }

    /**
     * Children are indented under their parent.
     */
    public void updateLine(TagBean tagBean) {
        Context context = view.getContext();
        int indent = tagBean.isChild() ? Math.round(32 * context.getResources().getDisplayMetrics().density) : 0;
        view.setPaddingRelative(indent, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public void showMenu() {
        PopupMenu popup = new PopupMenu(view.getContext(), base.name);
        popup.inflate(R.menu.menu_collection_list_item_tag);
        popup.getMenu().findItem(R.id.menu_id_pinned).setVisible(!bean.getPin());
        popup.getMenu().findItem(R.id.menu_id_unpinned).setVisible(bean.getPin());
        popup.getMenu().findItem(R.id.menu_id_delete).setTitle(UiUtils.createDefaultSpan());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_id_edit) {
            // The dialog starts with the tag's own text; the new name goes to TagEditHandler 1.
            new TagCreateFragment(view.getContext(), bean.getContent(), new TagEditHandler(this, 1)).show(fragmentManager, "");
        } else if (id == R.id.menu_id_pinned) {
            ResultExtensionsKt.runOnIo(new TagPinAction(this, 1));
        } else if (id == R.id.menu_id_unpinned) {
            ResultExtensionsKt.runOnIo(new TagPinAction(this, 2));
        } else if (id == R.id.menu_id_delete) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(view.getContext(), 2131886744);
            builder.setTitle(2131820614);
            builder.setMessage("即将删除:\n" + bean.getName());
            builder.setNegativeButton(2131820595, new DismissDialogListener(17));
            builder.setPositiveButton(2131820636, (dialog, which) -> {
                dialog.dismiss();
                ResultExtensionsKt.runOnIo(new TagPinAction(this, 0));
            });
            builder.show();
        }
        return true;
    }
}
