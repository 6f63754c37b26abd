package app.content.ui

import app.result.runOnFragmentActivity
import app.result.toDataResult
import app.result.unwrapOnActivity
import zone.xinzhi.app.home.data.IdListReqBody
import zone.xinzhi.app.model.common.content.ContentBean

/**
 * Mode 0 deletes, 1 saves, and any other value moves the selected items.
 */
class BatchActionTask(
    val fragment: ContentListFragment,
    val mode: Int
) : () -> Unit {
    override fun invoke() = executeBatchAction()

    /**
     * 根据 [mode] 对选中的条目发起相应的批量请求
     */
    fun executeBatchAction() {
        // The selection is captured once, so the same items are sent and later removed.
        val selectedItems = fragment.selectedEditableItems
        val selectedIds = ArrayList(selectedItems.map {
            (it as ContentBean).id
        })
        val state = fragment.searchState
        val request = IdListReqBody(selectedIds)
        val action = when (mode) {
            0 -> state.batchDelete(request)
            1 -> state.batchSave(request)
            else -> state.batchMove(request)
        }

        // Nothing happens on a null result or false; on success the items are removed locally for
        // every mode.
        action.toDataResult().unwrapOnActivity(fragment.activity)?.let { successful ->
            runOnFragmentActivity(fragment) {
                if (successful) {
                    fragment.items.removeAll(selectedItems.toSet())
                    fragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
