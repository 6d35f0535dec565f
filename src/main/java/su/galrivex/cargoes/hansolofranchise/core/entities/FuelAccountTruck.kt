/*
 * Pairs a truck id with its number. Moshi can map it from JSON, and it is Parcelable by writing
 * both nullable strings in a fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class FuelAccountTruck(
    val id: String?,
    @Json (name = "name")
    val number: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FuelAccountTruck> {
        /**
         * Reads id first and number second, matching the write order; a swap would exchange the
         * two fields.
         */
        override fun createFromParcel(parcel: Parcel) = FuelAccountTruck(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<FuelAccountTruck?>(size)
    }
}
