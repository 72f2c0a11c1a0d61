/*
 * Describes a document type with an id, a name and a load-document flag, which Gson maps from JSON
 * and which is carried as a Parcelable.
 */
package io.valretec.core.data.model.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class DocumentType(
    @b_2("idDocumentType")
    val idDocsType: Int,
    val name: String,
    @b_2("loadDocument")
    val isLoadDocument: Boolean
) : Parcelable {
    /**
     * The flag travels as an int. writeToParcel stores 1 for true and 0 for false, and here any
     * nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * The field order must match the parcel constructor above, or the reads will shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idDocsType)
        out.writeString(name)
        out.writeInt(if (isLoadDocument) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentType> {
        override fun createFromParcel(parcel: Parcel): DocumentType {
            return DocumentType(parcel)
        }

        override fun newArray(size: Int): Array<DocumentType?> {
            return arrayOfNulls(size)
        }
    }
}
