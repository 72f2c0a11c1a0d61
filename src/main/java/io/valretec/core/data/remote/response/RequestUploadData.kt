/*
 * Holds the upload reply parsed by Gson: a presigned URL, an optional document id and an optional
 * error message. It also flattens them into a Parcel and back, as URL, then an int flag, then the
 * id only when the flag is 1, then the message.
 */
package io.valretec.core.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class RequestUploadData(
    @b_2("presignedUrl") val preSignedUrl: String,
    @b_2("id_document") val idDocument: Int? = null,
    val loadCompleteErrorMessage: String? = null
): Parcelable {
    // A leading int flag tells whether idDocument was written
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(preSignedUrl)
        // A null id writes just 0, while id 42 writes 1 then 42, which the Parcel constructor
        // reads back in that order.
        idDocument?.let {
            parcelOut.writeInt(1)
            parcelOut.writeInt(it)
        } ?: parcelOut.writeInt(0)
        parcelOut.writeString(loadCompleteErrorMessage)
    }

    companion object CREATOR : Parcelable.Creator<RequestUploadData> {
        override fun createFromParcel(parcelIn: Parcel): RequestUploadData = RequestUploadData(parcelIn)
        override fun newArray(size: Int): Array<RequestUploadData?> = arrayOfNulls(size)
    }
}
