/*
 * Holds up to three optional display strings and round-trips them through a Parcel, writing and
 * reading title, subtitle and drop-down subtitle in one fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

/**
 * DisplayTexts - contains display texts
 *
 * @param title the title
 * @param subTitle the subtitle
 * @param dropDownSubTitle the drop-down subtitle
 */

@Suppress("CanBeParameter")
data class DisplayTexts(val title: String?, val subTitle: String?, val dropDownSubTitle: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read side in createFromParcel depends on this exact sequence; adding a field means
     * adding it at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(dropDownSubTitle)
    }

    companion object CREATOR : Parcelable.Creator<DisplayTexts> {
        override fun createFromParcel(parcel: Parcel): DisplayTexts {
            return DisplayTexts(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DisplayTexts?> {
            return arrayOfNulls(size)
        }
    }
}
