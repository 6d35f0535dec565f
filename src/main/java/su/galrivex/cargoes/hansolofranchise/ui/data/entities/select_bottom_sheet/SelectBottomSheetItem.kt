/*
 * Describes one selectable row of a bottom sheet and moves it through a Parcel by hand.
 * writeToParcel and the Parcel constructor must agree on the field order: id, text, description,
 * then the selection flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet

import android.os.Parcel
import android.os.Parcelable

data class SelectBottomSheetItem(
    val id: String,
    val text: String,
    val description: String? = null,
    val isSelected: Boolean
) : Parcelable {
    /**
     * Reads follow the written order exactly; id and text are asserted non-null, while description
     * may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(description)
        // The Boolean is stored as an Int, so 1 means true, 0 means false, and any nonzero value
        // reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectBottomSheetItem> {
        override fun createFromParcel(parcel: Parcel): SelectBottomSheetItem {
            return SelectBottomSheetItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectBottomSheetItem?> {
            return arrayOfNulls(size)
        }
    }
}
