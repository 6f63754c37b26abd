package I4

/**
 * A row of a multi-type list; adapters pick the row layout from [dataItemType].
 */
interface ListItem {
    val dataItemType: DataItemType
}
