/*
 * View holder for two kinds of rows: mailbox rows (kind 0) and sub source rows (kind 1). Each
 * constructor checks that its layout has every required view, stores a typed binding, and attaches
 * long-click and click listeners that receive this holder. bind stores the item in the bean field
 * and fills the views. onMenuItemClick later reads that same bean to build its confirmation
 * dialogs, so a row must be bound before a menu choice is handled. Deletion and stopping go
 * through dialogs whose confirm buttons get this holder through ConfirmClickListener. Reactivating
 * a sub source runs SubSourceActionCommand through runOnIo straight away.
 */
package app.ui.mail;

import androidx.recyclerview.widget.RecyclerView;
import recycler.BaseViewHolder;

import I4.HomeItemView;
import I4.ListItem;

import app.callback.AppContextNotInitializedException;

import binding.ActivityBinding;
import binding.StatsCardsBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import listener.ClickAdapter;
import dialog.ConfirmClickListener;

import kotlin.jvm.functions.Function1;

import app.home.callback.DismissDialogListener;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.subsource.SubSourceActionCommand;

import app.result.ResultExtensionsKt;

import app.util.UiUtils;

import views.ViewFinder;

import util.ViewUtils;

import kotlin.text.StringsKt;

import annotation.first.callbacks.ItemLongClickListener;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.sub.MailBoxBean;
import zone.xinzhi.app.model.sub.SubSourceItemBean;

/**
 * The class implements PopupMenu.OnMenuItemClickListener so that one onMenuItemClick can handle
 * menu choices for both row kinds by switching on kind.
 */
public final class MailSourceViewHolder extends BaseViewHolder implements HomeItemView, PopupMenu.OnMenuItemClickListener {

