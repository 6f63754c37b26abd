/*
 * Runs a bottom-sheet dialog that edits the collection in `collection` when it is set, or creates
 * a new one when it is null. onCreateView binds the required views into a CardViewBinding.
 * onViewCreated then fills the fields, sets the window bars and wires the listeners; in create
 * mode a random built-in cover is shown and its palette picks themeColor. submit validates the
 * trimmed title and description, sets saving, locks the inputs and the sheet, and posts a
 * BackgroundTask carrying the text and cover drawable to runOnIo. The companion functions take the
 * dialog back after a save attempt: they clear saving and either re-enable the inputs or copy the
 * new text into the open list and detail pages before dismissing.
 */
package app.annotation

import app.insets.BaseDialog
import app.insets.RefreshTask
import app.result.ResultExtensionsKt.runOnFragmentActivity
import app.result.ResultExtensionsKt.runOnIo
import app.ui.ToastHelper
import app.ui.base.BackgroundTask
import app.util.ActivityRefs
import app.util.UiUtils
import binding.CardViewBinding
import app.camera.CameraCallbacks
import androidx.core.view.SoftwareKeyboardControllerCompat
import contract.TypedResultContract
import androidx.activity.result.contract.ActivityResultContract
import search.SearchCompanion
import common.ArrayUtils
import I4.DataItemType
import android.util.ArrayMap
import palette.ColorQuantizer
import palette.Filter
import palette.PaletteFilters
import palette.Swatch
import palette.Target
import repository.CollectionRepository
import insets.InsetsController
import views.ViewFinder
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.doAfterTextChanged
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt
import kotlin.random.Random

import zone.xinzhi.app.R
import zone.xinzhi.app.model.collection.list.CollectionListItemBean
import zone.xinzhi.app.model.collection.list.MiniCollectionBean
import zone.xinzhi.app.ui.collection.detail.CollectionDetailFragment

/**
 * Both text fields use this dialog as their editor-action listener, and ActivityRefs.bridgeClient
 * points to it from the end of onViewCreated until onDestroyView.
 */
@Suppress("RedundantVisibilityModifier")
class CollectionEditDialog : RefreshTask(), TextView.OnEditorActionListener {

    // 为真时清除窗口的背景变暗
    @JvmField var undimmed = false
    @JvmField var expandOnShow = false

    // 编辑的目标合集
    // 如果此值不为空，则为编辑模式
    // 如果此值为空，则为创建模式
    @JvmField var collection: MiniCollectionBean? = null

    /**
     * Set in onCreateView and nulled in onDestroyView after super; every method that reads
     * binding!! relies on being called while the view exists.
     */
    @JvmField var binding: CardViewBinding? = null
    /**
     * Holds the last index (1 to 11) drawn by pickRandomCoverRes, not a drawable ID, so two draws
     * in a row never give the same cover.
     */
    var lastIconRes = 0
    /**
     * ARGB colour of the cover: parsed from mainColor in edit mode, taken from the cover's palette
     * in create mode, or the default pink when no swatch matches.
     */
    @JvmField var themeColor = 0
    /**
     * True from submit until a companion callback resets it; while true, dismiss does nothing and
     * updateSaveButton keeps ivDone disabled.
     */
    @JvmField var saving = false

