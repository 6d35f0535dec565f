/*
 * A titled variant with a tooltip, parcelled as two nullable strings; createFromParcel reads them
 * in the same order writeToParcel writes them, title first.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

/**
 * Вариант
 */
data class InsuranceOptionItem(
    val title: String?,
    val tooltip: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(tooltip)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceOptionItem> {
        /**
         * Swapping these two reads would put the tooltip into title.
         */
        override fun createFromParcel(parcel: Parcel) = InsuranceOptionItem(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<InsuranceOptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
