/*
 * Carries the phone number and resend timing between screens as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: phone, date, then a flag
 * followed by the seconds. Android looks up the CREATOR field to rebuild the object.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class AuthFromPhoneToCodeModel(
    val phone: String,
    val nextResendDate: DateTime?,
    val nextResendAfterSeconds: Long?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(phone)
            // The DateTime is written with Java serialization, and a null date is written as well,
            // so the read side receives null back.
            writeSerializable(nextResendDate)

            // The nullable Long is encoded as an int flag followed by the value. Null becomes just
            // 0, and 90 becomes 1 then 90. The reader checks the flag before calling readLong.
            if (nextResendAfterSeconds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(nextResendAfterSeconds)
            }
        }
    }

    class Creator : Parcelable.Creator<AuthFromPhoneToCodeModel> {
        override fun createFromParcel(parcel: Parcel): AuthFromPhoneToCodeModel {
            return with(parcel) {
                AuthFromPhoneToCodeModel(
                    phone = readString()!!,
                    nextResendDate = readSerializable() as DateTime?,
                    nextResendAfterSeconds = if (readInt() == 0) null else readLong(),
                )
            }
        }

        override fun newArray(size: Int): Array<AuthFromPhoneToCodeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthFromPhoneToCodeModel> = Creator()
    }
}
