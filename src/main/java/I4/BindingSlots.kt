package I4

import android.view.View
import binding.CardRowBinding
import binding.DownloadItemBinding
import binding.ImageCardBinding

// The names MultiTypeViewHolder and its child rows use for the slots of the shared binding classes.

/** First view passed to the four-argument constructor (description text, or the status image). */
val ImageCardBinding.firstSlot: Any? get() = image

/** Second view passed to the four-argument constructor (title text, or the status animation). */
val ImageCardBinding.secondSlot: Any? get() = cardView

/** The avatar card of a subscription child row. */
val CardRowBinding.container: View get() = containerView

/** Font row (variant 1): the font's preview icon. */
val DownloadItemBinding.iconView: View get() = progressView

/** Font row (variant 1): the download percentage text. */
val DownloadItemBinding.progressLabel: View get() = subtitleView
