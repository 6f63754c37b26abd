package app.ui.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera.capture.CapturePipeline
import app.camera.capture.ResultListener
import app.camera.capture.ZslControl
import app.camera.checks.ResultChecker
import app.camera.core.ImageAvailableListener
import app.camera.core.ImageReaderProxy
import app.camera.futures.Futures
import app.camera.futures.ResolveCallback
import app.camera.image.CameraX
import app.camera.image.CaptureError
import app.camera.image.ImageHolder
import app.camera.log.CaptureLog
import app.camera.node.CaptureNode
import app.content.ui.BaseContentFragment
import app.content.ui.ContentListFragment
import app.home.ProfileFragment
import app.result.runWithActivity
import app.result.runWithFragment
import app.ui.actions.BoundAction
import app.ui.base.BaseCoverActivity
import app.ui.base.EdgeToEdgeActivity
import app.ui.base.ImageLoadingFragment
import app.ui.color.ColorUtils
import app.util.Checks
import app.widget.refresh.ActionHandler
import com.google.common.util.concurrent.ListenableFuture
import view.walk.ViewInsetsListener
import view.walk.WindowInsetsCompat
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment
import zone.xinzhi.app.ui.collection.list.CollectionListActivity
import zone.xinzhi.app.ui.subscription.list.SubListFragment
import zone.xinzhi.app.ui.tag.list.TagListActivity

