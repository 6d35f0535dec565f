/*
 * Carries the trailer types already chosen into a trailer type selection screen through an Android
 * Parcel. writeToParcel writes a count and then each type, and createFromParcel reads the same
 * layout back into an ordered set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

import android.os.Parcel
import android.os.Parcelable
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

data class TrailerTypesSelectionScreenData(
    val selectedTypes: Set<TrailerType>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedTypes.size)
        selectedTypes.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrailerTypesSelectionScreenData> {
        override fun createFromParcel(parcel: Parcel): TrailerTypesSelectionScreenData {
            // The count is read first and bounds the loop; for example, a written count of 3 reads
            // three parcelables.
            val geoMarksSize = parcel.readInt()
            val trailerTypesLinkedHashSet = LinkedHashSet<TrailerType>(geoMarksSize)
            repeat(geoMarksSize) {
                // A null entry fails here with a NullPointerException, not as an empty slot.
                parcel.readParcelable<TrailerType>(
                    TrailerTypesSelectionScreenData::class.java.classLoader
                )!!.also { geoMark ->
                    trailerTypesLinkedHashSet.add(geoMark)
                }
            }

            return TrailerTypesSelectionScreenData(
                trailerTypesLinkedHashSet
            )
        }

        override fun newArray(size: Int): Array<TrailerTypesSelectionScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
