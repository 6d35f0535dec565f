package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * Balance - balance model:
 *
 * @param current          Current balance
 * @param withoutCommission Balance without commission
 * @param updatedAt        Last update date
 * @param blockedFunds     Blocked funds, read from the "blocked" JSON field
 */

@Suppress("CanBeParameter")
data class Balance(
    val current: Amount,
    val withoutCommission: Amount,
    val updatedAt: CreatedDate,
    @Json(name = "blocked") val blockedFunds: Amount?
) : Parcelable {
    /**
     * Fields go out in the order current, withoutCommission, updatedAt, then the optional block;
     * createFromParcel reads them back in exactly this order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        current.writeToParcel(parcel, flags)
        withoutCommission.writeToParcel(parcel, flags)
        updatedAt.writeToParcel(parcel, flags)
        // A marker int tells whether the optional blocked funds follow
        blockedFunds?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Balance> {
        /**
         * Reads in the order writeToParcel writes; any non-zero marker means an Amount follows,
         * while zero leaves blockedFunds null and reads nothing more.
         */
        override fun createFromParcel(parcel: Parcel): Balance {
            return Balance(
                parcelableCreator<Amount>().createFromParcel(parcel),
                parcelableCreator<Amount>().createFromParcel(parcel),
                CreatedDate.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Amount>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Balance?> {
            return arrayOfNulls(size)
        }
    }
}
