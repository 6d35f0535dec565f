/*
 * Holds a value with its display name and parcels them as two plain strings. createFromParcel
 * reads them back in the same order, value first.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

data class Summary(
    val value: String?,
    val displayName: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(value)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Summary> {
            // Arguments are evaluated left to right, so the first read fills value and the second
            // fills displayName.
            override fun createFromParcel(source: Parcel) = Summary(source.readString(), source.readString())

            override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
        }
    }
}
