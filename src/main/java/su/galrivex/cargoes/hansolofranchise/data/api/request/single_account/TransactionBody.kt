/*
 * Moves a withdrawal request through Android parcels: writeToParcel flattens the fields in a fixed
 * order, and Creator rebuilds them by reading that same order back. Both sides must change
 * together, or values will shift into the wrong fields.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.single_account

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod

data class TransactionBody(
    val type: WithdrawalMethod,
    val amount: Double,
    val commission: Double?,
    val targetWalletId: String?,
    val hashcode: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name and restored with valueOf, so the reader assumes this string
        // is never null.
        dest.writeString(type.name)
        dest.writeDouble(amount)
        // A flag marks whether the optional commission follows
        if (commission == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(commission)
        }
        dest.writeString(targetWalletId)
        dest.writeString(hashcode)
    }

    class Creator : Parcelable.Creator<TransactionBody> {
        override fun createFromParcel(parcel: Parcel) = TransactionBody(
            WithdrawalMethod.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TransactionBody>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection to
         * unparcel this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionBody> = Creator()
    }

}
