/*
 * Moves two nullable strings, value then hint, through an Android Parcel. Parcel's string methods
 * carry null themselves, so no presence flags are needed. Reading them in the other order would
 * swap the two fields.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class TotalReviewPoints(
    val value: String?,
    val hint: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(value)
            writeString(hint)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<TotalReviewPoints> {
        override fun createFromParcel(parcel: Parcel): TotalReviewPoints {
            return TotalReviewPoints(parcel)
        }

        override fun newArray(size: Int): Array<TotalReviewPoints?> {
            return arrayOfNulls(size)
        }
    }
}
