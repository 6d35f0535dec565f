/*
 * Pairs a list of Summary items with one separate Summary and parcels both, handing each entry to
 * Summary's own writeToParcel and CREATOR.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

data class SummaryBlock(
    val items: List<Summary>?,
    val summary: Summary?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The layout is a flag, then size and items only when the list is present, then a flag and
        // the summary; CREATOR reads in exactly this order.
        dest.writeInt(if (items == null) 0 else 1)
        if (items != null) {
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (summary == null) 0 else 1)
        summary?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SummaryBlock> {
            override fun createFromParcel(source: Parcel) =
                SummaryBlock(
                    items = if (source.readInt() == 0) null else ArrayList<Summary>().apply {
                        repeat(source.readInt()) {
                            add(Summary.CREATOR.createFromParcel(source))
                        }
                    },
                    summary = if (source.readInt() == 0) null else Summary.CREATOR.createFromParcel(source),
                )

            override fun newArray(size: Int): Array<SummaryBlock?> = arrayOfNulls(size)
        }
    }
}
