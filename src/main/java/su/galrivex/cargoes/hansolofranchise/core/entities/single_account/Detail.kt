/*
 * Carries a named detail and writes it to a Parcel as two nullable strings that CREATOR reads back
 * in order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

/**
 * Detail - detail's model:
 *
 * @param displayName - detail name
 * @param value - detail value
 */

data class Detail(
    val displayName: String?,
    val value: String?
) : Parcelable {
    /**
     * createFromParcel reads displayName then value, so these writes must keep that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            // Null fields are restored as null, since no null check is applied.
            return Detail(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
