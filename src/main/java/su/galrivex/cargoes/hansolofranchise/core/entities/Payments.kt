/*
 * Payments groups the standard, fast and after-loading contract payments with accrued bonuses and
 * insurances, and is parcelled by hand. writeToParcel and CREATOR.createFromParcel walk the fields
 * in the same order. Each nested object is preceded by an int flag, 0 for null and 1 for present,
 * and its own writeToParcel and CREATOR handle the nested data. The after-loading list adds a size
 * and a per-element flag, so both a null list and null entries survive the round trip.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Insurances
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName

data class Payments(
    val standardPayment: ContractPayment?,
    val fastPayment: ContractPayment?,
    val afterLoadingPayments: List<ContractPayment?>? = emptyList(),
    val accruedBonuses: ValueDisplayName?,
    val insurances: Insurances?
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (standardPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            standardPayment.writeToParcel(parcel, flags)
        }
        if (fastPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fastPayment.writeToParcel(parcel, flags)
        }
        // A null list writes only 0, while an empty list writes 1 then size 0, so the reader
        // rebuilds an empty list instead of null; two entries with the second null write 1, 2, 1,
        // payload, 0.
        if (afterLoadingPayments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afterLoadingPayments.size)
            for (payment in afterLoadingPayments) {
                if (payment === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    payment.writeToParcel(parcel, flags)
                }
            }
        }
        if (accruedBonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accruedBonuses.writeToParcel(parcel, flags)
        }
        if (insurances == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            insurances.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Payments> {
        override fun createFromParcel(parcel: Parcel): Payments{
      // Kotlin evaluates these arguments left to right, which fixes the read order to match
      // writeToParcel; the default emptyList never applies here because the argument is always
      // passed.
      return Payments(
          if (parcel.readInt() == 0) null else ContractPayment.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else ContractPayment.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else mutableListOf<ContractPayment?>().apply {
              repeat(parcel.readInt()) {
                  add(if (parcel.readInt() == 0) null else ContractPayment.CREATOR.createFromParcel(parcel))
              }
          },
          if (parcel.readInt() == 0) null else ValueDisplayName.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else Insurances.CREATOR.createFromParcel(parcel)
      )
        }

        override fun newArray(size: Int): Array<Payments?> {
            return arrayOfNulls(size)
        }
    }
}
