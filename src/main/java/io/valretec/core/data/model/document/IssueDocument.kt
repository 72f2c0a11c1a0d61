/*
 * Models a document record with ids, numbers, a status and a nested type, plus an optional load
 * and an optional stop. Gson deserializes it and flattens it into a Parcel. writeToParcel and the
 * parcel constructor must stay in step: the scalar fields come first, then the type inline, then
 * each optional object behind an int presence flag.
 */
package io.valretec.core.data.model.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class IssueDocument(
    @b_2("idDocument")
    val idDocument: Int,
    @b_2("objectKey")
    val objectKey: String,
    @b_2("loadNumber")
    val loadNumber: String?,
    @b_2("documentNumber")
    val documentNumber: String,
    @b_2("status")
    val status: String,
    val documentType: DocumentType,
    val documentLoad: DocumentLoad?,
    @b_2("documentTrip")
    val documentStop: DocumentStop?,
) : Parcelable {
    /**
     * Each optional object follows a flag int, where 0 gives null and any other value lets the
     * nested creator read the fields that follow. For example, a document with a load but no stop
     * is laid out as 1, the load's fields, then 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        DocumentType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DocumentLoad.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) DocumentStop.CREATOR.createFromParcel(parcel) else null,
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idDocument)
        out.writeString(objectKey)
        out.writeString(loadNumber)
        out.writeString(documentNumber)
        out.writeString(status)
        // This is written inline with no flag because documentType is never null, and the
        // constructor reads it directly.
        documentType.writeToParcel(out, flags)
        // The run block's result is Unit, which is non-null, so the elvis branch writes 0 only
        // when documentLoad is null.
        documentLoad?.run {
            out.writeInt(1)
            documentLoad.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        documentStop?.run {
            out.writeInt(1)
            documentStop.writeToParcel(out, flags)
        } ?: out.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueDocument> {
        override fun createFromParcel(parcel: Parcel): IssueDocument {
            return IssueDocument(parcel)
        }

        override fun newArray(size: Int): Array<IssueDocument?> {
            return arrayOfNulls(size)
        }
    }
}
