/*
 * Pairs an optional display name with an optional integer code and parcels both by hand.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class TrailerBrand(
        val displayName: String?,
        val value: Int?
) : Parcelable {

    /**
     * A nullable Int is stored as a 0/1 flag, followed by the number when present. A value of 5
     * writes the name, 1, 5, while null writes only the name and 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(displayName)
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TrailerBrand> {

        override fun createFromParcel(parcel: Parcel) = TrailerBrand(parcel)

        override fun newArray(size: Int): Array<TrailerBrand?> = arrayOfNulls(size)
    }
}
