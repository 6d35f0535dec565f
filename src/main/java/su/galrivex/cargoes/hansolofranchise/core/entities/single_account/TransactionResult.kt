/*
 * Parcels the outcome of an operation: the finished Transaction, balances before and after, and an
 * optional text. Every field is nullable. Each object field gets a 0/1 presence flag, and the text
 * is written directly as a nullable string. createFromParcel reads them back in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

data class TransactionResult(val completedTransaction: Transaction?,
                             val balanceBeforeOperation: Balance?,
                             val balanceAfterOperation: Balance?,
                             val additionalInfoText: String?): Parcelable {
    /**
     * The order is transaction, before-balance, after-balance, then text, and createFromParcel
     * reads them in that order. Changing one side without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (completedTransaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            completedTransaction.writeToParcel(parcel, flags)
        }

        if (balanceBeforeOperation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            balanceBeforeOperation.writeToParcel(parcel, flags)
        }

        if (balanceAfterOperation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            balanceAfterOperation.writeToParcel(parcel, flags)
        }

        // The text needs no flag, because writeString and readString carry null themselves.
        parcel.writeString(additionalInfoText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionResult> {
        override fun createFromParcel(parcel: Parcel): TransactionResult {
            return TransactionResult(
                    if (parcel.readInt() == 0) null else {
                        // This reads the whole nested Transaction layout, including its own flags
                        // and list, before the next flag is read.
                        Transaction.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        Balance.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        Balance.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionResult?> {
            return arrayOfNulls(size)
        }
    }
}
