/*
 * Carries a fuel category's display name and value, and lets Android pass it between components by
 * writing both strings to a Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import android.os.Parcel
import android.os.Parcelable

data class FuelTypeCategory(
    val displayName: String?,
    val value: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FuelTypeCategory> {
        override fun createFromParcel(parcel: Parcel): FuelTypeCategory {
            return FuelTypeCategory(parcel)
        }

        override fun newArray(size: Int): Array<FuelTypeCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the order writeToParcel writes them; changing either order would swap
     * the two fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
