/*
 * Fills recycler rows for several list layouts, picking the layout from an integer view type fixed
 * when the holder is built. The first constructor looks up child views for types 1 to 3, and for
 * any other value, and wraps them in a binding object. The second constructor always builds the
 * font row with view type 4 and wires a click callback. A missing child view fails at once with a
 * NullPointerException naming the resource. bind casts the item to the class its type expects,
 * stores it in bean and updates the binding, so bean can only be read after bind has run.
 */
package I4

import app.action.WrappedAction as CallbackLambda
import app.sink.CallbackLambda as WrappedAction
import recycler.BaseViewHolder
import N1.PopupMenu2
import binding.CardRowBinding
import binding.DownloadItemBinding
import binding.ImageCardBinding
import binding.TextCardBinding
import app.util.UiUtils as ColorUtils
import n4.NoteTitleItem
import util.ViewUtils
import app.util.UiUtils
import androidx.viewbinding.ViewBindings as BindingUtils
import zone.xinzhi.app.R
import zone.xinzhi.app.model.font_config.XzFont
import zone.xinzhi.app.model.integration.IntegrationBean
import zone.xinzhi.app.model.integration.IntegrationStatusBean
import zone.xinzhi.app.model.sub.SubListItemBean
import zone.xinzhi.app.ui.xz_font.FontDownloadProgressView

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.airbnb.lottie.LottieAnimationView

/**
 * View holder shared by several row layouts; [viewType] selects the layout:
 * 0 note title, 1 integration, 2 sync status, 3 subscription list, 4 font.
 */
class MultiTypeViewHolder : BaseViewHolder, HomeItemView {

