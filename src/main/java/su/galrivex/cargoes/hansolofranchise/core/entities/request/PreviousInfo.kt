/*
 * Pairs a RequestInfo summary with a CargoInfo and parcels the pair by delegating to each part's
 * own parcel code, writing the summary first and then the cargo info into one shared parcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfo

data class PreviousInfo(
    val summary: RequestInfo,
    val info: CargoInfo
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        summary.writeToParcel(parcel, flags)
        info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviousInfo> {
        override fun createFromParcel(parcel: Parcel): PreviousInfo {
            // Both reads consume the same parcel in sequence, so this order must match
            // writeToParcel; swapping them would hand cargo bytes to RequestInfo.
            return PreviousInfo(
                RequestInfo.CREATOR.createFromParcel(parcel),
                CargoInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreviousInfo?> {
            return arrayOfNulls(size)
        }
    }
}
