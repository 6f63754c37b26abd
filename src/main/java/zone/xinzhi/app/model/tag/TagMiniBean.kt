/*
 * Carries only a tag's id and name, writing both to a Parcel as strings in that order.
 */
package zone.xinzhi.app.model.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

@Keep
data class TagMiniBean(val id:String,val name:String):Parcelable{
    companion object{@JvmField val CREATOR = ParcelCreator(16)}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }
}
