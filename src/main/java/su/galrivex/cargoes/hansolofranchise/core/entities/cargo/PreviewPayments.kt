/*
 * Holds a payment preview (three optional payment variants plus available operations, VAT rate,
 * notification, accrued bonuses and insurances) and converts it to and from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel share one layout. For each of the eight properties,
 * in constructor order, they use an int flag (0 for null, 1 for present) followed by that value's
 * own parcel form. Both methods must keep the same order. Adding, removing or reordering a
 * property in one without the other shifts every later read onto the wrong bytes.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.PreviewPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName
import kotlinx.parcelize.parcelableCreator

data class PreviewPayments(
    val standardPayment: PreviewPayment?,
    val fastPayment: PreviewPayment?,
    val afterLoadingPayment: PreviewPayment?,
    val availableOperations: AvailableOperations?,
    val currentVatRate: VatRate? = null,
    val notification: PaymentNotification?,
    val accruedBonuses: ValueDisplayName?,
    val insurances: Insurances?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewPayments> {
            override fun createFromParcel(parcel: Parcel): PreviewPayments {
                // Arguments are read in the same order writeToParcel wrote them. A flag of 0
                // yields null, and any other value means the nested object follows. VatRate's
                // creator is obtained through parcelableCreator instead of a named CREATOR field.
                return PreviewPayments(
                    if (parcel.readInt() == 0) null else PreviewPayment.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else PreviewPayment.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else PreviewPayment.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AvailableOperations.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcelableCreator<VatRate>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PaymentNotification.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else ValueDisplayName.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else Insurances.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            // Required by Parcelable.Creator for unparcelling arrays; every slot starts as null.
            override fun newArray(size: Int): Array<PreviewPayments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only fastPayment and insurances set, the parcel receives 0, then 1 and
     * fastPayment, then 0, 0, 0, 0, 0, then 1 and insurances.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (standardPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested values write themselves into the same parcel, so their fields sit inline
            // between this object's flags.
            standardPayment.writeToParcel(parcel, flags)
        }
        if (fastPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fastPayment.writeToParcel(parcel, flags)
        }
        if (afterLoadingPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            afterLoadingPayment.writeToParcel(parcel, flags)
        }
        if (availableOperations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availableOperations.writeToParcel(parcel, flags)
        }
        if (currentVatRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentVatRate.writeToParcel(parcel, flags)
        }
        if (notification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notification.writeToParcel(parcel, flags)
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
}
