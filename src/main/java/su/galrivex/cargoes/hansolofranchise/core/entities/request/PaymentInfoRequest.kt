/*
 * Carries optional payment settings (a sum, two yes/no choices and an insurer id) through an
 * Android Parcel, so any of them may be absent. writeToParcel and createFromParcel must handle the
 * fields in the same order: sum, loyalty bonuses, insurance upsale, insurer id.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfoRequest(
    val paymentSum: Double? = null,
    val loyaltyBonuses: Boolean? = null,
    val insuranceUpsale: Boolean? = null,
    val insurerId: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag: 0 for null, 1 when a value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentSum == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(paymentSum)
        }

        if (loyaltyBonuses == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Booleans are written as ints, 1 for true and 0 for false, and any non-zero int is
            // read back as true.
            parcel.writeInt(if (loyaltyBonuses) 1 else 0)
        }

        if (insuranceUpsale == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (insuranceUpsale) 1 else 0)
        }

        if (insurerId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(insurerId)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfoRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentInfoRequest {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, in write order; a zero flag means no value read follows.
            return PaymentInfoRequest(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaymentInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
