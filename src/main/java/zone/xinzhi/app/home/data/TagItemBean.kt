/*
 * Describes a tag with a pin flag and a numeric sort key, parcelled as id, name, pin (1 or 0) and
 * sort.
 */
package zone.xinzhi.app.home.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class TagItemBean(
    val id: String,
    val name: String,
    val pin: Boolean,
    val sort: Double,
) : Parcelable {
    override fun describeContents() = 0

    // Tags are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is TagItemBean) return false
        // Name, pin and sort are ignored, so a renamed copy still matches; hashCode uses the id
        // alone to stay consistent with this.
        return id == other.id
    }

    override fun hashCode() = id.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if(pin) 1 else 0)
        out.writeDouble(sort)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagItemBean> = TypedParcelCreator(2) as Parcelable.Creator<TagItemBean>
    }
}
