/*
 * Parcels a titled group of scanned pages: the title as a nullable string, then the page count,
 * then each page's record in list order. The creator reads them back in that same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

data class ContractScans(val title: String?,
                    val scans: List<Page>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // scans is non-null, so no presence flag comes before the count. An empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(scans.size)
        scans.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContractScans> {
        override fun createFromParcel(parcel: Parcel) = ContractScans(
            parcel.readString(),
            mutableListOf<Page>().apply {
                repeat(parcel.readInt()) {
                    add(Page.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ContractScans>(size)
    }
}
