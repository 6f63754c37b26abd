package ext

import android.view.View
import util.ViewUtils

/** Runs [action] with the clicked view on each click (see ViewUtils.setOnClick). */
fun View.onClick(action: (View) -> Any?) = ViewUtils.setOnClick(this, action)

/** Same as [onClick]. */
fun View.setClick(action: (View) -> Any?) = ViewUtils.setOnClick(this, action)
