/*
 * Pairs a load id with its load number, which Gson can read from JSON and Android can pass between
 * components as a Parcelable.
 */
package io.valretec.core.data.model.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class DocumentLoad(
    @b_2("idLoad")
    val idLoad: Int,
    @b_2("loadNumber")
    val loadNumber: String
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out?.apply {
            writeInt(idLoad)
            writeString(loadNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentLoad> {
        /**
         * Reads the id and then the number, the same order writeToParcel writes them. The number
         * is asserted non-null to match its non-null property.
         */
        override fun createFromParcel(parcel: Parcel): DocumentLoad {
            return DocumentLoad(
                idLoad = parcel.readInt(),
                loadNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentLoad?> {
            return arrayOfNulls(size)
        }
    }
}
