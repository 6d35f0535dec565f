/*
 * Holds a titled list of Site entries. Moshi fills the list from the JSON key "items", and the
 * class parcels itself as the title, then the element count, then each Site in turn.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SitesHistory(
        val title: String,
        @Json(name = "items") val sites: List<Site>
): Parcelable {

    /**
     * The !! throws if the title was written as null. The count read first tells how many Site
     * records follow, so 3 means three Site.CREATOR reads.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            mutableListOf<Site>().apply {
                repeat(parcel.readInt()) {
                    this.add(Site.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(sites.size)
        sites.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SitesHistory> {
        override fun createFromParcel(parcel: Parcel): SitesHistory {
            return SitesHistory(parcel)
        }

        override fun newArray(size: Int): Array<SitesHistory?> {
            return arrayOfNulls(size)
        }
    }
}
