/*
 * Driver carries a driver's profile, decoded from JSON through Gson's serialized-name keys, and is
 * Parcelable so it can be passed between Android components. writeToParcel and createFromParcel
 * must handle fields in one fixed order, since a parcel stores no field names. Booleans travel as
 * ints, and the nullable company id travels behind a presence marker.
 */
package io.valretec.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Driver(
    @SerializedName("id_driver")
    val id: Int,
    @SerializedName("id_company")
    val companyId: Int?,
    @SerializedName("status")
    var status: String,
    @SerializedName("phone_number")
    var phoneNumber: String,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("iso_code")
    var isoCode: String? = null,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("cdl_number")
    val cdlNumber: String?,
    @SerializedName("cdl_state")
    val cdlState: String?,
    @SerializedName("exp_date")
    val expDate: String?,
    @SerializedName("is_complete")
    val isComplete: Boolean,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("tos")
    val hasAgreedTermOfUse: Boolean,
    val document: Boolean,
    @SerializedName("smarteta")
    val smartETA: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match the argument order in createFromParcel exactly; changing one
     * without the other misaligns every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A null company id is written as a single 0; otherwise a 1 marker followed by the value
        if (companyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(companyId)
        }
        // Only status and phoneNumber are read back with !!, so they must not be null here; the
        // other strings may be null and come back null.
        out.writeString(status)
        out.writeString(phoneNumber)
        out.writeString(countryCode)
        out.writeString(isoCode)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(cdlNumber)
        out.writeString(cdlState)
        out.writeString(expDate)
        // True is written as 1 and false as 0; the reader maps any nonzero int to true.
        out.writeInt(if (isComplete) 1 else 0)
        out.writeString(fullName)
        out.writeInt(if (hasAgreedTermOfUse) 1 else 0)
        out.writeInt(if (document) 1 else 0)
        out.writeInt(if (smartETA) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Driver> {
        /**
         * Reads in write order: a parcel starting 7, 1, 42 yields id 7 and companyId 42, while 7,
         * 0 yields a null companyId and the next read is status.
         */
        override fun createFromParcel(`in`: Parcel) = Driver(
            `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            (`in`.readInt() != 0),
            `in`.readString(),
            (`in`.readInt() != 0),
            (`in`.readInt() != 0),
            (`in`.readInt() != 0)
        )

        override fun newArray(size: Int): Array<Driver?> = arrayOfNulls(size)
    }
}
