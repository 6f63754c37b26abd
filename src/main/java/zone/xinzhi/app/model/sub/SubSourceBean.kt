/*
 * Holds active and refused lists of subscription-source items and writes them to a Parcel, active
 * list first, each as a count followed by every item's own fields.
 */
package zone.xinzhi.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

import java.util.ArrayList

@Keep
data class SubSourceBean(val activeList: ArrayList<SubSourceItemBean>, val refuseList: ArrayList<SubSourceItemBean>) : Parcelable{
    companion object{
        @JvmField
        val CREATOR = ParcelCreator(11)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count lets a reader know where one list ends.
        out.writeInt(activeList.size)
        activeList.forEach {
            it.writeToParcel(out,flags)
        }
        out.writeInt(refuseList.size)
        refuseList.forEach {
            it.writeToParcel(out,flags)
        }
    }
}
