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
import binding.TagBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.king.camera.scan.c_2
import com.king.camera.scan.d_2
import com.king.logx.LogX
import com.litao.slider.widget.TipViewContainer
import com.tencent.qcloud.track.service.BeaconTrackService
import java.util.concurrent.Executors
import app.camera.core.CameraIdProvider
import app.camera.core.ConfigBundle
import app.camera.core.ImageAnalysisOptions
import app.camera.core.OutputOptions
import app.camera.core.PreviewOptions
import app.dispatch.TaskManager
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
import listeners.ClickListener
import popup.PopupHolder
import camera.builder.ConfigBuilder
import animation.AnimationOptions
import common.CameraSelectorConfig
import common.ImageAnalysisUseCase
import common.PreviewUseCase
import common.ViewUtils
import settings.SettingsSupplier
import resolution.ResolutionFactory
import resolution.SizeConverter
import anim.TipAnimator
import checks.Checks
import extensions.delayHide
import extensions.dpToPx
import zone.xinzhi.app.HomeActivity
import zone.xinzhi.app.R

// Runs one of several small UI and camera tasks, selected by [kind].
class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as DropdownController).run {
                    // Reading the popup state once keeps the arrow and the stored state in
                    // agreement.
                    val opened = autoComplete.isPopupShowing
                    updateArrow(opened)
                    arrowState = opened
                }
            }

            1 -> (target as TextInputLayout).d.requestLayout()

            2 -> scanLoop(target as d_2)

            3 -> {
                val layer = target as TipViewContainer
                // A child is added only when the container is empty, so repeated runs never stack
                // a second tip view. It uses f when present, otherwise g.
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
                // The offset is computed only while it is still zero: c minus the thumb radius,
                // where a null tip counts as radius 0. For example, c = 40 and radius = 12 give
                // 28. A result of 0 is recomputed on the next run.
                if (layer.d0 == 0) {
                    val tip = layer.b
                    layer.d0 = (tip?.thumbRadius ?: 0).unaryMinus() + layer.c
                }
                TipAnimator.animateIn(layer, layer.h)
                layer.visibility = View.VISIBLE
            }

            4 -> BeaconTrackService.b(target as BeaconTrackService)

            5 -> TaskManager.tasks.find(target as String).execute()

            6 -> {
                val home = target as HomeActivity
                // The first run takes the toast path and clears loaded, so every later run takes
                // the silent popup path instead.
                if (home.loaded) {
                    home.loaded = false
                    val cm = home.getSystemService("clipboard") as? ClipboardManager
                    // With no clipboard service there is nothing to read, so the run ends without
                    // a message.
                    if (cm == null) return
                    if (!cm.hasPrimaryClip()) {
                        ToastHelper.showMessage(R.string.error_unknown_unexpected)
                        return
                    }
                    val text = cm.primaryClip?.getItemAt(0)?.text
                    if (text.isNullOrEmpty()) {
                        ToastHelper.showMessage(R.string.error_unknown_unexpected)
                        return
                    }
                    // Only text starting with an http or https scheme is accepted; any other text
                    // gets a notice here.
                    if (text.startsWith("https://") || text.startsWith("http://")) {
                        // When rememberLink returns true, the link is not fetched and only the
                        // history message is shown.
                        if (HomeActivity.rememberLink(text.toString())) {
                            ToastHelper.showMessage(R.string.clipboard_link_history)
                            return
                        }
                        home.viewModel.value.fetch(text.toString()).observe(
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
                    // This path ignores non-link text and empty clipboards without any message.
                    if (text.startsWith("https://") || text.startsWith("http://")) {
                        if (HomeActivity.rememberLink(text.toString())) return
                        val holder = PopupHolder(home)
                        val anchor = (home.binding!! as TabBinding).tabLayout
                        val content = text.toString()
                        val onConfirm = CallbackLambda(home, 1, text)
                        (holder.contentText as TextView).text = content
                        (holder.actionButton as TextView).setOnClickListener(ClickListener(onConfirm, 6, holder))
                        val loc = IntArray(2)
                        anchor.getLocationOnScreen(loc)
                        // The popup sits 16dp right of the anchor's left edge and above it by the
                        // anchor's height plus 16dp. For example, with y = 1800, height = 150 and
                        // 16dp = 48px, yPos = 1602.
                        val xPos = (anchor.context.dpToPx(16) + loc[0].toFloat()).toInt()
                        val yPos = ((loc[1] - anchor.height).toFloat() - anchor.context.dpToPx(16)).toInt()
                        (holder.popup as PopupWindow).showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos)
                        (holder.handler as Handler).postDelayed(ActionRunnable(holder, 8), 3000L)
                    }
                }
            }

            7 -> {
                ((target as ReaderFragment).binding!! as ProgressWebBinding)
                    .progress.visibility = View.GONE
            }

            8 -> ((target as PopupHolder).popup as PopupWindow).dismiss()

            9 -> {
                val anim = target as LottieAnimationView
                // In Lottie a repeat count of 1 plays the animation twice in total.
                anim.repeatCount = 1
                anim.setAnimation("lottie/lottie_saving_success.json")
                anim.g0.add(AnimationOptions.PLAY_OPTION)
                anim.h.j()
                anim.context.delayHide(50L)
            }

            10 -> (target as LoginDialog).dismiss()

            11 -> {
                val frag = target as NoteEditFragment
                ViewUtils.showKeyboard((frag.binding!! as FragmentNoteEditBinding).etIdea)
            }

            12 -> {
                val frag = target as TagCreateFragment
                ViewUtils.showKeyboard((frag.binding!! as TagBinding).etTag)
            }

            13 -> {
                val frag = target as IntegrationFragment
                // Each run posts the next one, so the list reloads every 3 seconds.
                frag.reloadList()
                (frag.binding!! as CoordinatorListBinding2).coordinatorRoot.postDelayed(ActionRunnable(frag, 13), 3000L)
            }

            else -> {
                val frag = target as VerificationFragment
                (frag.binding!! as PreviewBinding).previewImage.visibility = View.VISIBLE
                val drawable = (frag.binding!! as PreviewBinding).previewImage.drawable
                (drawable as AnimatedImageDrawable).run {
                    // A repeat count of 0 plays the animated image once.
                    repeatCount = 0
                    start()
                }
            }
        }
    }

    private fun scanLoop(scanner: d_2) {
        try {
            val cfg = scanner.f
            val filters = LinkedHashSet<CameraIdProvider>()
            val lensFacing = cfg.lensFacing
            // A lens facing of -1 adds no filter, so the selector places no lens restriction.
            if (lensFacing != -1) {
                Checks.checkArgument("The specified lens facing is invalid.", lensFacing != -1)
                filters.add(CameraIdProvider(lensFacing))
            }
            val selector = CameraSelectorConfig()
            selector.filters = filters

            val previewCfg = scanner.f
            val previewOptions = ConfigBuilder(5).options
            val resolutionOption = OutputOptions.RESOLUTION_SELECTOR
            previewOptions.insert(
                resolutionOption,
                ResolutionFactory(
                    previewCfg.aspectRatio,
                    SizeConverter(previewCfg.previewSize),
                    SettingsSupplier(previewCfg, 1),
                    0,
                ),
            )
            // Options are finalized and then validated before the use case is built. A validation
            // failure ends up in the catch below.
            val previewConfig = PreviewOptions(ConfigBundle.finalizeOptions(previewOptions))
            OutputOptions.validateConfig(previewConfig)
            val preview = PreviewUseCase(previewConfig)
            preview.captureMode = PreviewUseCase.CAPTURE_MODE_DEFAULT
            preview.setSurfaceProvider(scanner.c.surfaceProvider)

            val analysisCfg = scanner.f
            val analysisOptions = ConfigBuilder(3).options
            analysisOptions.insert(ImageAnalysisOptions.BACKPRESSURE_STRATEGY, 1)
            analysisOptions.insert(ImageAnalysisOptions.IMAGE_QUEUE_DEPTH, 0)
            analysisOptions.insert(
                resolutionOption,
                ResolutionFactory(
                    analysisCfg.aspectRatio,
                    SizeConverter(analysisCfg.analysisSize),
                    SettingsSupplier(analysisCfg, 0),
                    0,
                ),
            )
            val analysisConfig = ImageAnalysisOptions(ConfigBundle.finalizeOptions(analysisOptions))
            OutputOptions.validateConfig(analysisConfig)
            val analyzer = ImageAnalysisUseCase(analysisConfig)
            // Every call creates a new single-thread executor for the analyzer.
            analyzer.setAnalyzer(Executors.newSingleThreadExecutor(), c_2(scanner))

            // When e already holds a result, c() on the provider runs before a() replaces it.
            if (scanner.e != null) {
                scanner.d.get().c()
            }
            // Storing the result in e lets the next call run c() first.
            scanner.e = scanner.d.get().a(scanner.b, selector, preview, analyzer)
            preview.resolutionPair()?.let {
                LogX.d("Preview resolution: ${it.second.resolution}")
            }
            analyzer.resolutionPair()?.let {
                LogX.d("ImageAnalysis resolution: ${it.second.resolution}")
            }
        } catch (e: Exception) {
            LogX.e(e)
        }
    }
}
