/*
 * Describes a driver: identity, phone, documents, check result and trouble record, all nullable.
 * writeToParcel emits the four plain fields first. It then writes each nested parcelable behind a
 * 0 or 1 presence int. createFromParcel consumes that same sequence to rebuild the object.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.Trouble
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi fills securityCheck from the JSON key checkResult, so renaming the property leaves the
 * JSON name unchanged.
 */
data class Driver(
    val id: String?,
    val fullName: String?,
    val dateOfBirth: DateTime?,
    val phone: String?,
    val passport: Passport?,
    val license: License?,
    @Json(name = "checkResult") val securityCheck: SecurityCheck?,
    val trouble: Trouble?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(fullName)
        out.writeSerializable(dateOfBirth)
        out.writeString(phone)
        // A nested object is written inline after its flag, so its own writeToParcel must produce
        // exactly what its creator later reads.
        if (passport == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            passport.writeToParcel(out, flags)
        }
        if (license == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            license.writeToParcel(out, flags)
        }
        if (securityCheck == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            securityCheck.writeToParcel(out, flags)
        }
        if (trouble == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trouble.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Driver> {
        /**
         * For each nested object, an int decides whether its creator runs. License and
         * SecurityCheck creators come from parcelableCreator, while Passport and Trouble supply
         * CREATOR directly.
         */
        override fun createFromParcel(parcel: Parcel): Driver {
            return Driver(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Passport.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<License>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<SecurityCheck>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Trouble.CREATOR.createFromParcel(parcel)
            )

        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }
}
