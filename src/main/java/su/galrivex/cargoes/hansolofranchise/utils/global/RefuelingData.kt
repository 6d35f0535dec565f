/*
 * Bundles fuel station and fuel type ids and names with an available volume into a Parcelable.
 * They are written as four strings followed by one double.
 */
package su.galrivex.cargoes.hansolofranchise.utils.global

import android.os.Parcel
import android.os.Parcelable

data class RefuelingData(
    val fuelStationId: String,
    val fuelStationName: String,
    val fuelTypeId: String,
    val fuelTypeName: String,
    val availableVolume: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel. All four strings share a type, so swapping two
        // writes would silently swap their values on read.
        parcel.writeString(fuelStationId)
        parcel.writeString(fuelStationName)
        parcel.writeString(fuelTypeId)
        parcel.writeString(fuelTypeName)
        parcel.writeDouble(availableVolume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefuelingData> {
        override fun createFromParcel(parcel: Parcel): RefuelingData {
            // The named arguments show the mapping, but the reads still run top to bottom in write
            // order. A null string throws at !!.
            return RefuelingData(
                fuelStationId = parcel.readString()!!,
                fuelStationName = parcel.readString()!!,
                fuelTypeId = parcel.readString()!!,
                fuelTypeName = parcel.readString()!!,
                availableVolume = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RefuelingData?> = arrayOfNulls(size)
    }

}
