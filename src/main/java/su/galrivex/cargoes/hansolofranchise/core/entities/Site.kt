/*
 * Holds a value and label pair of nullable strings and flattens it into an Android Parcel, so it
 * can be passed between components.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class Site(
        val value: String?,
        val label: String?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, value then label. Swapping
     * either side would mix up the two strings.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Site> {
        override fun createFromParcel(parcel: Parcel): Site {
            return Site(parcel)
        }

        override fun newArray(size: Int): Array<Site?> {
            return arrayOfNulls(size)
        }
    }
}
