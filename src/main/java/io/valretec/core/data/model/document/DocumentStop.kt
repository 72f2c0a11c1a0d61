/*
 * Holds a stop's id and name, which Gson fills from the JSON keys idTrip and tripName, and carries
 * them between Android components as a Parcelable by writing the int and then the string.
 */
package io.valretec.core.data.model.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class DocumentStop(
    @b_2("idTrip")
    val stopId: Int,
    @b_2("tripName")
    val stopName: String
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null name in the parcel
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(stopId)
        out.writeString(stopName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentStop> {
        override fun createFromParcel(parcel: Parcel): DocumentStop {
            return DocumentStop(parcel)
        }

        override fun newArray(size: Int): Array<DocumentStop?> {
            return arrayOfNulls(size)
        }
    }
}
