/*
 * Pairs a display label with a TransactionStatus and parcels both as strings.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

/**
 * Класс, представляющий поле TransactionType
 */
data class TransactionType(val displayName: String, val value: TransactionStatus): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(value.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionType> {
        override fun createFromParcel(parcel: Parcel): TransactionType {
            // The status is stored by its enum name, and valueOf throws for a name the enum lacks.
            // Names written by writeToParcel always match, so a round trip succeeds.
            return TransactionType(parcel.readString()!!, TransactionStatus.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<TransactionType?> {
            return arrayOfNulls(size)
        }
    }
}
