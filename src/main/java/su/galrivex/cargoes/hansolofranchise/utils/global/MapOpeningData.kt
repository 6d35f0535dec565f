/*
 * Wraps an optional fuel station id in a Parcelable, writing and reading it as one nullable
 * string.
 */
package su.galrivex.cargoes.hansolofranchise.utils.global

import android.os.Parcel
import android.os.Parcelable

data class MapOpeningData(
    val fuelStationId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fuelStationId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MapOpeningData> {
        override fun createFromParcel(parcel: Parcel): MapOpeningData {
            // The field is nullable, so a null read back from the parcel passes straight through.
            return MapOpeningData(parcel.readString())
        }

        override fun newArray(size: Int): Array<MapOpeningData?> = arrayOfNulls(size)
    }
}
