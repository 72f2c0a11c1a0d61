/*
 * Holds a document record that Gson reads from JSON and that Android passes between components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order and with the same encoding, because a Parcel carries no field names. urlTimerUpload and
 * stopName have no SerializedName annotation, so Gson matches them by their property names.
 */
package io.valretec.core.data.model.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class Document(
    @b_2("idLoad")
    var idLoad: Int? = null,
    @b_2("loadNumber")
    var loadNumber: String? = null,
    @b_2("idDocument")
    var idDocument: Int? = null,
    @b_2("idDocumentType")
    var documentTypeId: Int? = null,
    @b_2("documentName")
    var documentName: String = "",
    @b_2("documentNumber")
    var documentNumber: String? = null,
    @b_2("fileOriginalName")
    var fileOriginalName: String = "",
    @b_2("state")
    var documentState: DocumentState = DocumentState.IDE,
    @b_2("progress")
    var progress: Int = 0,
    var urlTimerUpload: String = "",
    var stopName: String? = null,
    @b_2("status")
    var status: String? = null,
    @b_2("createdAt")
    var createdAt: String? = null,
    @b_2("timeOffset")
    var timeOffset: String? = null
) : Parcelable {
    /**
     * Each nullable Int is written as a presence flag, 0 for null or 1 followed by the value. An
     * idLoad of 42 becomes 1 then 42, and a null idLoad becomes a single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out?.apply {
            if (idLoad == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(idLoad!!)
            }
            writeString(loadNumber)
            if (idDocument == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(idDocument!!)
            }
            if (documentTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(documentTypeId!!)
            }
            writeString(documentName)
            writeString(documentNumber)
            writeString(fileOriginalName)
            // The state is sent as its enum constant name, and the reading side rebuilds it with
            // valueOf.
            writeString(documentState.name)
            writeInt(progress)
            writeString(urlTimerUpload)
            writeString(stopName)
            writeString(status)
            writeString(createdAt)
            writeString(timeOffset)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name and uses it to rebuild Document
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Reads each value in exactly the order writeToParcel wrote it. Each flag that is read
            // decides whether a second readInt follows, so reordering either side shifts every
            // later field.
            return Document(
                idLoad = if (parcel.readInt() == 0) null else parcel.readInt(),
                loadNumber = parcel.readString(),
                idDocument = if (parcel.readInt() == 0) null else parcel.readInt(),
                documentTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                documentName = parcel.readString()!!,
                documentNumber = parcel.readString(),
                fileOriginalName = parcel.readString()!!,
                documentState = DocumentState.valueOf(parcel.readString()!!),
                progress = parcel.readInt(),
                urlTimerUpload = parcel.readString()!!,
                stopName = parcel.readString(),
                status = parcel.readString(),
                createdAt = parcel.readString(),
                timeOffset = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
