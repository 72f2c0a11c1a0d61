/*
 * Lets a BaseResponse holding IssueDocument lists travel as Parcelable. Only one int crosses the
 * parcel, so a restored copy has isSuccess true, an empty message and null data.
 */
package io.valretec.core.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import io.valretec.core.data.model.document.IssueDocument

class IssueDocumentsResponse() : BaseResponse<List<IssueDocument>>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<IssueDocumentsResponse> {
        override fun createFromParcel(parcel: Parcel): IssueDocumentsResponse {
            // Reads back the lone int written by writeToParcel, which keeps the parcel position
            // aligned with what was written.
            parcel.readInt()
            return IssueDocumentsResponse()
        }

        override fun newArray(size: Int): Array<IssueDocumentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
