/*
 * Parcels a required tag plus optional min and max point bounds. The tag's data comes first,
 * through ValueDisplayName's own writeToParcel, and is read back through its CREATOR, so both
 * sides must keep that order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class TagPoint(
    val tag: ValueDisplayName,
    val minPoints: Int?,
    val maxPoints: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        ValueDisplayName.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tag.writeToParcel(parcel, flags)
        // Uses a flag-then-value layout for each bound. With minPoints = null and maxPoints = 10,
        // the bounds are written as 0, 1, 10.
        if (minPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minPoints)
        }
        if (maxPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPoints)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagPoint> {
        override fun createFromParcel(parcel: Parcel): TagPoint {
            return TagPoint(parcel)
        }

        override fun newArray(size: Int): Array<TagPoint?> {
            return arrayOfNulls(size)
        }
    }
}
