/*
 * Carries the sites already chosen, their site type and the selection mode into a site selection
 * screen, packed into an Android Parcel by hand. createFromParcel must read values in exactly the
 * order writeToParcel writes them, so both methods change together.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

import android.os.Parcel
import android.os.Parcelable
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

data class SitesSelectionScreenData(
    val selectedSites: Set<Site>,
    val siteType: SiteType,
    val mode: SitesSelectionMode = SitesSelectionMode.None
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many site entries follow.
        parcel.writeInt(selectedSites.size)
        selectedSites.forEach { parcel.writeParcelable(it, flags) }
        // Enums travel by name, so renaming a constant makes valueOf throw on read.
        parcel.writeString(siteType.name)
        parcel.writeString(mode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SitesSelectionScreenData> {
        override fun createFromParcel(parcel: Parcel): SitesSelectionScreenData {
            val geoMarksSize = parcel.readInt()
            // LinkedHashSet keeps the sites in their written order, and the loop stops after
            // exactly the written count.
            val geoMarksLinkedHashSet = LinkedHashSet<Site>(geoMarksSize)
            repeat(geoMarksSize) {
                parcel.readParcelable<Site>(
                    SitesSelectionScreenData::class.java.classLoader
                )!!.also { geoMark ->
                    geoMarksLinkedHashSet.add(geoMark)
                }
            }
            val geoMarksSet: Set<Site> = geoMarksLinkedHashSet

            return SitesSelectionScreenData(
                geoMarksSet,
                SiteType.valueOf(parcel.readString()!!),
                SitesSelectionMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SitesSelectionScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