    /**
     * Same value as the kind that the mailbox-row constructor sets.
     */
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }

    // 0: mailbox item, 1: sub source item
    public final int kind;

    /**
     * For mailbox rows this is the delete callback, but the sub source constructor stores its
     * onActive callback here.
     */
    public final Function1 onDelete;

    // FragmentManager for mailbox items, the inactive callback for sub source items
    public final Object fmOrOnInactive;

    /**
     * For kind 0 this is an ActivityBinding and for kind 1 a StatsCardsBinding; bind and the menu
     * handler cast it according to kind, so the two must match.
     */
    public final ViewBinding binding;

    /**
     * Holds the item bound last: a MailBoxBean for kind 0 or a SubSourceItemBean for kind 1. It
     * stays null until the first bind, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public Object bean;

    public MailSourceViewHolder(View itemView, FragmentManager fragmentManager,
                                Function1 onDelete) {
        super(itemView);
        this.kind = 0;
        this.onDelete = onDelete;
        this.fmOrOnInactive = fragmentManager;
        View rootView = itemView;
        // The id variable keeps the id of the lookup that failed, so the thrown message names the
        // missing view.
        int id;

        id = R.id.card_delete;
        ConstraintLayout cardDelete = (ConstraintLayout) ViewFinder.findView(rootView, id);
        if (cardDelete != null) {
            id = R.id.card_detail;
            ConstraintLayout cardDetail = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (cardDetail != null) {
                id = R.id.layout_container;
                ConstraintLayout layoutContainer = (ConstraintLayout) ViewFinder.findView(rootView, id);
                if (layoutContainer != null) {
                    id = R.id.layout_name;
                    CardView layoutName = (CardView) ViewFinder.findView(rootView, id);
                    if (layoutName != null) {
                        id = R.id.mail_delete;
                        ImageView mailDelete = (ImageView) ViewFinder.findView(rootView, id);
                        if (mailDelete != null) {
                            id = R.id.more_indicator;
                            ImageView moreIndicator = (ImageView) ViewFinder.findView(rootView, id);
                            if (moreIndicator != null) {
                                id = R.id.text_address;
                                TextView textAddress = (TextView) ViewFinder.findView(rootView, id);
                                if (textAddress != null) {
                                    id = R.id.text_container_title;
                                    TextView textContainerTitle = (TextView) ViewFinder.findView(rootView, id);
                                    if (textContainerTitle != null) {
                                        id = R.id.text_source_count;
                                        TextView textSourceCount = (TextView) ViewFinder.findView(rootView, id);
                                        if (textSourceCount != null) {
                                            id = R.id.text_warn;
                                            TextView textWarn = (TextView) ViewFinder.findView(rootView, id);
                                            if (textWarn != null) {
                                                // Throws ClassCastException if the root is not a
                                                // FrameLayout; the views are passed in the order the
                                                // binding constructor expects.
                                                binding = new ActivityBinding((FrameLayout) rootView, cardDelete, cardDetail,
                                                        layoutContainer, layoutName, mailDelete, moreIndicator, textAddress,
                                                        textContainerTitle, textSourceCount, textWarn);
                                                // Only the delete card reacts to a long press here,
                                                // through listener kind 3, which receives both the
                                                // item view and this holder.
                                                cardDelete.setOnLongClickListener(
                                                        new ItemLongClickListener(itemView, this, 3));
                                                // The container and the detail card get the same
                                                // action class with different kinds, 0 and 1, so
                                                // each tap target behaves separately.
                                                ViewUtils.bindClick(layoutContainer,
                                                        new MailBoxClickAction(this, 0));
                                                ViewUtils.bindClick(cardDetail,
                                                        new MailBoxClickAction(this, 1));
                                                // Tapping the address text uses adapter kind 18
                                                // instead of bindClick.
                                                textAddress.setOnClickListener(
                                                        new ClickAdapter(this, 18));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kind 1 constructor: onActive is stored in onDelete and onInactive in fmOrOnInactive, and
     * both are checked for null first.
     */
    public MailSourceViewHolder(View itemView,
                                Function1 onActive,
                                Function1 onInactive) {
        super(itemView);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(onActive, "onActive");
        Intrinsics.checkNotNullParameter(onInactive, "onInactive");
        this.onDelete = onActive;
        this.fmOrOnInactive = onInactive;
        View rootView = itemView;
        int id;
        id = R.id.cardBody;
        CardView cardBody = (CardView) ViewFinder.findView(rootView, id);
        if (cardBody != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findView(rootView, id);
            if (image != null) {
                id = R.id.mail_comment;
                TextView mailComment = (TextView) ViewFinder.findView(rootView, id);
                if (mailComment != null) {
                    id = R.id.text_from_address;
                    TextView textFromAddress = (TextView) ViewFinder.findView(rootView, id);
                    if (textFromAddress != null) {
                        // This layout reuses the text_container_title id for the sender's user
                        // name.
                        id = R.id.text_container_title;
                        TextView textFromUserName = (TextView) ViewFinder.findView(rootView, id);
                        if (textFromUserName != null) {
                            id = R.id.text_receive_count;
                            TextView textReceiveCount = (TextView) ViewFinder.findView(rootView, id);
                            if (textReceiveCount != null) {
                                id = R.id.view_line;
                                View viewLine = ViewFinder.findView(rootView, id);
                                if (viewLine != null) {
                                    id = R.id.view_divider;
                                    View viewDivider = ViewFinder.findView(rootView, id);
                                    if (viewDivider != null) {
                                        // Unlike the mailbox layout, this root must be a
                                        // ConstraintLayout, or the cast throws.
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        binding = new StatsCardsBinding(root,
                                                cardBody, image, mailComment, textFromAddress, textFromUserName,
                                                textReceiveCount, viewLine, viewDivider);
                                        // Here the long press is on the whole row, through
                                        // listener kind 4.
                                        root.setOnLongClickListener(
                                                new ItemLongClickListener(itemView, this, 4));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(ListItem item) {
        int i = this.kind;
        ViewBinding viewBinding = this.binding;
        switch (i) {
            case 0: {
                // The mailbox path casts without a null check, so a null or wrong item type fails
                // here with an exception.
                MailBoxBean mailBoxBean = (MailBoxBean) item;
                this.bean = mailBoxBean;
                ActivityBinding activityBinding = (ActivityBinding) viewBinding;
                activityBinding.textAddress.setText(mailBoxBean.getAddress());
                activityBinding.textContainerTitle.setText(((MailBoxBean) this.bean).getContainerTitle());
                // The source count is shown as a plain decimal string, for example 3 becomes "3".
                activityBinding.textSourceCount.setText(String.valueOf(((MailBoxBean) this.bean).getSourceCount()));
                return;
            }
            default:
                break;
        }
        // Kind 1 path: the item must be a non-null SubSourceItemBean.
        Intrinsics.checkNotNullParameter(item, "item");
        SubSourceItemBean v = (SubSourceItemBean)item;
        this.bean = v;
        TextView textView = (TextView) ((StatsCardsBinding)viewBinding).detailText;
        String fromUserName = v.getFromUserName();
        // The user name is hidden with GONE (8) when it is null or only whitespace, for example "
        // ", and shown with VISIBLE (0) otherwise.
        if (fromUserName == null || StringsKt.isBlank((CharSequence)fromUserName)) {
            textView.setVisibility(8);
        } else {
            ((TextView)((StatsCardsBinding)viewBinding).detailText).setVisibility(0);
            TextView textView2 = (TextView) ((StatsCardsBinding)viewBinding).detailText;
            SubSourceItemBean subSourceItemBean = (SubSourceItemBean)this.bean;
            if (subSourceItemBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                subSourceItemBean = null;
            }
            textView2.setText(subSourceItemBean.getFromUserName());
        }
        ((StatsCardsBinding)viewBinding).subtitleText.setText(((SubSourceItemBean)this.bean).getFromAddress());
        ((TextView) ((StatsCardsBinding)viewBinding).secondaryView).setText("累计收信 " + ((SubSourceItemBean)this.bean).getEmailCount());
        String avatarUrl = ((SubSourceItemBean)this.bean).getAvatarUrl();
        if (avatarUrl == null || StringsKt.isBlank((CharSequence)avatarUrl)) {
            ((StatsCardsBinding)viewBinding).image.setVisibility(8);
            ((StatsCardsBinding)viewBinding).titleText.setVisibility(0);
            TextView textView2 = ((StatsCardsBinding)viewBinding).titleText;
            SubSourceItemBean subSourceItemBean = (SubSourceItemBean)this.bean;
            if (subSourceItemBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                subSourceItemBean = null;
            }
            textView2.setBackgroundColor(UiUtils.parseColorSafe(subSourceItemBean.getAvatarColor()));
            TextView textView3 = ((StatsCardsBinding)viewBinding).titleText;
            SubSourceItemBean _tmp = (SubSourceItemBean)this.bean;
            if (_tmp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                _tmp = null;
            }
            textView3.setText(String.valueOf(_tmp.getFromAddress().charAt(0)));
        } else {
            // With a URL, the image is shown, the letter tile is hidden, and loadImage fetches the
            // URL into the image view.
            ImageView imageView = ((StatsCardsBinding)viewBinding).image;
            ((StatsCardsBinding)viewBinding).image.setVisibility(0);
            ((StatsCardsBinding)viewBinding).titleText.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue((Object)imageView, "ivAvatar");
            UiUtils.loadImage((ImageView)imageView, avatarUrl, (boolean)true);
        }
        SubSourceItemBean subSourceItemBean = (SubSourceItemBean)this.bean;
        if (subSourceItemBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            subSourceItemBean = null;
        }
        // The row background depends on flags checked in a fixed order: isBoth first, then isTop,
        // then isBottom, then the fallback. An item with both isBoth and isTop set therefore gets
        // the isBoth drawable.
        int drawableRes = subSourceItemBean.isBoth()
                ? R.drawable.img_cardview
                : (((SubSourceItemBean)this.bean).isTop()
                ? R.drawable.img_both_down
                : (((SubSourceItemBean)this.bean).isBottom()
                ? R.drawable.img_both
                : R.drawable.img_bottom_up));
        ((StatsCardsBinding)viewBinding).rootView.setBackgroundResource(drawableRes);
        SubSourceItemBean subSourceItemBean2 = (SubSourceItemBean)this.bean;
        if (subSourceItemBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            subSourceItemBean2 = null;
        }
        // On the bottom row the trailing view is made INVISIBLE instead of GONE, so it keeps its
        // space and the layout does not shift.
        if (subSourceItemBean2.isBottom()) {
            ((StatsCardsBinding)viewBinding).trailingView.setVisibility(View.INVISIBLE);
        } else {
            ((StatsCardsBinding)viewBinding).trailingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null menu item returns false for either kind, so the click is reported as not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        View root = itemView;
        int i = this.kind;
        switch (i) {
            // The mailbox path ignores the item id, so any non-null menu item opens the delete
            // confirmation.
            case 0: {
                if (item == null) return false;
                Context context = root.getContext();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.App_MaterialAlertDialogTheme_Danger);
                builder.setTitle(R.string.delete_sub_source_title);
                // The message is a fixed prefix, then the mailbox address between curly quotes.
                StringBuilder sb = new StringBuilder("即将删除");
                sb.append(" \u201c");
                MailBoxBean mailBox = (MailBoxBean)this.bean;
                if (mailBox == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    mailBox = null;
                }
                sb.append(mailBox.getAddress());
                sb.append("\u201d");
                builder.setMessage(sb.toString());
                // Cancel only dismisses the dialog, through listener kind 15.
                builder.setNegativeButton(R.string.common_cancel, new DismissDialogListener(15));

                SpannableString deleteText = new SpannableString("删除");
                // The danger color is read through the app-wide context, not the row context; if
                // that context was never set, this throws before any dialog is shown.
                Context dialogCtx = ViewFinder.appContext;
                if (dialogCtx == null) {
                    throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
                }
                int dangerColor = dialogCtx.getColor(R.color.colorDanger);
                // The span covers the whole button text, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                deleteText.setSpan(new ForegroundColorSpan(dangerColor), 0, deleteText.length(), 33);
                // Confirming hands this holder to ConfirmClickListener kind 8, which can then read
                // the bean being deleted.
                builder.setPositiveButton(deleteText, new ConfirmClickListener(this, 8));
                builder.show();
                return true;
            }
            default: {
                if (item == null) return false;
                int itemId = item.getItemId();
                if (itemId == R.id.menu_id_active) {
                    // Receiving again goes straight to an IO task; stopping asks first.
                    ResultExtensionsKt.runOnIo(new SubSourceActionCommand(this, 1));

                } else if (itemId == R.id.menu_id_deactive) {
                    // The stop dialog shows the sender address as its message, and confirming it
                    // goes to ConfirmClickListener kind 9.
                    Context context = root.getContext();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.App_MaterialAlertDialogTheme_Danger);
                    builder.setTitle(R.string.layout_menu_stop_receive);
                    SubSourceItemBean sourceItem = (SubSourceItemBean)this.bean;
                    if (sourceItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        sourceItem = null;
                    }
                    builder.setMessage(sourceItem.getFromAddress());
                    builder.setNegativeButton(R.string.common_cancel, new DismissDialogListener(16));
                    // Uses the platform OK string and not an app string.
                    builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, 9));
                    builder.show();
                }
                // Returns true even for other ids, so the click still counts
                // as handled.
                return true;
            }
        }
    }
}
