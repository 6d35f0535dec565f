/*
 * Records a stake under a contract, with its current cost, confirmation deadline and count, and
 * makes it Parcelable. Fields travel in the fixed order contractId, flagged Cost, serialized
 * DateTime, then Count. Both the Parcel constructor and writeToParcel must keep that order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.auction

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.Cost

data class Stake(val contractId: String?, val current: Cost?, val confirmTo: DateTime?, val count: Count) : Parcelable {
    /**
     * count is non-null, so it is read through Count's Parcel constructor with no presence flag in
     * front.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Cost.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as DateTime?,
        Count(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractId)
        parcel.writeInt(if (current == null) 0 else 1)
        current?.writeToParcel(parcel, flags)
        // The Joda DateTime goes through Java serialization, matching readSerializable on the read
        // side.
        parcel.writeSerializable(confirmTo)
        count.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stake> {
        override fun createFromParcel(parcel: Parcel): Stake {
            return Stake(parcel)
        }

        override fun newArray(size: Int): Array<Stake?> {
            return arrayOfNulls(size)
        }
    }

}
