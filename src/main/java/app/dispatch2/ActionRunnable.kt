/*
 * Runs one of fourteen UI actions on a target object that is passed in untyped, with an integer
 * kind choosing the action, so a single Runnable class can be posted to handlers and views across
 * many screens. Each branch casts target to the type it needs, so the caller must pair each kind
 * with the right target. Some branches post new instances of this class: the clipboard popup
 * schedules kind 8 to dismiss itself, and kind 13 reposts itself to reload a list repeatedly.
 * Other branches show keyboards, hide or reveal views, play animations or hand work to library
 * objects.
 */
package app.dispatch2

import android.graphics.drawable.AnimatedImageDrawable
import android.content.ClipboardManager
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import binding.CoordinatorListBinding2
import binding.FragmentNoteEditBinding
import binding.PreviewBinding
import binding.ProgressWebBinding
import binding.TabBinding
import binding.TagCreateBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.king.camera.scan.d_2
import com.litao.slider.widget.TipViewContainer
import com.tencent.qcloud.track.service.BeaconTrackService
import com.therouter.TheRouter
import app.home.callbacks.CallbackWrapper
import app.home.callbacks.HomeActionHandler
import app.home.tag.TagCreateFragment
import app.integration.IntegrationFragment
import app.note.edit.NoteEditFragment
import app.sink.CallbackLambda
import app.ui.ReaderFragment
import app.ui.ToastHelper
import app.ui.grid.LoginDialog
import app.ui.verification.VerificationFragment
import util.ViewUtils
import coroutine.context.AtomicHelper
import zone.xinzhi.app.HomeActivity
import zone.xinzhi.app.R

