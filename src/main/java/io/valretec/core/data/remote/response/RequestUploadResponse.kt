/*
 * Wraps BaseResponse with RequestUploadData as a Parcelable whose parcel holds a single int,
 * written as 1 and read back without use.
 */
package io.valretec.core.data.remote.response

import android.os.Parcel
import android.os.Parcelable

class RequestUploadResponse(): BaseResponse<RequestUploadData>(), Parcelable {
    /**
     * The object is rebuilt through the no-argument constructor, so no fields are restored from
     * the parcel.
     */
    constructor(parcelIn: Parcel) : this() {
        parcelIn.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RequestUploadResponse> {
        override fun createFromParcel(parcelIn: Parcel): RequestUploadResponse = RequestUploadResponse(parcelIn)
        override fun newArray(size: Int): Array<RequestUploadResponse?> = arrayOfNulls(size)
    }
}
