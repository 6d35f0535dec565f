/*
 * Holds a value and its display label, both nullable, and parcels them as two strings.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class ValueDisplayName(
    val value: String?,
    val displayName: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Value is written before displayName, and createFromParcel reads them back in that same
        // order. Nulls survive the round trip because readString returns null for a written null.
        parcel.writeString(value)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValueDisplayName> {
            override fun createFromParcel(parcel: Parcel): ValueDisplayName {
                return ValueDisplayName(
                    value = parcel.readString(),
                    displayName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ValueDisplayName?> = arrayOfNulls(size)
        }
    }
}
