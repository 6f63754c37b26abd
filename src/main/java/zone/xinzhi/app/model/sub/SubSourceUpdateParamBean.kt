/*
 * Carries whether a source, keyed by its sender address, should be active, and writes both to a
 * Parcel.
 */
package zone.xinzhi.app.model.sub

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

@Keep
data class SubSourceUpdateParamBean(val active:Boolean,val sourceFromAddress:String):Parcelable{
    companion object{
        @JvmField
        val CREATOR = ParcelCreator(13)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go out as Int 1 or 0.
        out.writeInt(if (active) 1 else 0)
        out.writeString(sourceFromAddress)
    }

}
