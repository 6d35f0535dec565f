/*
 * Packs an available volume with a fuel station id and name into a Parcelable. The writer and the
 * creator must keep the same field order.
 */
package su.galrivex.cargoes.hansolofranchise.utils.global

import android.os.Parcel
import android.os.Parcelable

data class RefuelMonocardData(
    val availableVolume: Double,
    val fuelStationId: String,
    val fuelStationName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(availableVolume)
        parcel.writeString(fuelStationId)
        parcel.writeString(fuelStationName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefuelMonocardData> {
        override fun createFromParcel(parcel: Parcel): RefuelMonocardData {
            // Reads in write order: the double, then the id, then the name. A null string in the
            // parcel throws at the !! assertion.
            return RefuelMonocardData(parcel.readDouble(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RefuelMonocardData?> = arrayOfNulls(size)
    }
}
