/*
 * Holds a nullable contract id and a nullable Int amount, and makes them Parcelable. The id is
 * written first, then a presence flag, then the amount only when it is present.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class FuelAfterLoadingPayment(
    val contractId: String?,
    val amount: Int?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractId)
        // Writes 0 for a null amount; for example, amount 300 writes 1 and then 300.
        if (amount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelAfterLoadingPayment> {
        override fun createFromParcel(parcel: Parcel): FuelAfterLoadingPayment {
            // The flag is read before the amount, so a null amount consumes one int and a present
            // amount consumes two.
            return FuelAfterLoadingPayment(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FuelAfterLoadingPayment?> {
            return arrayOfNulls(size)
        }
    }
}
