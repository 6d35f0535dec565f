/*
 * Pairs a contract status with its display name and parcels both. The status is stored by its enum
 * constant name behind a 0/1 presence flag.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

data class ContractType(val status: ContractTypeStatus?, val displayName: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeString(displayName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContractType> {
        override fun createFromParcel(parcel: Parcel) = ContractType(
            when (parcel.readInt()) {
                // Any nonzero flag means present. The stored name is resolved with valueOf, which
                // throws if the name is not a constant of ContractTypeStatus.
                0 -> null
                else -> ContractTypeStatus.valueOf(parcel.readString()!!)
            },
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ContractType>(size)
    }
}
