/*
 * Carries a title and a list of selectable items through a Parcel, so the pair can travel as a
 * navigation argument. writeToParcel writes the title, then the item count, then each item, and
 * CREATOR reads them back in exactly that order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem

data class SelectBottomSheetData(
    val titleText: String,
    val items: List<SelectBottomSheetItem>,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectBottomSheetData> {
            override fun createFromParcel(parcel: Parcel): SelectBottomSheetData {
                val title = parcel.readString()
                val itemsSize = parcel.readInt()
                val items = ArrayList<SelectBottomSheetItem>(itemsSize)
                repeat(itemsSize) {
                    // Each item reads its own fields from the shared parcel, so it must consume
                    // exactly what its writeToParcel wrote, or every later item is misread.
                    items += SelectBottomSheetItem.CREATOR.createFromParcel(parcel)
                }

                return SelectBottomSheetData(
                    titleText = title!!,
                    items = items
                )
            }

            override fun newArray(size: Int): Array<SelectBottomSheetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        // The count prefix tells createFromParcel how many items to read back, because the items
        // are not written as a typed list.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
