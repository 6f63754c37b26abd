package util

import android.view.View

/**
 * Kotlin form of ViewUtils.setOnClick: runs action on a click of this view, once per double tap.
 */
fun View.clickThrottle(action: (View) -> Unit) = ViewUtils.setOnClick(this, action)
