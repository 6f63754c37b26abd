/*
 * Holds the values of one upload token (two Long timestamps and five strings) and round-trips them
 * through a Parcel. writeToParcel and createFromParcel walk the fields in constructor order, so
 * adding or reordering a field means changing both in step.
 */
package zone.xinzhi.app.model.cos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UploadTokenBean(
    val expireTime: Long,
    val id: String,
    val key: String,
    val path: String,
    val startTime: Long,
    val token: String,
    val uri: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(expireTime)
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(path)
        dest.writeLong(startTime)
        dest.writeString(token)
        dest.writeString(uri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadTokenBean> = object : Parcelable.Creator<UploadTokenBean> {

            override fun createFromParcel(parcel: Parcel): UploadTokenBean {
                // Reads must follow the write order: expireTime, id, key, path, startTime, token,
                // uri. Swapping two string reads would still compile but would silently mix up
                // fields, and a null string makes !! throw.
                return UploadTokenBean(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UploadTokenBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
