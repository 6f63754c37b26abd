package app.ui

import android.annotation.SuppressLint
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
import compat.getDrawableCompat
import coroutine.context.dp
import util.appContext

object ToastHelper {
    private val toast = Toast(appContext()).apply {
        setView(LayoutInflater.from(appContext()).inflate(binding.R.layout.layout_toast, null))
        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, dp(appContext(), 24).toInt())
    }
    private val defaultColor = appContext().getColor(binding.R.color.toast_default_background)

    init {
        toast.view?.background = GradientDrawable().apply {
            cornerRadius = dp(appContext(), 16)
            color = ColorStateList.valueOf(defaultColor)
        }
    }

    @StringRes
    fun showDefault() = showToastDefaults(binding.R.string.common_completed, R.drawable.check)

    /**
     * 默认成功
     */
    fun showSuccess(@StringRes messageResId: Int) =
        showToast(messageResId, -1, appContext().getColor(binding.R.color.green_500))

    fun showSuccessText(text: String) =
        showToastWithIcon(-1, text, appContext().getColor(binding.R.color.green_500))

    /**
     * 不带图标
     */
    fun showMessage(@StringRes messageResId: Int) = showToastDefaults(messageResId)
    fun showPlainText(text: String) = showToastWithIcon(-1, text, -1)


    /**
     * 带红色背景
     */
    fun showError(@StringRes messageResId: Int) =
        showToast(
            messageResId,
            -1,
            appContext().getColor(binding.R.color.red_500)
        )

    fun showErrorText(text: String) =
        showToastWithIcon(
            -1,
            text,
            appContext().getColor(binding.R.color.red_500)
        )


    fun showWarning(@StringRes messageResId: Int) =
        showToast(
            messageResId,
            -1,
            appContext().getColor(binding.R.color.warning_color)
        )

    fun showWarningText(text: String) =
        showToastWithIcon(
            -1,
            text,
            appContext().getColor(binding.R.color.warning_color)
        )


    fun showToast(
        @StringRes messageResId: Int, @DrawableRes iconResId: Int, @ColorInt bgColor: Int
    ) {
        val message = appContext().getString(messageResId)
        showToastWithIcon(iconResId, message, bgColor)
    }

    @SuppressLint("ResourceType")
    fun showToastWithIcon(@DrawableRes iconResId: Int, text: String, @ColorInt bgColor: Int) {
        // 设置文本
        val textView = toast.view?.findViewById<TextView>(binding.R.id.toast_bubble_tv_text)
        textView?.text = text

        // 设置图标
        if (iconResId != -1) {
            val controls = toast.view?.findViewById<ImageView>(binding.R.id.toast_bubble_iv_view)
            controls?.setImageDrawable(appContext().getDrawableCompat(iconResId))
        }

        (toast.view?.findViewById<ImageView>(binding.R.id.toast_bubble_iv_view))?.visibility =
            if (iconResId != -1) {
                VISIBLE
            } else {
                GONE
            }

        // 设置 Toast 背景颜色
        val backgroundColor = if (bgColor == -1) defaultColor else bgColor
        val bubbleBackground = toast.view?.background as GradientDrawable
        bubbleBackground.color = ColorStateList.valueOf(backgroundColor)

        // 设置持续时间并显示 Toast
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    @StringRes
    fun showToastDefaults(
        @StringRes messageResId: Int, @DrawableRes iconResId: Int = -1
    ) {
        showToast(messageResId, iconResId, -1)
    }
}
