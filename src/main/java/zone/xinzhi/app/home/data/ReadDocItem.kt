/*
 * Describes a saved reading document that can be passed between Android components as a
 * Parcelable, with the parcel written and read by hand instead of generated. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, and tagList is preceded
 * by a null flag. The derived members coverImgUrl, formatDate, convertReaderParams and
 * getProgressStatusText only read the stored fields and never change them.
 */
package zone.xinzhi.app.home.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ReaderParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import zone.xinzhi.app.R

@Keep
data class ReadDocItem(
    val id: String,
    val title: String?,
    val description: String?,
    val link: String?,
    val content: String?,
    private val coverImg: String?,
    val createTime: Long,
    val tagList: List<TagItemBean>?,
    private val progress: Double,
    val subNoteSize: Int,
    var archived: Boolean = false,
    val location: String?
) : Parcelable {

    companion object {

        /**
         * These are the expected values of location, but nothing in this class checks that
         * location holds one of them.
         */
        const val LOCATION_NOTE_LIST = "NOTE_LIST"
        const val LOCATION_STORAGE_BOX = "STORAGE_BOX"
        const val LOCATION_CUSTOM_CONTAINER = "CUSTOM_CONTAINER"
        const val LOCATION_ARCHIVE = "ARCHIVE"
        const val LOCATION_WASTE_BASKET = "WASTE_BASKET"

        @JvmField
        val CREATOR: Parcelable.Creator<ReadDocItem> = object : Parcelable.Creator<ReadDocItem> {
            // Fields are read in exactly the order writeToParcel writes them, so a change to the
            // order on one side must be mirrored on the other, or every later field is misread.
            override fun createFromParcel(parcel: Parcel): ReadDocItem {
                // writeToParcel always writes a non-null id here, so the !! holds for parcels it
                // produced.
                val id = parcel.readString()!!
                val title = parcel.readString()
                val description = parcel.readString()
                val link = parcel.readString()
                val content = parcel.readString()
                val coverImg = parcel.readString()
                val createTime = parcel.readLong()
                // The leading int is a null flag where 0 means the list was null, so null and
                // empty lists stay distinct after the round trip, and otherwise a count follows.
                val tagList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<TagItemBean>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable<TagItemBean>(ReadDocItem::class.java.classLoader)!!)
                    }
                    list
                }
                val progress = parcel.readDouble()
                val subNoteSize = parcel.readInt()
                val archived = parcel.readInt() != 0
                val location = parcel.readString()
                return ReadDocItem(
                    id,
                    title,
                    description,
                    link,
                    content,
                    coverImg,
                    createTime,
                    tagList,
                    progress,
                    subNoteSize,
                    archived,
                    location
                )
            }

            override fun newArray(size: Int): Array<ReadDocItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns an empty string when coverImg is null or empty and passes absolute http or https
     * URLs through unchanged. Any other value is treated as a relative path and appended to the
     * fixed base, so "img/a.png" becomes the base followed by "img/a.png".
     */
    val coverImgUrl: String
        get() {
            return if (coverImg.isNullOrEmpty()) {
                ""
            } else if (this.coverImg.startsWith("http://") || this.coverImg.startsWith("https://")) {
                this.coverImg
            } else {
                "https://api.reader-service.example/" + this.coverImg
            }
        }

    /**
     * createTime is taken as epoch milliseconds, and a new formatter is built in the default
     * locale on each access.
     */
    val formatDate: String
        get() = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(createTime))

    /**
     * A null link becomes an empty string and a null tagList becomes an empty list, and the last
     * argument is always null.
     */
    fun convertReaderParams(): ReaderParams {
        return ReaderParams(
            id,
            link.orEmpty(),
            archived,
            tagList.orEmpty(),
            null
        )
    }

    /**
     * Returns the reading status label together with the read percentage.
     */
    fun getProgressStatusText(context: Context): Pair<String, Int> {
        // progress is a fraction of 1, so 0.456 becomes 45.6 and yields the read label with 46.
        val needProgress = progress * 100
        return when {
            needProgress <= 0 -> {
                Pair(context.getString(R.string.string_has_not_read), 0)
            }

            // Values such as 0.996 become 99.6, which rounds to 100 but still takes this
            // partial-read label instead of the completed label.
            needProgress < 100 -> {
                Pair(context.getString(R.string.string_has_read, needProgress.roundToInt()),
                    needProgress.roundToInt())
            }

            else -> Pair(context.getString(R.string.string_has_read_completed), 100)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(link)
        out.writeString(content)
        out.writeString(coverImg)
        out.writeLong(createTime)
        // Writes 0 for null, or otherwise 1, then the size and then each tag, matching the reads
        // in createFromParcel.
        if (tagList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(tagList.size)
            tagList.forEach {
                out.writeParcelable(it, i)
            }
        }
        out.writeDouble(progress)
        out.writeInt(subNoteSize)
        out.writeInt(if (archived) 1 else 0)
        out.writeString(location)
    }
}
