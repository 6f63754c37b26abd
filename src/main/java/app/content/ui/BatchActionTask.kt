package app.content.ui

import app.result.ResultExtensionsKt
import zone.xinzhi.app.home.data.IdListReqBody
import zone.xinzhi.app.model.common.content.ContentBean

/**
 * Mode 0 archives, 1 deletes, and any other value cancels the archive of the selected items;
 * BatchActionContinuation with the same mode then applies the result.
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
        val api = fragment.getSearchState()
        val request = IdListReqBody(selectedIds)
        val action = when (mode) {
            0 -> api.archiveNotes(request)
            1 -> api.deleteNotes(request)
            else -> api.cancelArchive(request)
        }

        // Nothing happens on a null result; otherwise the continuation shows the outcome and, on
        // success, removes the items.
        val successful = ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(action), fragment.activity) as Boolean?
            ?: return
        ResultExtensionsKt.runOnFragmentActivity(fragment, BatchActionContinuation(successful, fragment, selectedItems, mode))
    }
}