// One callback object shared by several targets; kind selects which behaviour runs for target.
class DispatchCallback(
    val target: Any,
    val kind: Int
) : ResolveCallback<Any?, Any?>, ViewInsetsListener, ActionHandler, ImageAvailableListener {

    /**
     * A null or false value gives a completed null future without touching the capture path. Kinds
     * other than 0 and 1 cast target to CameraX and return its initializeFuture as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun resolve(value: Any?): ListenableFuture<Any?> {
        when (kind) {
            0 -> {
                // A null value casts cleanly to Boolean? and takes the early return below.
                val enabled = value as Boolean?
                if (true != enabled) {
                    return Futures.immediateFuture(null)
                }
                ResultListener(0L, ResultChecker(1))
                // Waiting for the capture result always ends in a NullPointerException here.
                throw NullPointerException()
            }

            1 -> {
                ResultListener(CapturePipeline.checkTimeoutNs, ResultChecker(3))
                throw NullPointerException()
            }

            else -> return (target as CameraX).initializeFuture as ListenableFuture<Any?>
        }
    }

    /**
     * Each kind expects its own target type; a target of another type fails with
     * ClassCastException at the cast that opens the branch.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        when (kind) {
            0 -> {
                val control = target as ZslControl
                try {
                    // Only the newest image is taken. A null result means nothing is ready, and
                    // nothing is queued.
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        control.imageRingBuffer.enqueue(image)
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from the reader is logged and not rethrown.
                    CaptureLog.e(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
            }

            1 -> {
                val holder = target as ImageHolder
                // The increment is made under holder.lock. imageIncoming runs after the lock is
                // released, when the count already includes this image.
                synchronized(holder.lock) {
                    holder.imageCount++
                }
                holder.imageIncoming(reader)
            }

            else -> {
                val node = target as CaptureNode
                try {
                    // Any image acquired here is logged and closed at once, so it is not held.
                    val image: AutoCloseable? = reader.acquireLatestImage()
                    if (image != null) {
                        // All three paths end by checking the main thread and that node.request is
                        // non-null.
                        CaptureLog.checkMainThread()
                        Checks.checkNotNull(node.request)
                        CaptureLog.w(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: $image"
                        )
                        image.close()
                    } else {
                        CaptureError("Failed to acquire latest image", null)
                        CaptureLog.checkMainThread()
                        Checks.checkNotNull(node.request)
                    }
                } catch (e: IllegalStateException) {
                    CaptureError("Failed to acquire latest image", e)
                    CaptureLog.checkMainThread()
                    Checks.checkNotNull(node.request)
                }
            }
        }
    }

    /**
     * Every branch returns the same insets object it received; nothing is consumed here.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val compat = insets.compat
        when (kind) {
            0 -> {
                val activity = target as BaseCoverActivity
                val navigationBarInsets = compat.getInsetsIgnoringVisibility(2)
                val statusBarInsets = compat.getInsetsIgnoringVisibility(1)
                // Left and right padding are forced to 0. The top comes from type 1 insets and the
                // bottom from type 2 insets.
                view.setPadding(0, statusBarInsets.top, 0, navigationBarInsets.bottom)
                // The BoundAction runs after the padding is set and receives the same type 1
                // insets.
                runWithActivity(activity, BoundAction(activity, 5, statusBarInsets))
                return insets
            }

            1 -> {
                (target as EdgeToEdgeActivity).applyInsets(view, insets)
                return insets
            }

            2 -> {
                val fragment = target as ImageLoadingFragment
                val statusBarInsets = compat.getInsetsIgnoringVisibility(1)
                view.setPadding(0, statusBarInsets.top, 0, 0)
                runWithFragment(fragment, BoundAction(fragment, 6, statusBarInsets))
                return insets
            }

            3 -> {
                val fragment = target as Annotation1stListFragment
                val systemInsets = compat.getInsets(7)
                // binding!! throws if the binding has been cleared. The params are assigned back
                // after editing, because setLayoutParams requests a new layout and in-place edits
                // alone do not.
                val toolbarLp = fragment.binding!!.clToolbar.layoutParams as ConstraintLayout.LayoutParams
                toolbarLp.topMargin = systemInsets.top
                fragment.binding!!.clToolbar.layoutParams = toolbarLp
                val editToolbarLp = fragment.binding!!.clEditToolbar.layoutParams as ConstraintLayout.LayoutParams
                editToolbarLp.topMargin = systemInsets.top
                fragment.binding!!.clEditToolbar.layoutParams = editToolbarLp
                // The bottom inset becomes bottom padding on both the list and the bottom bar,
                // with the other sides reset to 0.
                fragment.binding!!.rvList.setPadding(0, 0, 0, systemInsets.bottom)
                fragment.binding!!.clBottomBar.setPadding(0, 0, 0, systemInsets.bottom)
                // Without an attached activity the window is null and the navigation bar colour is
                // left unchanged.
                val window = fragment.activity?.window
                window?.let {
                    it.navigationBarColor = ColorUtils.blend(fragment.themeColor, 210)
                }
                return insets
            }

            4 -> {
                // This branch matches kind 3 line for line, on the second-level list.
                val fragment = target as Annotation2ndListFragment
                val systemInsets = compat.getInsets(7)
                val toolbarLp = fragment.binding!!.clToolbar.layoutParams as ConstraintLayout.LayoutParams
                toolbarLp.topMargin = systemInsets.top
                fragment.binding!!.clToolbar.layoutParams = toolbarLp
                val editToolbarLp = fragment.binding!!.clEditToolbar.layoutParams as ConstraintLayout.LayoutParams
                editToolbarLp.topMargin = systemInsets.top
                fragment.binding!!.clEditToolbar.layoutParams = editToolbarLp
                fragment.binding!!.rvList.setPadding(0, 0, 0, systemInsets.bottom)
                fragment.binding!!.clBottomBar.setPadding(0, 0, 0, systemInsets.bottom)
                val window = fragment.activity?.window
                window?.let {
                    it.navigationBarColor = ColorUtils.blend(fragment.themeColor, 210)
                }
                return insets
            }

            5 -> {
                val fragment = target as ContentListFragment
                val systemInsets = compat.getInsets(7)
                val bottomLayoutLp = fragment.bottomBarLayout.layoutParams as ConstraintLayout.LayoutParams
                bottomLayoutLp.topMargin = systemInsets.top
                fragment.bottomBarLayout.layoutParams = bottomLayoutLp
                val editBarLayoutLp = fragment.editBarLayout.layoutParams as ConstraintLayout.LayoutParams
                editBarLayoutLp.topMargin = systemInsets.top
                fragment.editBarLayout.layoutParams = editBarLayoutLp
                fragment.recyclerView2.setPadding(0, 0, 0, systemInsets.bottom)
                fragment.normalBarLayout.setPadding(0, 0, 0, systemInsets.bottom)
                val window = fragment.activity?.window
                window?.let {
                    it.navigationBarColor = ColorUtils.blend(fragment.listLayoutId, 210)
                }
                return insets
            }

            6 -> {
                val fragment = target as ProfileFragment
                val statusBarInsets = compat.getInsetsIgnoringVisibility(1)
                view.setPadding(0, statusBarInsets.top, 0, 0)
                // This branch matches kind 2, with action 21 on ProfileFragment.
                runWithFragment(fragment, BoundAction(fragment, 21, statusBarInsets))
                return insets
            }

            else -> {
                // Every kind above 6 lands here.
                val fragment = target as SubListFragment
                val systemInsets = compat.getInsets(7)
                val toolbar = fragment.binding!!.clToolbar
                val toolbarLp = toolbar.layoutParams as ConstraintLayout.LayoutParams
                toolbarLp.topMargin = systemInsets.top
                fragment.binding!!.clToolbar.layoutParams = toolbarLp
                // requireView throws IllegalStateException if the fragment has no view yet.
                fragment.requireView().setPadding(0, 0, 0, systemInsets.bottom)
                val window = fragment.activity?.window
                window?.let {
                    it.navigationBarColor = ColorUtils.blend(fragment.resources.getColor(2131034172, null), 210)
                }
                return insets
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            0 -> (target as CollectionListActivity).requestFirstPage()
            1 -> {
                val fragment = target as BaseContentFragment
                // While a load is running, no second refresh is started; the spinner is only
                // stopped.
                if (fragment.loading) {
                    fragment.swipeRefreshLayout.isRefreshing = false
                } else {
                    fragment.refresh()
                }
            }
            // Kinds 3 and above call requestTags.
            2 -> (target as SubListFragment).fetchSubList()
            else -> (target as TagListActivity).requestTags()
        }
    }
}
