/*
 * Builds one latest-document row entirely in code. A 24dp rounded avatar card stacks an image and
 * a centred white letter on top of each other, with a two-line title to its right and a grey
 * subtitle under the title. The views go to CardRowBinding in a fixed argument order, and a tap on
 * the root goes to WrappedAction 27. bean must be set before currentBean or item is called,
 * because reading an unset lateinit throws.
 */
package N1

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.WrappedAction
import binding.CardRowBinding
import util.ViewUtils
import zone.xinzhi.app.model.sub.SubContentItemLiteBean

/**
 * One latest-document row inside a subscription card (MultiTypeViewHolder type 3). The holder sets
 * [bean] and fills the views; a tap opens the document in the reader (WrappedAction 27).
 *
 * Binding slots: footerText = document title, subtitleText = "author · time", cardView = avatar
 * image, titleText = the author's first letter (no avatar), containerView = the avatar card.
 */
class PopupMenu2(context: Context) {
    val binding: Any
    lateinit var bean: Any

    init {
        // Converts dp to whole pixels by truncating; at density 2.75, dp(8) is 22 and dp(12) is
        // 33.
        fun dp(v: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), context.resources.displayMetrics).toInt()
        val root = ConstraintLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.setPadding(0, dp(8), 0, dp(8))

        val avatarCard = CardView(context)
        // Only the avatar and the title get generated ids, because the constraints below refer to
        // those two views by id and nothing is constrained to the subtitle.
        avatarCard.id = View.generateViewId()
        avatarCard.radius = dp(12).toFloat()
        avatarCard.cardElevation = 0f
        val avatarImage = ImageView(context)
        avatarImage.scaleType = ImageView.ScaleType.CENTER_CROP
        avatarCard.addView(avatarImage, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val letterText = TextView(context)
        letterText.gravity = Gravity.CENTER
        letterText.setTextColor(Color.WHITE)
        letterText.textSize = 12f
        // The letter is added after the image, so in the card's frame it is drawn over the image.
        avatarCard.addView(letterText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(avatarCard, ConstraintLayout.LayoutParams(dp(24), dp(24)).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })

        val titleText = TextView(context)
        titleText.id = View.generateViewId()
        titleText.textSize = 15f
        titleText.setTextColor(Color.parseColor("#333333"))
        titleText.maxLines = 2
        // A width of 0 with both start and end constrained makes the title fill the space between
        // the avatar and the parent's end.
        root.addView(titleText, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = avatarCard.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = dp(8)
        })

        val subtitleText = TextView(context)
        subtitleText.textSize = 12f
        subtitleText.setTextColor(Color.parseColor("#999999"))
        root.addView(subtitleText, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = titleText.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = titleText.id
        })

        binding = CardRowBinding(root, avatarCard, avatarImage, letterText, subtitleText, titleText, 0)
        // A tap opens the document in the reader.
        ViewUtils.click(root, WrappedAction(this, 27))
    }

    /**
     * Throws if bean was never set, and fails the cast if it holds any other type.
     */
    fun currentBean(): SubContentItemLiteBean = bean as SubContentItemLiteBean

    fun item(): SubContentItemLiteBean = currentBean()
}
