/*
 * Makes a pair of nullable costs Parcelable by writing each as a presence flag followed by its
 * value, then reading them back in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class Bonuses(
    val cost: Int?,
    val costWithVat: Int?
) : Parcelable {

    /**
     * Reads in write order: a 0 flag means null, otherwise the next int is the value; cost 5 with
     * a null costWithVat is parceled as 1, 5, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cost)
        }
        if(costWithVat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(costWithVat)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bonuses> {
        override fun createFromParcel(parcel: Parcel): Bonuses {
            return Bonuses(parcel)
        }

        override fun newArray(size: Int): Array<Bonuses?> {
            return arrayOfNulls(size)
        }
    }
}