// Runs one of several small UI and camera tasks, selected by [kind].
class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * If a kind is paired with the wrong target type, the cast throws ClassCastException, and the
     * branches that use binding!! throw when the binding is null.
     */
    override fun run() {
        when (kind) {
            1 -> (target as TextInputLayout).requestLayout()

            2 -> (target as d_2).startCamera()

            3 -> {
                val layer = target as TipViewContainer
                // Only one view is added: f when it is set, and g otherwise. It is added only
                // while the container has no children, so repeated runs do not stack views. Both
                // use wrap_content sizing (-2).
                if (layer.f == null) {
                    if (layer.childCount == 0) {
                        val lp = FrameLayout.LayoutParams(-2, -2)
                        layer.addView(layer.g, lp)
                    }
                } else if (layer.childCount == 0) {
                    layer.addView(layer.f, FrameLayout.LayoutParams(-2, -2))
                }
                layer.e(layer.b)
                TipViewContainer.d(layer)
                if (layer.d0 == 0) {
                    val tip = layer.b
                    // This runs only while d0 is 0, so a stored offset survives later runs. With
                    // thumbRadius 12 and c 40 it becomes 28, and a null b counts as radius 0.
                    layer.d0 = (tip?.thumbRadius ?: 0).unaryMinus() + layer.c
                }
                layer.visibility = View.VISIBLE
            }

            4 -> BeaconTrackService.b(target as BeaconTrackService)

            5 -> TheRouter.runTask(target as String)

            6 -> {
                val home = target as HomeActivity
                // loaded selects the mode. When it is true it is cleared, so only one run reports
                // problems by toast and fetches the link at once. Otherwise the clipboard is
                // checked silently and the link is offered in a popup.
                if (home.loaded) {
                    home.loaded = false
                    val cm = home.getSystemService("clipboard") as? ClipboardManager
                    if (cm == null) return
                    if (!cm.hasPrimaryClip()) {
                        ToastHelper.showMessage(R.string.error_unknown_unexpected)
                        return
                    }
                    // Only the first clip item is read, and its text is null for clips that hold
                    // no text.
                    val text = cm.primaryClip?.getItemAt(0)?.text
                    if (text.isNullOrEmpty()) {
                        ToastHelper.showMessage(R.string.error_unknown_unexpected)
                        return
                    }
                    if (text.startsWith("https://") || text.startsWith("http://")) {
                        // When rememberLink returns true the link is not fetched. This branch says
                        // so by toast, while the silent branch simply returns.
                        if (HomeActivity.rememberLink(text.toString())) {
                            ToastHelper.showMessage(R.string.clipboard_link_history)
                            return
                        }
                        // The result is observed with the activity as owner and passed to
                        // HomeActionHandler kind 7 through CallbackWrapper.
                        home.viewModel.fetch(text.toString()).observe(
                            home,
                            CallbackWrapper(HomeActionHandler(home, 7), 0),
                        )
                    } else {
                        ToastHelper.showMessage(R.string.notice_copy_illegal)
                    }
                } else {
                    val cm = home.getSystemService("clipboard") as? ClipboardManager ?: return
                    if (!cm.hasPrimaryClip()) return
                    val text = cm.primaryClip?.getItemAt(0)?.text
                    if (text.isNullOrEmpty()) return
                    if (text.startsWith("https://") || text.startsWith("http://")) {
                        if (HomeActivity.rememberLink(text.toString())) return
                        // The popup shows the link, and its button calls CallbackLambda with the
                        // popup. A kind 8 instance posted on the popup's handler dismisses it
                        // after 3000 ms.
                        val holder = ClipboardPopup(home)
                        val anchor = (home.binding!! as TabBinding).tabLayout
                        val content = text.toString()
                        val onConfirm = CallbackLambda(home, 1, text)
                        (holder.contentText as TextView).text = content
                        (holder.actionButton as TextView).setOnClickListener { onConfirm(holder.popup) }
                        val loc = IntArray(2)
                        anchor.getLocationOnScreen(loc)
                        // x is the anchor's screen x plus dpToPx(16), and y is the anchor's screen
                        // top minus its height minus the same margin. If dpToPx gives 48, an
                        // anchor at (0, 1800) with height 150 yields x 48 and y 1602.
                        val xPos = (AtomicHelper.dpToPx(anchor.context, 16) + loc[0].toFloat()).toInt()
                        val yPos = ((loc[1] - anchor.height).toFloat() - AtomicHelper.dpToPx(anchor.context, 16)).toInt()
                        (holder.popup as PopupWindow).showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos)
                        (holder.handler as Handler).postDelayed(ActionRunnable(holder, 8), 3000L)
                    }
                }
            }

            7 -> {
                ((target as ReaderFragment).binding!! as ProgressWebBinding)
                    .progressBar.visibility = View.GONE
            }

            // Closes the popup opened by the silent clipboard branch.
            8 -> ((target as ClipboardPopup).popup as PopupWindow).dismiss()

            9 -> {
                val anim = target as LottieAnimationView
                // A repeat count of 1 plays the saving animation twice before it stops.
                anim.repeatCount = 1
                anim.setAnimation("lottie/lottie_saving_success.json")
                anim.playAnimation()
                // vibrate is called with 50L as the animation starts.
                AtomicHelper.vibrate(anim.context, 50L)
            }

            10 -> (target as LoginDialog).dismiss()

            11 -> {
                val frag = target as NoteEditFragment
                ViewUtils.showKeyboard((frag.binding!! as FragmentNoteEditBinding).etIdea)
            }

            12 -> {
                val frag = target as TagCreateFragment
                ViewUtils.showKeyboard((frag.binding!! as TagCreateBinding).etTag)
            }

            13 -> {
                val frag = target as IntegrationFragment
                // Each run posts the next one while the view exists, so the list reloads every 3 seconds.
                val listBinding = frag.binding as? CoordinatorListBinding2 ?: return
                // The reload runs before the next post, so the first reload happens immediately.
                frag.reloadList()
                listBinding.coordinatorRoot.postDelayed(ActionRunnable(frag, 13), 3000L)
            }

            else -> {
                // Any kind outside 1 to 13, such as 0 or 14, lands here.
                val frag = target as VerificationFragment
                (frag.binding!! as PreviewBinding).previewImage.visibility = View.VISIBLE
                val drawable = (frag.binding!! as PreviewBinding).previewImage.drawable
                // The logo may hold a still image (no animation to play).
                (drawable as? AnimatedImageDrawable)?.run {
                    // A repeat count of 0 makes the animation play once.
                    repeatCount = 0
                    start()
                }
            }
        }
    }

}
