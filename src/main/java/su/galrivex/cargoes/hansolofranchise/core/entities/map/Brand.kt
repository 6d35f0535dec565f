/*
 * Holds a brand's display name and numeric value, and writes them to and reads them back from an
 * Android Parcel by hand.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val displayName: String?,
    val value: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        // Presence flag first, then the value itself
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A zero flag gives a null value
         * without reading another int; for example, flag 1 followed by 7 gives value 7.
         */
        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
