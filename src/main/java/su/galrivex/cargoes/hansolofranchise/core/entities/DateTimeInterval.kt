/*
 * Pairs optional Joda start and finish times with a display name and parcels all three.
 * createFromParcel has to read the values in the same order that writeToParcel writes them.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class DateTimeInterval(
    val start: DateTime?,
    val finish: DateTime?,
    val displayName: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeSerializable accepts null, so unlike the doubles in CostPerKilometer no
        // presence flag is written.
        out.writeSerializable(start)
        out.writeSerializable(finish)
        out.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<DateTimeInterval> {
        override fun createFromParcel(parcel: Parcel): DateTimeInterval {
            return DateTimeInterval(
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DateTimeInterval?> {
            return arrayOfNulls(size)
        }
    }
}
