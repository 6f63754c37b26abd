/*
 * Carries export parameters (a format string, a list of ids and an invoker tag that defaults to
 * "normal") and writes them to a Parcel in that order for CREATOR to read back.
 */
package zone.xinzhi.app.model.common.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NoteExportParamBean(
    val format: String,
    val idList: List<String>,
    val invoker: String = "normal"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(format)
        dest.writeStringList(idList)
        dest.writeString(invoker)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteExportParamBean> = object : Parcelable.Creator<NoteExportParamBean> {

            override fun createFromParcel(parcel: Parcel): NoteExportParamBean {
                // createStringArrayList returns the ids as an ArrayList. Each !! throws if the
                // Parcel held null at that position.
                return NoteExportParamBean(parcel.readString()!!, parcel.createStringArrayList()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NoteExportParamBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
