package io.valretec.scan_document.data.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import bl.a_2
import java.io.File

/**
 * The Image class represents the document image.
 */

class Image(
    private val path: String
) : Parcelable {

    /**
     * Reads only the path, mirroring writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Get image file.
     * @return image file
     */
    val file: File
        get() {
            return File(path)
        }

    /**
     * The bitmap is resized 50% to help preserve memory.
     * @return Image resized as bitmap
     */
    val bitmap: Bitmap?
        get() {
            // Null when the file is missing; a decode exception goes to a_2.a.c and also yields
            // null.
            if (!file.exists()) return null

            var bitmap: Bitmap? = null

            try {
                val options = BitmapFactory.Options()
                // A sample size of 2 halves each side, so a 4000x3000 file decodes to 2000x1500, a
                // quarter of the pixels.
                options.inSampleSize = 2
                bitmap = BitmapFactory.decodeFile(absolutePath, options)
            } catch (e: Exception) {
                a_2.a.c(e)
            }

            return bitmap

        }

    /**
     * Get image absolute path.
     * @return absolute path of image
     */
    val absolutePath: String
        get() = file.absolutePath
}
