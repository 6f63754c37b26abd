package app.note.edit

import android.content.Intent

/**
 * Picking images for a note.
 */
object ImageUtils {
    /** A picker for one image from the device's gallery or files. */
    @JvmStatic
    fun getImageSelectIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
}
