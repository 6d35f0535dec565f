/*
 * Pairs an error code with a message and parcels them as two nullable strings, which
 * createFromParcel reads back in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class ContractError(
    val code: String?,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContractError> {
        /**
         * Reads code, then message, matching writeToParcel. Reading them in another order would
         * swap the two fields.
         */
        override fun createFromParcel(parcel: Parcel): ContractError {
            return ContractError(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ContractError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractError> = Creator()
    }
}
