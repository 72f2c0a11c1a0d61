package io.valretec.core.data.model.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Same parcel contract as IssueDocument, except that the type is written right after status and
 * before documentNumber and loadNumber.
 */
data class PreviousDocument(
    @b_2("idDocument")
    val documentID: Int,
    @b_2("objectKey")
    val objectKey: String?,
    @b_2("status")
    val status: String,
    val documentType: DocumentType,
    @b_2("documentNumber")
    val documentNumber: String?,
    @b_2("loadNumber")
    val loadNumber: String?,
    val documentLoad: DocumentLoad?,
    @b_2("documentTrip")
    val documentStop: DocumentStop?,
    @b_2("uploadTime")
    val uploadTime: String?,
    @b_2("originalName")
    val fileName: String?,
) : Parcelable {
    /**
     * objectKey, documentNumber and loadNumber may come back null, but status must not. The order
     * mirrors writeToParcel below, not IssueDocument's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        DocumentType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DocumentLoad.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) DocumentStop.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Gives null when uploadTime is null. Otherwise it parses with pattern
     * yyyy-MM-dd'T'HH:mm:ss.SSS and formats as MM/dd/yy - HH:mm, dropping the seconds and
     * milliseconds. Neither pattern has a zone, so both use the default zone and the clock fields
     * carry over unchanged. For example, a time part of T14:05:09.123 shows as 14:05.
     */
    val captureTime: String? get() {
        uploadTime?.let {
            val stringFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS"
            val formatFrom = SimpleDateFormat(stringFormat, Locale.US)
            val formatTo = SimpleDateFormat("MM/dd/yy - HH:mm", Locale.US)
            // SimpleDateFormat.parse throws ParseException on text it cannot parse, so a malformed
            // uploadTime fails here rather than yielding null.
            val date: Date? = formatFrom.parse(it)
            // The inner return leaves the getter itself with the formatted string.
            return date?.let { date ->
                return formatTo.format(date)
            }
        }
        return null
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(documentID)
        out.writeString(objectKey)
        out.writeString(status)
        documentType.writeToParcel(out, flags)
        out.writeString(documentNumber)
        out.writeString(loadNumber)
        documentLoad?.run {
            out.writeInt(1)
            documentLoad.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // The stop uses the same flag scheme as the load, and the constructor's readInt check
        // depends on it.
        documentStop?.run {
            out.writeInt(1)
            documentStop.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // These two nullable strings are written last, so the constructor reads them last.
        out.writeString(uploadTime)
        out.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviousDocument> {
        override fun createFromParcel(parcel: Parcel): PreviousDocument {
            return PreviousDocument(parcel)
        }

        override fun newArray(size: Int): Array<PreviousDocument?> {
            return arrayOfNulls(size)
        }
    }
}
