/*
 * Shows app-wide toasts through one shared Toast that uses a custom bubble layout. Every public
 * variant ends in showToastWithIcon; the resource-id variants go through showToast to resolve
 * their text first. showToastWithIcon rewrites the text, the icon and its visibility, and the
 * bubble color on that same view, then shows it. An icon of -1 means no icon, and a color of -1
 * means the default background. ViewFinder.appContext must be set before the object is first
 * touched, because its property initializers read it.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.callback.AppContextNotInitializedException
import coroutine.context.AtomicHelper.dpToPx as dp
import views.ViewFinder
import zone.xinzhi.app.R

object ToastHelper {
    /**
     * Throws AppContextNotInitializedException when appContext is null; since the initializers
     * below call this, the object's initialization itself fails in that case.
     */
    private fun appContext(): Context = ViewFinder.appContext
        ?: throw AppContextNotInitializedException("AppContext must be initialized before accessing the context.")

    /**
     * One Toast instance is reused for every call, positioned top-center and pushed 24 dp down
     * from the top.
     */
    private val toast = Toast(appContext()).apply {
        setView(LayoutInflater.from(appContext()).inflate(R.layout.layout_toast, null))
        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, dp(appContext(), 24).toInt())
    }
    /**
     * This is the color that a bgColor of -1 resolves to in showToastWithIcon.
     */
    private val defaultColor = appContext().getColor(R.color.toast_default_background)

    init {
        // Runs after toast and defaultColor are initialized (declaration order) and gives the
        // bubble a rounded GradientDrawable; showToastWithIcon casts the background to that type
        // on every call.
        toast.view?.background = GradientDrawable().apply {
            cornerRadius = dp(appContext(), 16)
            color = ColorStateList.valueOf(defaultColor)
        }
    }

    /**
     * Shows the common_completed text with the check icon on the default background.
     */
    @StringRes
    @JvmStatic
    fun showDefault() = showToastDefaults(R.string.common_completed, R.drawable.check)

    /**
     * 默认成功
     */
    @JvmStatic
    fun showSuccess(@StringRes messageResId: Int) =
        showToast(messageResId, -1, appContext().getColor(R.color.green_500))

    /**
     * The text is shown without an icon on a green bubble.
     */
    @JvmStatic
    fun showSuccessText(text: String) =
        showToastWithIcon(-1, text, appContext().getColor(R.color.green_500))

    /**
     * 不带图标
     */
    @JvmStatic
    fun showMessage(@StringRes messageResId: Int) = showToastDefaults(messageResId)
    /**
     * No icon and the default background.
     */
    @JvmStatic
    fun showPlainText(text: String) = showToastWithIcon(-1, text, -1)

    // The Java screens call the plain and the icon toast by this name.
    @JvmStatic
    fun showText(text: String) = showPlainText(text)

    /**
     * The Java-facing overload with an explicit icon and color; -1 in either argument behaves as
     * described for showToastWithIcon.
     */
    @JvmStatic
    fun showText(@DrawableRes iconResId: Int, text: String, @ColorInt bgColor: Int) =
        showToastWithIcon(iconResId, text, bgColor)


    /**
     * 带红色背景
     */
    @JvmStatic
    fun showError(@StringRes messageResId: Int) =
        showToast(
            messageResId,
            -1,
            appContext().getColor(R.color.red_500)
        )

    @JvmStatic
    fun showErrorText(text: String) =
        showToastWithIcon(
            -1,
            text,
            appContext().getColor(R.color.red_500)
        )


    @JvmStatic
    fun showWarning(@StringRes messageResId: Int) =
        showToast(
            messageResId,
            -1,
            appContext().getColor(R.color.warning_color)
        )

    @JvmStatic
    fun showWarningText(text: String) =
        showToastWithIcon(
            -1,
            text,
            appContext().getColor(R.color.warning_color)
        )


    @JvmStatic
    fun showToast(
        @StringRes messageResId: Int, @DrawableRes iconResId: Int, @ColorInt bgColor: Int
    ) {
        // Resolving an unknown id throws Resources.NotFoundException before anything is shown.
        val message = appContext().getString(messageResId)
        showToastWithIcon(iconResId, message, bgColor)
    }

    @SuppressLint("ResourceType")
    @JvmStatic
    fun showToastWithIcon(@DrawableRes iconResId: Int, text: String, @ColorInt bgColor: Int) {
        // 设置文本
        val textView = toast.view?.findViewById<TextView>(R.id.toast_bubble_tv_text)
        // If the layout has no such TextView, the text step is skipped without error.
        textView?.text = text

        // 设置图标
        if (iconResId != -1) {
            // The drawable is replaced only when an icon is given. With -1 the previous drawable
            // stays, but the visibility step below hides it; that step runs every call because the
            // shared view keeps the previous toast's state.
            val controls = toast.view?.findViewById<ImageView>(R.id.toast_bubble_iv_view)
            controls?.setImageDrawable(ContextCompat.getDrawable(appContext(), iconResId))
        }

        (toast.view?.findViewById<ImageView>(R.id.toast_bubble_iv_view))?.visibility =
            if (iconResId != -1) {
                VISIBLE
            } else {
                GONE
            }

        // 设置 Toast 背景颜色
        val backgroundColor = if (bgColor == -1) defaultColor else bgColor
        // The cast holds because of the init block; the color is reset every call. Opaque white as
        // an Int equals -1 (0xFFFFFFFF), so passing it also yields defaultColor.
        val bubbleBackground = toast.view?.background as GradientDrawable
        bubbleBackground.color = ColorStateList.valueOf(backgroundColor)

        // 设置持续时间并显示 Toast
        toast.duration = Toast.LENGTH_SHORT
        // The duration is set to short before every show.
        toast.show()
    }

    @StringRes
    @JvmStatic
    @JvmOverloads
    fun showToastDefaults(
        @StringRes messageResId: Int, @DrawableRes iconResId: Int = -1
    ) {
        // -1 selects the default background; @JvmOverloads also gives Java callers a message-only
        // version.
        showToast(messageResId, iconResId, -1)
    }
}