    /**
     * Fixed at construction and read by bind to choose both the cast of binding and the expected
     * item class, so a holder never changes layout.
     */
    val viewType: Int
    /**
     * Holds a different binding class per view type, so each use casts it back; a cast that does
     * not match the view type throws ClassCastException.
     */
    var binding : Any? = null
    /**
     * Set only in bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bean: Any

    /**
     * View type 0 and any value other than 1, 2 or 3 fall to the else branch and get the
     * single-label text layout.
     */
    constructor(view: View, viewType: Int) : super(view) {
        this.viewType = viewType
        when(viewType) {
            1 -> {
                val descText = BindingUtils.findChildViewById(view, 2131231560) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231560))
                val titleText = BindingUtils.findChildViewById(view, 2131231622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231622))
                // The description view goes into the binding's image slot and the title view into
                // its cardView slot, and bind relies on that order.
                this.binding = ImageCardBinding(view as ConstraintLayout, descText, titleText, 1)
            }

            2 -> {
                val statusImage = BindingUtils.findChildViewById(view, 2131231139) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231139))
                val statusAnimation = BindingUtils.findChildViewById(view, 2131231211) as LottieAnimationView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231211))
                this.binding = ImageCardBinding(view as ConstraintLayout, statusImage, statusAnimation, 2)
                // Both status views start hidden, and bind later shows exactly one of them
                // depending on the status value.
                statusImage.visibility = View.INVISIBLE
                ((binding as ImageCardBinding).cardView as LottieAnimationView).visibility = View.INVISIBLE
            }

            3 -> {
                val contentLayout = BindingUtils.findChildViewById(view, 2131230897) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230897))
                val iconImage = BindingUtils.findChildViewById(view, 2131231175) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231175))
                val itemsLayout = BindingUtils.findChildViewById(view, 2131231226) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231226))
                val moreLayout = BindingUtils.findChildViewById(view, 2131231233) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231233))
                val titleLabel = BindingUtils.findChildViewById(view, 2131231555) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231555))
                this.binding = CardRowBinding(view as ConstraintLayout, contentLayout, iconImage, itemsLayout, moreLayout, titleLabel, 6)
                // The click on the more layout is registered once per holder, not on every bind,
                // and gets this holder passed in.
                ViewUtils.click(moreLayout, CallbackLambda(this, 28))
            }

            else -> {
                val label = BindingUtils.findChildViewById(view, 2131231622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231622))
                this.binding = TextCardBinding(view as ConstraintLayout, label, 1)
            }
        }
    }

    /**
     * The font row is built only through this constructor, which sets view type 4 itself instead
     * of taking it as an argument.
     */
    constructor(view: View, onClick: (Any?) -> Any?) : super(view) {
        this.viewType = 4
        val contentLayout = BindingUtils.findChildViewById(view, 2131230897) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230897))
        val card = BindingUtils.findChildViewById(view, 2131230959) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230959))
        val progress = BindingUtils.findChildViewById(view, 2131231044) as FontDownloadProgressView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231044))
        val icon = BindingUtils.findChildViewById(view, 2131231173) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231173))
        val nameText = BindingUtils.findChildViewById(view, 2131231562) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231562))
        val progressText = BindingUtils.findChildViewById(view, 2131231568) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231568))
        this.binding = DownloadItemBinding(view as FrameLayout, contentLayout, card, progress, icon, nameText, progressText)
        // The click is wired once here, on the content layout, with the caller's callback and this
        // holder.
        ViewUtils.click(contentLayout, WrappedAction(onClick, 9, this))
    }

    /**
     * An item whose class does not match viewType fails at its cast with ClassCastException before
     * any view is touched.
     */
    override fun bind(item: ListItem) {

        when(viewType) {
            0 -> {
                item as NoteTitleItem
                this.bean = item

                // The margin is changed only when marginStart is non-null, so a recycled row with
                // a null value keeps the margin set by an earlier item.
                item.marginStart?.let {
                    (binding as TextCardBinding).label.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = item.marginStart!!
                    }
                }
                (binding as TextCardBinding).label.text = item.title
            }

            1 -> {
                item as IntegrationBean
                bean = item
                ((binding as ImageCardBinding).cardView as TextView).text = item.title
                ((binding as ImageCardBinding).image as TextView).text = item.desc
            }

            2 -> {
                item as IntegrationStatusBean
                bean = item
                // Status 1 plays the success animation, 2 plays the syncing animation, 3 shows the
                // fail image, and any other value shows the plain sync image. Each branch sets
                // both views' visibility, so a recycled row never shows the previous state's view.
                when(item.status) {
                    1 -> {
                        ((binding as ImageCardBinding).image as ImageView).visibility = View.INVISIBLE
                        ((binding as ImageCardBinding).cardView as LottieAnimationView).visibility = View.VISIBLE
                        ((binding as ImageCardBinding).cardView as LottieAnimationView).setAnimation("lottie/sync_success.json")
                    }
                    2 -> {
                        ((binding as ImageCardBinding).image as ImageView).visibility = View.INVISIBLE
                        ((binding as ImageCardBinding).cardView as LottieAnimationView).visibility = View.VISIBLE
                        ((binding as ImageCardBinding).cardView as LottieAnimationView).setAnimation("lottie/syncing.json")
                    }
                    3 -> {
                        ((binding as ImageCardBinding).image as ImageView).visibility = View.VISIBLE
                        ((binding as ImageCardBinding).cardView as LottieAnimationView).visibility = View.INVISIBLE
                        ((binding as ImageCardBinding).image as ImageView).setImageResource(R.drawable.sync_fail)
                    }
                    else -> {
                        ((binding as ImageCardBinding).image as ImageView).visibility = View.VISIBLE
                        ((binding as ImageCardBinding).cardView as LottieAnimationView).visibility = View.INVISIBLE
                        ((binding as ImageCardBinding).image as ImageView).setImageResource(R.drawable.sync)
                    }
                }
            }
            3 -> {
                item as SubListItemBean

                // bean must be assigned before the getListBean calls below, because getListBean
                // reads and casts bean.
                bean = item

                (binding as CardRowBinding).titleText.text = "${getListBean().containerTitle} \u00b7  ${getListBean().containerContentCount}"
                ((binding as CardRowBinding).subtitleText as LinearLayout).removeAllViews()
                // Each child gets a fresh PopupMenu2 whose binding root is added to the list
                // before its fields are filled. An empty children list leaves the list empty.
                getListBean().children.forEach {
                    val popupMenu = PopupMenu2((binding as CardRowBinding).root.context)
                    ((binding as CardRowBinding).subtitleText as LinearLayout).addView((popupMenu.binding as CardRowBinding).root)

                    // currentBean below reads the child through this assignment, so it must come
                    // first.
                    popupMenu.bean = it
                    popupMenu.currentBean().apply {
                        ((popupMenu.binding as CardRowBinding).footerText as TextView).text = noteTitle
                        ((popupMenu.binding as CardRowBinding).subtitleText as TextView).text = "${author?.let { "$it \u00b7 " } ?: ""}${UiUtils.formatTime(updateContainerTime)} "

                        // Without an avatar URL, the image is hidden and the author's first
                        // character is shown on a background color from avatarColor; a null or
                        // empty author gives an empty letter.
                        if (avatarUrl.isNullOrBlank()) {
                            ((popupMenu.binding as CardRowBinding).cardView as ImageView).visibility = View.INVISIBLE
                            (popupMenu.binding as CardRowBinding).titleText.visibility = View.VISIBLE
                            (popupMenu.binding as CardRowBinding).titleText.text = author?.firstOrNull()?.toString() ?: ""
                            ((popupMenu.binding as CardRowBinding).containerView as CardView).setCardBackgroundColor(ColorUtils.parseColorSafe(avatarColor))
                        } else {
                            ((popupMenu.binding as CardRowBinding).cardView as ImageView).visibility = View.VISIBLE
                            (popupMenu.binding as CardRowBinding).titleText.visibility = View.INVISIBLE
                            // Passes true as the third argument of UiUtils.loadImage and reads the
                            // URL again from currentBean.
                            UiUtils.loadImage((popupMenu.binding as CardRowBinding).cardView as ImageView, popupMenu.currentBean().avatarUrl, true)
                        }

                    }
                }
            }
            else -> {
                item as XzFont
                bean = item
                // The selected state switches the background, the text color and the image tint
                // together between the highlighted and normal color resources.
                when(item.isSelected) {
                    true -> {
                        (binding as DownloadItemBinding).apply {
                            (actionView as CardView).setCardBackgroundColor(itemView.resources.getColor(R.color.download_button_bg, null))
                            (titleText as TextView).setTextColor(itemView.resources.getColor(R.color.download_button_tint, null))
                            (progressView as ImageView).imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.download_button_tint, null))
                        }
                    }

                    false -> {
                        (binding as DownloadItemBinding).apply {
                            (actionView as CardView).setCardBackgroundColor(itemView.resources.getColor(R.color.download_button_normal_bg, null))
                            (titleText as TextView).setTextColor(itemView.resources.getColor(R.color.download_button_normal_tint, null))
                            (progressView as ImageView).imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.download_button_normal_tint, null))
                        }
                    }
                }

                when {
                    // The checks run in order, so a default font shows only the text view even if
                    // its download flags are also set. If no flag matches, visibilities stay as
                    // the previous bind left them.
                    item.isDefault -> {
                        (binding as DownloadItemBinding).apply {
                            (progressView as ImageView).visibility = View.INVISIBLE
                            (titleText as TextView).visibility = View.VISIBLE
                            subtitleView.visibility = View.INVISIBLE
                            (indicatorView as FontDownloadProgressView).visibility = View.INVISIBLE
                        }
                    }
                    // Both downloaded and not-downloaded fonts show the icon image, and the item's
                    // imgId tells them apart.
                    item.isDownloaded || item.isNotDownload -> {
                        (binding as DownloadItemBinding).apply {
                            (progressView as ImageView).visibility = View.VISIBLE
                            (titleText as TextView).visibility = View.INVISIBLE
                            subtitleView.visibility = View.INVISIBLE
                            (indicatorView as FontDownloadProgressView).visibility = View.INVISIBLE
                            (progressView as ImageView).setImageResource(item.imgId)
                        }
                    }
                    // While downloading, only the subtitle view and the progress indicator are
                    // shown.
                    item.isDownloading -> {
                        (binding as DownloadItemBinding).apply {
                            (progressView as ImageView).visibility = View.INVISIBLE
                            (titleText as TextView).visibility = View.INVISIBLE
                            subtitleView.visibility = View.VISIBLE
                            (indicatorView as FontDownloadProgressView).visibility = View.VISIBLE
                        }
                    }
                }

            }
        }

    }

    /**
     * Casts bean on each call, so it throws UninitializedPropertyAccessException before the first
     * bind and ClassCastException if the last item bound was not a SubListItemBean.
     */
    fun getListBean(): SubListItemBean = bean as SubListItemBean
}
