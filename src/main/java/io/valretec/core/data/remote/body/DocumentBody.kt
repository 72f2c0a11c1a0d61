package io.valretec.core.data.remote.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState

class DocumentBody: Parcelable {
    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName(value = "idDocument")
    var documentId: Int? = null

    @SerializedName("documentNumber")
    var documentNumber: String? = null

    @SerializedName("idDocumentType")
    var documentTypeId: Int? = null

    @SerializedName(value = "isConfirm")
    var isComplete: Boolean? = null

    @SerializedName(value = "idLoad")
    var loadId: Int? = null

    @SerializedName("loadNumber")
    var loadNumber: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName(value = "idTrip")
    var stopId: Int? = null

    var stopName: String? = null

    @SerializedName("timeOffset")
    var timeOffset: String? = null

    /**
     * Non-null with an empty default. For this and the four strings after it, createFromParcel
     * turns a null read into an empty string so they stay non-null.
     */
    @SerializedName(value = "fileOriginalName")
    var fileOriginalName: String = ""

    @SerializedName(value = "documentName")
    var documentName: String = ""

    @SerializedName(value = "content")
    var content: String = ""
    // # Location info
    @SerializedName(value = "longitude")
    var longitude: String = ""
    @SerializedName(value = "latitude")
    var latitude: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The result always starts in WAITING. fileOriginalName is kept as the file name, and the third
     * argument is null.
     */
    fun toDocument(): Document {
        // createdAt, documentId, isComplete, note, stopId, timeOffset, content, longitude and
        // latitude are not passed to the Document.
        return Document(
            idLoad = loadId,
            loadNumber = loadNumber,
            null,
            documentTypeId = documentTypeId,
            documentName = this.documentName,
            documentNumber = documentNumber,
            fileOriginalName = fileOriginalName,
            documentState = DocumentState.WAITING,
            stopName = this.stopName
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeString(createdAt)
        // writeValue stores a type tag, so a null Int or Boolean survives the round trip, which
        // writeInt could not hold.
        out.writeValue(documentId)
        out.writeString(documentNumber)
        out.writeValue(documentTypeId)
        out.writeValue(isComplete)
        out.writeValue(loadId)
        out.writeString(loadNumber)
        out.writeString(note)
        out.writeValue(stopId)
        out.writeString(stopName)
        out.writeString(timeOffset)
        out.writeString(fileOriginalName)
        out.writeString(documentName)
        out.writeString(content)
        out.writeString(longitude)
        out.writeString(latitude)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DocumentBody> {
        override fun createFromParcel(parcel: Parcel): DocumentBody {
            // Consumes the leading int written first, so every later read lines up with its
            // matching write.
            parcel.readInt()
            return DocumentBody().apply {
                createdAt = parcel.readString()
                documentId = parcel.readValue(Int::class.java.classLoader) as Int?
                documentNumber = parcel.readString()
                documentTypeId = parcel.readValue(Int::class.java.classLoader) as Int?
                isComplete = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                loadId = parcel.readValue(Int::class.java.classLoader) as Int?
                loadNumber = parcel.readString()
                note = parcel.readString()
                stopId = parcel.readValue(Int::class.java.classLoader) as Int?
                stopName = parcel.readString()
                timeOffset = parcel.readString()
                fileOriginalName = parcel.readString() ?: ""
                documentName = parcel.readString() ?: ""
                content = parcel.readString() ?: ""
                longitude = parcel.readString() ?: ""
                latitude = parcel.readString() ?: ""
            }
        }

        override fun newArray(size: Int): Array<DocumentBody?> {
            return arrayOfNulls(size)
        }
    }
}
