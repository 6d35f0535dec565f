/*
 * Carries a transfer's sender id, amount, total, commission and optional recipient wallet between
 * Android components through hand-written Parcelable code. writeToParcel and the private Parcel
 * constructor must use the same field order: one string, three doubles, then the nullable
 * recipient written with the caller's flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet

data class TransferDetailsScreenData(
    val fromId: String,
    val amount: Double,
    val totalAmount: Double,
    val commission: Double,
    val selectedRecepient: RecipientWallet?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferDetailsScreenData> =
            object : Parcelable.Creator<TransferDetailsScreenData> {
                override fun createFromParcel(parcel: Parcel): TransferDetailsScreenData {
                    return TransferDetailsScreenData(parcel)
                }

                override fun newArray(size: Int): Array<TransferDetailsScreenData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering any of the three
     * doubles would silently swap amount, total and commission.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readParcelable<RecipientWallet?>(TransferDetailsScreenData::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(fromId)
        parcel.writeDouble(amount)
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(commission)
        parcel.writeParcelable(
            selectedRecepient, flags
        )
    }
}