    @JvmField val dispatcher: CollectionRepository = CollectionRepository

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    @JvmField val imagePickerLauncher = this.registerForActivityResult(
        TypedResultContract(0) as ActivityResultContract<String, Any?>,
        CameraCallbacks(this, 29)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with a null parent; the CoordinatorLayout root becomes the fragment's view.
        val view = inflater.inflate(R.layout.collection_edit_dialog, null, false)
        // 逐个查找必需的子视图，缺失时报告其 ID
        var missingId = R.id.clContent
        run bind@{
            val clContent = ViewFinder.findChildViewById(view, R.id.clContent) as ConstraintLayout? ?: return@bind
            missingId = R.id.cvCover
            val cvCover = ViewFinder.findChildViewById(view, R.id.cvCover) as CardView? ?: return@bind
            missingId = R.id.cvDone
            val cvDone = ViewFinder.findChildViewById(view, R.id.cvDone) as CardView? ?: return@bind
            missingId = R.id.etDescription
            val etDescription = ViewFinder.findChildViewById(view, R.id.etDescription) as EditText? ?: return@bind
            missingId = R.id.etTitle
            val etTitle = ViewFinder.findChildViewById(view, R.id.etTitle) as EditText? ?: return@bind
            missingId = R.id.ivBack
            val ivBack = ViewFinder.findChildViewById(view, R.id.ivBack) as ImageView? ?: return@bind
            missingId = R.id.ivChange
            val ivChange = ViewFinder.findChildViewById(view, R.id.ivChange) as ImageView? ?: return@bind
            missingId = R.id.ivCover
            val ivCover = ViewFinder.findChildViewById(view, R.id.ivCover) as ImageView? ?: return@bind
            missingId = R.id.ivDone
            val ivDone = ViewFinder.findChildViewById(view, R.id.ivDone) as ImageView? ?: return@bind
            missingId = R.id.ivLogo
            ViewFinder.findChildViewById(view, R.id.ivLogo) as ImageView? ?: return@bind
            missingId = R.id.tvDesc
            val tvDesc = ViewFinder.findChildViewById(view, R.id.tvDesc) as TextView? ?: return@bind
            missingId = R.id.tvTitle
            val tvTitle = ViewFinder.findChildViewById(view, R.id.tvTitle) as TextView? ?: return@bind
            missingId = R.id.vShuffle
            val vShuffle = ViewFinder.findChildViewById<View>(view, R.id.vShuffle) ?: return@bind
            val root = view as CoordinatorLayout
            this.binding = CardViewBinding(
                root, clContent, cvCover, cvDone, etDescription, etTitle,
                ivBack, ivChange, ivCover, ivDone, tvDesc, tvTitle, vShuffle
            )
            // Non-local return from onCreateView; reaching the throw below means one of the
            // lookups failed.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Undoes the assignment made at the end of onViewCreated.
        ActivityRefs.bridgeClient = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val win = dialog!!.window!!

        // 浅色状态栏与导航栏
        val insetsListener = SoftwareKeyboardControllerCompat(view)
        // Chosen by API level: from 30 the window's platform insets controller is wrapped, below
        // that a window-based legacy controller is used; both get the same keyboard controller.
        val controller: InsetsController
        if (Build.VERSION.SDK_INT >= 30) {
            val api30Controller = InsetsControllerApi30(win.insetsController, insetsListener)
            controller = api30Controller
            api30Controller.window = win
        } else {
            controller = InsetsControllerLegacy(win, insetsListener)
        }
        controller.setLightStatusBars(true)
        controller.setLightNavigationBars(true)
        win.isNavigationBarContrastEnforced = false
        win.navigationBarColor = Color.TRANSPARENT

        // Without undimmed the default dim behind the sheet stays.
        if (undimmed) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Local copy, so the smart cast to non-null holds for the whole branch even though the
        // field is mutable.
        val collection = collection
        val b = binding!!
        if (collection != null) {
            b.tvTitle.setText(R.string.modify)
            (b.etTitle as EditText).setText(collection.title)
            (b.etDescription as EditText).setText(collection.description)

            // Edit mode keeps the stored cover and colour; no palette extraction runs in this
            // branch.
            ArrayUtils.loadImage(b.ivCover, collection.coverImg, true)

            // A mainColor that is not a valid colour string gives white.
            val rgb = UiUtils.parseColorSafe(collection.mainColor)
            // themeColor also tints the cover card's spot shadow.
            themeColor = rgb
            b.cvCover.outlineSpotShadowColor = rgb
        } else {
            b.tvTitle.setText(R.string.create_collection)
            // The image must be set before updateThemeColor, which reads the colour from ivCover's
            // current drawable.
            b.ivCover.setImageResource(pickRandomCoverRes())
            updateThemeColor()
        }

        // Runs after the title text is filled, so in edit mode ivDone starts enabled only when the
        // existing title is non-blank.
        updateSaveButton()

        // The four clickable views share one ClickListener type, told apart by the index passed
        // with this dialog.
        b.ivBack.setOnClickListener(ClickListener(this, 0))
        b.ivDone.setOnClickListener(ClickListener(this, 1))
        b.ivChange.setOnClickListener(ClickListener(this, 2))
        b.vShuffle.setOnClickListener(ClickListener(this, 3))

        (b.etTitle as EditText).doAfterTextChanged { updateSaveButton() }

        (b.etTitle as EditText).setOnEditorActionListener(this)
        (b.etDescription as EditText).setOnEditorActionListener(this)

        // Published only after all listeners are wired.
        ActivityRefs.bridgeClient = this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bsd = dialog as BaseDialog
        val behavior = bsd.behavior

        // 始终展开，跳过折叠状态
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    // 保存中不允许关闭
    override fun dismiss() {
        // Callers that finish a save clear saving first; otherwise this early return would swallow
        // their dismiss.
        if (saving) return

        // 关闭键盘
        val imm = activity?.getSystemService(InputMethodManager::class.java)
        if (imm != null) {
            val b = binding!!
            // The root's window token identifies the dialog window that holds the keyboard focus.
            imm.hideSoftInputFromWindow((b.root as CoordinatorLayout).windowToken, 0)
        }

        super.dismiss()
    }

    fun pickRandomCoverRes(): Int {
        // nextInt(1, 12) yields 1 to 11, and 11 falls to the else branch. A draw equal to
        // lastIconRes recurses until a different index comes up, e.g. last 4, draw 4, redraw 9
        // gives lastIconRes 9 and the star icon.
        val index = Random(System.currentTimeMillis()).nextInt(1, 12)
        if (lastIconRes == index) {
            return pickRandomCoverRes() // 相同则重新选择
        } else {
            lastIconRes = index
        }
        return when (index) {
            1 -> R.drawable.collection_icon_dog
            2 -> R.drawable.collection_icon_cat
            3 -> R.drawable.collection_icon_eye
            4 -> R.drawable.collection_icon_car
            5 -> R.drawable.collection_icon_plane
            6 -> R.drawable.collection_icon_mountain
            7 -> R.drawable.collection_icon_flower
            8 -> R.drawable.collection_icon_fruit
            9 -> R.drawable.collection_icon_star
            10 -> R.drawable.collection_icon_wolf
            else -> R.drawable.collection_icon_people
        }
    }

    fun updateThemeColor() {
        val b = binding!!

        // 从 ImageView 获取色彩
        val bitmap = b.ivCover.drawable.toBitmap(200, 200)

        // 调色板生成器配置
        val targets = mutableListOf<Target>()
        val filters = mutableListOf<Filter>()

        if (bitmap == null || bitmap.isRecycled) {
            throw IllegalArgumentException("Bitmap is not valid")
        }

        filters.add(PaletteFilters.DEFAULT)
        targets.add(Target.VIBRANT)
        targets.add(Target.LIGHT_VIBRANT)
        targets.add(Target.DARK_VIBRANT)
        targets.add(Target.MUTED)
        targets.add(Target.LIGHT_MUTED)
        targets.add(Target.DARK_MUTED)

        // 像素过多时先缩小位图
        var maxColors = 16
        val processor: Bitmap = run {
            val inputBitmap = bitmap
            val width = inputBitmap.width
            val height = inputBitmap.height

            val pixelCount = width * height

            // The ratio is the square root of target area over actual area, so both sides shrink
            // by the same factor and the aspect ratio is kept; -1 marks no scaling.
            val scaleRatio = if (pixelCount > 12544) {
                sqrt(12544.toDouble() / pixelCount)
            } else {
                -1.0
            }

            if (scaleRatio <= 0.0) {
                inputBitmap
            } else {
                val newWidth = ceil(width * scaleRatio).toInt()
                val newHeight = ceil(height * scaleRatio).toInt()

                Bitmap.createScaledBitmap(inputBitmap, newWidth, newHeight, false)
            }
        }

        val width = processor.width
        val height = processor.height
        val pixels = IntArray(width * height)
        processor.getPixels(pixels, 0, width, 0, 0, width, height)

        // 没有过滤器时传 null
        val swatches = ColorQuantizer(pixels, maxColors, if (filters.isEmpty()) null else filters.toTypedArray()).run {
            // 回收缩放得到的临时位图
            if (processor != bitmap) {
                processor.recycle()
            }
            this.swatches
        }

        // SEEN holds the rgb of swatches already claimed by an earlier target, so each swatch goes
        // to at most one target in list order: VIBRANT picks first, DARK_MUTED last.
        val SEEN = SparseBooleanArray()
        val targetToSwatches = ArrayMap<Target?, Swatch?>()

        // Dominant swatch is the one with the largest population; on a tie the earlier swatch is
        // kept.
        var swatchPopulationMax = Integer.MIN_VALUE
        var dominantSwatch: Swatch? = null

        // 找出数量最多的色样
        for (swatch in swatches) {
            val population = swatch.population
            if (population > swatchPopulationMax) {
                swatchPopulationMax = population
                dominantSwatch = swatch
            }
        }

        for (target in targets) {
            // 只对正的权重归一化
            val weightSum = target.weights.filter { it > 0f }.sum()
            if (weightSum != 0f) {
                val weights = target.weights
                for (i in weights.indices) {
                    if (weights[i] > 0f) {
                        weights[i] = weights[i] / weightSum
                    }
                }
            }

            var maxScoreSwatch: Swatch? = null
            var maxScore = 0f

            val count = swatches.size
            for (i in 0 until count) {
                val swatch = swatches[i]
                val hsl = swatch.hsl
                // 饱和度不在目标范围内则跳过
                val sat = hsl[1]
                // Bounds arrays are read as lower limit at index 0, upper limit at index 2, and
                // ideal value at index 1, which the score uses.
                if (sat < target.saturationBounds[0] || sat > target.saturationBounds[2]) {
                    continue
                }

                // 亮度不在目标范围内则跳过
                val lum = hsl[2]
                if (lum < target.lightnessBounds[0] || lum > target.lightnessBounds[2]) {
                    continue
                }

                if (!SEEN.get(swatch.rgb)) {
                    // Population is scored relative to the dominant swatch's population.
                    val population = dominantSwatch?.population ?: 1
                    // 按饱和度、亮度与数量加权打分
                    val score = run {
                        var score = 0f
                        val weightSaturation = target.weights[0]
                        val weightLuma = target.weights[1]
                        val weightPopulation = target.weights[2]
                        val targetSaturation = target.saturationBounds[1]
                        val targetLuma = target.lightnessBounds[1]

                        if (weightSaturation > 0f) {
                            score += weightSaturation * (1.0f - abs(sat - targetSaturation))
                        }
                        if (weightLuma > 0f) {
                            score += weightLuma * (1.0f - abs(lum - targetLuma))
                        }
                        if (weightPopulation > 0f) {
                            score += weightPopulation * (swatch.population / population.toFloat())
                        }
                        score
                    }
                    // The first eligible swatch is taken even with score 0; later ones replace it
                    // only with a strictly higher score, so ties keep the earlier one.
                    if (maxScoreSwatch == null || score > maxScore) {
                        maxScoreSwatch = swatch
                        maxScore = score
                    }
                }
            }
            maxScoreSwatch?.run {
                SEEN.append(rgb, true)
            }
            // Null is stored when no unclaimed swatch fits that target's bounds.
            targetToSwatches.put(target, maxScoreSwatch)
        }
        SEEN.clear()

        // Lookup priority is LIGHT_VIBRANT, DARK_VIBRANT, VIBRANT, then the muted ones; it does
        // not follow the order the targets were scored in.
        val selectedPrimarySwatch =
            targetToSwatches[Target.LIGHT_VIBRANT]
                ?: targetToSwatches[Target.DARK_VIBRANT]
                ?: targetToSwatches[Target.VIBRANT]
                ?: targetToSwatches[Target.LIGHT_MUTED]
                ?: targetToSwatches[Target.MUTED]
                ?: targetToSwatches[Target.DARK_MUTED]

        // This fallback returns before runOnFragmentActivity, so that step runs only when a swatch
        // colour was found.
        if (selectedPrimarySwatch == null) {
            ToastHelper.showWarningText("未获取到颜色，应用默认颜色")
            themeColor = resources.getColor(R.color.materialDefaultPink, null)
            return
        }

        themeColor = selectedPrimarySwatch.rgb

        runOnFragmentActivity(this, SwitchAction(this, 2))
    }

    fun submit() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected
        // below.
        activity?.let { SearchCompanion.hideKeyboard(it) }
        val b = binding!!
        val title = (b.etTitle as EditText).text.toString().trim()
        val desc = (b.etDescription as EditText).text.toString().trim()
        val drawable = (b.ivCover).drawable
        // Checks run in this order: an empty title returns silently, and a description over 300 is
        // reported before a title over 50, so when both are too long only the description error
        // shows. Lengths are counted after trim, e.g. a 51-character title with extra spaces is
        // still rejected.
        when {
            title.isEmpty() -> return
            desc.length > 300 -> {
                ToastHelper.showErrorText(getString(R.string.collection_desc_cant_longer_than, 300))
                return
            }
            title.length > 50 -> {
                ToastHelper.showErrorText(getString(R.string.collection_title_cant_longer_than, 50))
                return
            }
        }

        // 保存期间不可关闭
        saving = true
        // saving is set first so that updateSaveButton, called inside setInputsEnabled, disables
        // ivDone.
        setInputsEnabled(false)

        // 发布至后台执行
        runOnIo(BackgroundTask(this, title, desc, drawable, 3))
    }

    fun updateSaveButton() {
        val b = binding!!
        // isNullOrBlank also rejects whitespace-only titles, matching submit's trim-then-empty
        // check.
        b.ivDone.isEnabled = !(saving || (b.etTitle as EditText).text.isNullOrBlank())
    }

    fun setInputsEnabled(enabled: Boolean) {
        val b = binding!!
        b.ivBack.isEnabled = enabled
        // ivDone follows saving and the title, not the enabled argument, so callers must set
        // saving before this call.
        updateSaveButton()
        b.ivChange.isEnabled = enabled
        b.vShuffle.isEnabled = enabled
        (b.etDescription as EditText).isEnabled = enabled
        (b.etTitle as EditText).isEnabled = enabled

        val bsd = dialog as BaseDialog
        val behavior = bsd.behavior

        // With both set to false, the sheet cannot be swiped away or dragged while saving.
        behavior.isHideable = enabled
        behavior.isDraggable = enabled
    }

    // “下一项”跳到描述框，回车键提交
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Next on the keyboard moves focus from the title to the description.
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                (binding!!.etDescription).requestFocus()
                return true
            }
        }
        // An Enter key event from either field submits; returning false leaves every other action
        // to the default handling.
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            submit()
            return true
        }
        return false
    }

    companion object {

        // 创建失败时恢复输入
        @JvmStatic
        fun onCreateFailed(dialog: CollectionEditDialog, name: String) {
            ToastHelper.showPlainText(name + " 创建失败")
            // saving is cleared before re-enabling the inputs, so updateSaveButton can enable
            // ivDone again.
            dialog.saving = false
            dialog.setInputsEnabled(true)
        }

        // 编辑请求返回后更新界面
        @JvmStatic
        fun onEditResult(
            dialog: CollectionEditDialog,
            result: Boolean?,
            title: String,
            collection: MiniCollectionBean,
            description: String,
        ) {
            // A null result changes nothing: saving stays true and the inputs stay disabled.
            if (result == null) {
                return
            }

            if (!result) {
                ToastHelper.showErrorText(title + " 编辑失败！")
                // The saving flag is reset on failure, so dismiss() works again and the inputs are
                // re-enabled.
                dialog.saving = false
                dialog.setInputsEnabled(true)
                return
            }

            // 应用更新
            with(collection) {
                // The passed bean is changed in place, and the list and detail updates below copy
                // from it.
                this.title = title
                this.description = description
            }

            // 用来查找对应合集的对象
            val findId = collection.id

            // 成功提示
            ToastHelper.showSuccessText(title + " 编辑成功！")
            // 刷新列表中对应的卡片
            ActivityRefs.collectionActivity.also { c ->
                if (c != null) {
                    // Only lite list items with a matching id are updated; return@inside ends the
                    // scan after the first match.
                    c.items.run inside@ {
                        forEachIndexed { index, it ->
                            if (it.dataItemType == DataItemType.CollectionListItemLite && it is CollectionListItemBean) {
                                if (findId == it.id) {
                                    it.updateFrom(collection)
                                    c.adapter.notifyItemChanged(index)
                                    return@inside
                                }
                            }
                        }
                    }
                }
            }

            // Each entry in pending is cast to CollectionDetailFragment, and only pages showing
            // the same collection id are refreshed.
            val addressed = ActivityRefs.pending
            // 更新已打开的详情页
            addressed.forEach { page ->
                val fragment = page as CollectionDetailFragment
                val fg = fragment.collectionDetail
                if (fg != null && findId == fg.id) {
                    fg.updateFrom(collection)
                    fragment.adapter.notifyDataSetChanged()
                    fragment.emptyHeaderVH.onItemChanged(fg)
                    // The page background is reset from that page's own mainColor.
                    fragment.setGradientBackground(UiUtils.parseColorSafe(fg.mainColor))
                }
            }

            // saving must be false before dismiss, which returns early while it is set.
            dialog.saving = false
            dialog.dismiss()
        }

        const val INITIAL_INDEX = 0
    }

}
