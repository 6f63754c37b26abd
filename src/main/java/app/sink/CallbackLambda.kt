/*
 * One function object carries out one of several UI callbacks, chosen by idx. Each branch casts
 * self, extra and the argument to the types it expects, so a value of the wrong type throws
 * ClassCastException. invoke handles idx 1 and 2 itself and sends the rest to onListChanged or
 * onClick. Those two methods switch on idx again, so an idx they do not match falls into their
 * else branch.
 */
package app.sink

import android.app.DownloadManager
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import app.adapter.NoteItemAdapter
import app.content.ui.ContentActionListener
import app.content.ui.ContentListFragment
import I4.MultiTypeViewHolder
import app.home.callbacks.CallbackWrapper
import app.home.callbacks.DownloadCompleteReceiver
import app.home.callbacks.ReadDocPopupHandler
import app.home.notelist.WriteNoteViewHolder
import app.home.tag.TagPickerFragment
import app.note.edit.NoteEditFragment
import app.result.ResultExtensionsKt.runOnIo
import app.task.DispatchTask
import kotlin.jvm.internal.Lambda
import zone.xinzhi.app.HomeActivity
import zone.xinzhi.app.home.data.VersionUpdateData
import zone.xinzhi.app.home.view.edit.TextNoteParams
import zone.xinzhi.app.model.common.content.ContentBean
import zone.xinzhi.app.model.font_config.XzFont
import zone.xinzhi.app.ui.subscription.list.SubListFragment

// idx selects which callback this instance performs; self and extra are its captured values
class CallbackLambda(val self: Any, val idx: Int, val extra: Any) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (idx) {
            1 -> {
                // For idx 1, the argument is the popup window. The text in extra is fetched
                // through the activity's view model, and the result is observed with the activity
                // as lifecycle owner, feeding a ReadDocPopupHandler bound to this window.
                val window = arg as PopupWindow
                val activity = self as HomeActivity
                val result = activity.viewModel.fetch((extra as CharSequence).toString())
                val handler = ReadDocPopupHandler(activity, window, 1)
                result.observe(activity, CallbackWrapper(handler, 0))
            }
            2 -> {
                val activity = self as HomeActivity
                val data = extra as VersionUpdateData
                // The update's URL is queued with the system download manager and may download
                // over metered and roaming networks.
                val manager = activity.getSystemService("download") as DownloadManager
                val downloadId = manager.enqueue(
                    DownloadManager.Request(Uri.parse(data.downloadUrl))
                        .setTitle(activity.getString(2131820576)).setDescription("Downloading")
                        .setNotificationVisibility(0).setAllowedOverMetered(true).setAllowedOverRoaming(true)
                )
                // The receiver gets the download id and the manager so it can match the completion
                // broadcast to this download.
                val receiver = DownloadCompleteReceiver(downloadId, manager, activity)
                // From API 33 on, the three-argument registerReceiver with a flag is used; older
                // versions take the two-argument form.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.registerReceiver(receiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), 2)
                } else {
                    activity.registerReceiver(receiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
                }
            }
            3 -> onClick(arg as View)
            // Both idx 4 and idx 5 take a list and share onListChanged.
            4 -> onListChanged(arg as List<*>)
            5 -> onListChanged(arg as List<*>)
            6 -> onClick(arg as View)
            7 -> onClick(arg as View)
            8 -> onClick(arg as View)
            else -> onClick(arg as View)
        }
    }

    fun onClick(v: View) {
        when (idx) {
            3 -> {
                val a = self as NoteItemAdapter
                val id = extra as String
                // indexOf gives the item's position, for example 1 for id "b" in items [a, b, c],
                // so "b" is removed and position 1 is notified.
                val pos = a.items.indexOf(id)
                // An absent id yields -1, which fails this range check, so nothing changes.
                if (pos in 0..<a.items.size) {
                    a.items.removeAt(pos)
                    // After notifying, options is called if it is a non-null function.
                    a.notifyItemRemoved(pos)
                    (a.options as Function0<*>?)?.invoke()
                }
            }
            6 -> {
                val a = self as NoteItemAdapter
                val l = a.options as ContentActionListener
                l.onViewBound(extra as View)
            }
            7 -> {
                val holder = self as WriteNoteViewHolder
                // The record id must be set, or !! throws.
                val id = holder.item.record.id!!
                // Only the id and the sixth flag (true) are given; all other parameters are null
                // or false.
                val p = TextNoteParams(null, null, id, null, null, true, false, false, null, null)
                // The edit dialog opens on the FragmentManager held in extra, tagged with the view
                // holder's simple class name.
                NoteEditFragment(p).show(extra as FragmentManager, WriteNoteViewHolder::class.simpleName)
            }
            8 -> {
                val a = self as NoteItemAdapter
                // For idx 8, the adapter's options holds the list fragment, which loads its next
                // page on click.
                val f = a.options as SubListFragment
                f.loadNextPage()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val f = self as Function1<XzFont, Unit>
                val h = extra as MultiTypeViewHolder
                // In the fallback, self is a font callback and receives the bean of the view
                // holder in extra.
                f(h.bean as XzFont)
            }
        }
    }

    fun onListChanged(list: List<*>) {
        when (idx) {
            4 -> {
                val f = self as TagPickerFragment
                // The picker closes before the caller's callback receives the new list.
                f.dismiss()
                @Suppress("UNCHECKED_CAST")
                val a = extra as Function1<List<*>, Unit>
                a(list)
            }
            else -> {
                val f = self as ContentListFragment
                // For idx 5, the new list is paired with the ContentBean captured in extra.
                val r = extra as ContentBean
                val l = list
                // The update (app.task.DispatchTask kind 9) runs through runOnIo instead of
                // directly on the calling thread.
                runOnIo(DispatchTask(f, r, l, 9))
            }
        }
    }
}
