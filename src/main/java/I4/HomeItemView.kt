package I4

/**
 * A row holder that shows one [ListItem].
 */
interface HomeItemView {
    fun bind(item: ListItem)
}
