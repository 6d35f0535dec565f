/*
 * Carries a caption and optional min and max point bounds through an Android Parcel. writeToParcel
 * and the parcel constructor use the same field order: caption first, then each bound.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class TagGroup(
    val caption: String?,
    val minPoints: Int?,
    val maxPoints: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        // A nullable Int is stored as a flag followed by the value, so minPoints = 5 writes 1, 5
        // and null writes only 0. The reader checks the flag before reading a second int.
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

    companion object CREATOR : Parcelable.Creator<TagGroup> {
        override fun createFromParcel(parcel: Parcel): TagGroup {
            return TagGroup(parcel)
        }

        override fun newArray(size: Int): Array<TagGroup?> {
            return arrayOfNulls(size)
        }
    }
}
