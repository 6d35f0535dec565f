/*
 * Carries a phone number and an optional next-resend time between Android components by writing
 * them into a Parcel and reading them back in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class AuthFromPhoneToCodeModel(
    val phone: String,
    val nextResendDate: DateTime?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthFromPhoneToCodeModel> {
            // Reads fields in the order writeToParcel writes them, string first; a null phone
            // string would make the non-null assertion throw.
            override fun createFromParcel(parcel: Parcel) = AuthFromPhoneToCodeModel(
                phone = parcel.readString()!!,
                nextResendDate = parcel.readSerializable() as DateTime?
            )
            override fun newArray(size: Int) = arrayOfNulls<AuthFromPhoneToCodeModel?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        // A null resend date is written as a null Serializable, which readSerializable returns as
        // null and the nullable cast accepts.
        parcel.writeSerializable(nextResendDate)
    }
}
