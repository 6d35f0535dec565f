/*
 * Carries a nullable name and id pair and flattens it into a Parcel as two strings.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class TrailerType(
        val name: String?,
        val id: String?
) : Parcelable {
    /**
     * Reads name then id, matching the order in writeToParcel. A null written for either field
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrailerType> {
        override fun createFromParcel(parcel: Parcel): TrailerType {
            return TrailerType(parcel)
        }

        /**
         * Gives the framework an array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<TrailerType?> {
            return arrayOfNulls(size)
        }
    }
}
