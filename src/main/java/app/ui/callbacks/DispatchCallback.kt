/*
 * Routes two Android callbacks, window-insets listening and swipe-to-refresh, to one of several
 * screens, with kind picking both the cast of target and the work done. Insets handling pads or
 * shifts each screen's bars and lists by the system insets; some kinds also tint the navigation
 * bar or pass the status-bar insets to a BoundAction run on the activity. Every insets branch
 * returns the insets it was given, leaving them unconsumed. The same kind number expects a
 * different target type in each method, so kind must match the role the instance is registered
 * for.
 */
package app.ui.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.ui.BaseContentFragment
import app.content.ui.ContentListFragment
import app.home.ProfileFragment
import app.result.ResultExtensionsKt.runOnActivity
import app.result.ResultExtensionsKt.runOnFragmentActivity
import app.ui.actions.BoundAction
import app.ui.base.BaseCoverActivity
import app.ui.base.EdgeToEdgeActivity
import app.ui.base.ImageLoadingFragment
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment
import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment
import zone.xinzhi.app.ui.collection.list.CollectionListActivity
import zone.xinzhi.app.ui.subscription.list.SubListFragment
import zone.xinzhi.app.ui.tag.list.TagListActivity

// One callback object shared by several targets; kind selects which behaviour runs for target.
class DispatchCallback(
    val target: Any,
    val kind: Int
) : OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A target whose type does not match kind throws ClassCastException at the cast in its branch.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val compat = insets
        when (kind) {
            0 -> {
                val activity = target as BaseCoverActivity
                // The IgnoringVisibility variant keeps the padding the same while the bars are
                // hidden.
                val navigationBarInsets = compat.getInsetsIgnoringVisibility(2)
                val statusBarInsets = compat.getInsetsIgnoringVisibility(1)
                // Top padding clears the status bar and bottom padding the navigation bar; left
                // and right are reset to 0.
                view.setPadding(0, statusBarInsets.top, 0, navigationBarInsets.bottom)
                // The status-bar insets go to a BoundAction of kind 5, run on this activity
                // through runOnActivity.
                runOnActivity(activity, BoundAction(activity, 5, statusBarInsets))
                return insets
            }

            1 -> {
                (target as EdgeToEdgeActivity).applyInsets(view, insets)
                return insets
            }

            2 -> {
                val fragment = target as ImageLoadingFragment<*>
                val statusBarInsets = compat.getInsetsIgnoringVisibility(1)
                // Only the top is padded here; the bottom padding is set to 0.
                view.setPadding(0, statusBarInsets.top, 0, 0)
                runOnFragmentActivity(fragment, BoundAction(fragment, 6, statusBarInsets))
                return insets
            }

            3 -> {
                val fragment = target as Annotation1stListFragment
                val systemInsets = compat.getInsets(7)
                // Both the toolbar and the edit toolbar get the top inset as margin, and
                // reassigning layoutParams makes the new margin take effect.
                val toolbarLp = fragment.binding!!.clToolbar.layoutParams as ConstraintLayout.LayoutParams
                toolbarLp.topMargin = systemInsets.top
                fragment.binding!!.clToolbar.layoutParams = toolbarLp
                val editToolbarLp = fragment.binding!!.clEditToolbar.layoutParams as ConstraintLayout.LayoutParams
                editToolbarLp.topMargin = systemInsets.top
                fragment.binding!!.clEditToolbar.layoutParams = editToolbarLp
                // The list and the bottom bar are padded by the bottom inset so their last content
                // clears the bottom system bar.
                fragment.binding!!.rvList.setPadding(0, 0, 0, systemInsets.bottom)
                fragment.binding!!.clBottomBar.setPadding(0, 0, 0, systemInsets.bottom)
                // The window is null once the fragment has no activity, and then the colour step
                // is skipped.
                val window = fragment.activity?.window
                window?.let {
                    // The colour keeps its RGB and gets alpha 210 out of 255, leaving the bar
                    // partly transparent.
                    it.navigationBarColor = ColorUtils.setAlphaComponent(fragment.navBarColor, 210)
                }
                return insets
            }

            4 -> {
                val fragment = target as Annotation2ndListFragment
                // Same steps as kind 3, applied to this fragment's binding and its
                // navigationBarColor.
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
                    it.navigationBarColor = ColorUtils.setAlphaComponent(fragment.navigationBarColor, 210)
                }
                return insets
            }

            5 -> {
                val fragment = target as ContentListFragment
                val systemInsets = compat.getInsets(7)
                // Here the top margin goes on bottomBarLayout and editBarLayout, and the bottom
                // padding on recyclerView2 and normalBarLayout.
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
                    it.navigationBarColor = ColorUtils.setAlphaComponent(fragment.listLayoutId, 210)
                }
                return insets
            }

            6 -> {
                val fragment = target as ProfileFragment
                // Handled like kind 2, but with this fragment and BoundAction kind 21.
                val statusBarInsets = compat.getInsetsIgnoringVisibility(1)
                view.setPadding(0, statusBarInsets.top, 0, 0)
                runOnFragmentActivity(fragment, BoundAction(fragment, 21, statusBarInsets))
                return insets
            }

            else -> {
                val fragment = target as SubListFragment
                val systemInsets = compat.getInsets(7)
                // The tool bar is the title's parent (clToolbar of the layout).
                val toolbar = fragment.binding!!.tvTitle.parent as View
                // Only the toolbar's top margin moves; the whole fragment view takes the bottom
                // inset as padding.
                val toolbarLp = toolbar.layoutParams as ConstraintLayout.LayoutParams
                toolbarLp.topMargin = systemInsets.top
                toolbar.layoutParams = toolbarLp
                fragment.requireView().setPadding(0, 0, 0, systemInsets.bottom)
                val window = fragment.activity?.window
                window?.let {
                    // The colour comes from a resource looked up with a null theme and is then
                    // given alpha 210.
                    it.navigationBarColor = ColorUtils.setAlphaComponent(fragment.resources.getColor(2131034172, null), 210)
                }
                return insets
            }
        }
    }

    /**
     * A swipe gesture starts a reload on the target picked by kind; a mismatched target type
     * throws at the cast.
     */
    override fun onRefresh() {
        when (kind) {
            // Kind 0 reloads from the first page through the activity's companion function.
            0 -> CollectionListActivity.requestFirstPage(target as CollectionListActivity)
            1 -> {
                val fragment = target as BaseContentFragment
                // While a load is running, the gesture only stops the spinner, so pulling again
                // cannot start a second load.
                if (fragment.loading) {
                    fragment.swipeRefresh.isRefreshing = false
                } else {
                    fragment.startLoading()
                }
            }
            // Kinds 3 and above call loadTags.
            2 -> (target as SubListFragment).fetchSubList()
            else -> (target as TagListActivity).loadTags()
        }
    }
}
