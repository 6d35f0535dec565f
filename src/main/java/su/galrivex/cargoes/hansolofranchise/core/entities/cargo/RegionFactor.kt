/*
 * Pairs a region's display name with an optional list of factors and converts both to and from an
 * Android Parcel. The name goes first, then a presence flag, the element count and each factor.
 * createFromParcel reads the same sequence back.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RegionFactor(val displayName: String?, val factors: List<Factor>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegionFactor> {
            override fun createFromParcel(parcel: Parcel): RegionFactor {
                return RegionFactor(
                    parcel.readString(), if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size written ahead of the elements sets both the list capacity and
                        // how many factors are read.
                        parcel.readInt().let { size ->
                            buildList(size) {
                                repeat(size) { add(parcelableCreator<Factor>().createFromParcel(parcel)) }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RegionFactor?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null itself, so unlike factors the name needs no separate presence
        // flag.
        parcel.writeString(displayName)
        if (factors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(factors.size)
            for (factor in factors) {
                factor.writeToParcel(parcel, flags)
            }
        }
    }
}
