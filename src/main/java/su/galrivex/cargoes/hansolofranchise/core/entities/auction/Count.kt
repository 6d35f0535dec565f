/*
 * Pairs an optional integer value with its display name and makes the pair Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.auction

import android.os.Parcel
import android.os.Parcelable

data class Count(val value: Int?, val displayName: String?) : Parcelable {
    /**
     * The first int is a presence flag, and the second readInt runs only when that flag is
     * nonzero. For example, 1 then 5 gives value 5, while 0 gives null and moves straight on to
     * displayName.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Count> {
        override fun createFromParcel(parcel: Parcel): Count {
            return Count(parcel)
        }

        override fun newArray(size: Int): Array<Count?> {
            return arrayOfNulls(size)
        }
    }
}
