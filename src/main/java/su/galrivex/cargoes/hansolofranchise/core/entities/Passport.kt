/*
 * Holds optional passport details and flattens them into a Parcel as three strings and a
 * serialized Joda DateTime. createFromParcel must read them in the order writeToParcel wrote them.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class Passport(
    val department: String?,
    val issueDate: DateTime?,
    val number: String?,
    val serial: String?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(department)
        parcel.writeSerializable(issueDate)
        parcel.writeString(number)
        parcel.writeString(serial)
    }

    companion object CREATOR : Parcelable.Creator<Passport> {
        override fun createFromParcel(parcel: Parcel): Passport {
            // The strings and the serialized date need no presence flag, because Parcel writes and
            // reads null for them itself.
            return Passport(
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Passport?> {
            return arrayOfNulls(size)
        }
    }
}
