/*
 * Moves a stake's display name and optional status through an Android Parcel, writing a presence
 * flag before the status name and reading the fields back in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.auction

import android.os.Parcel
import android.os.Parcelable

data class StakeStatus(val displayName: String?, val status: Status?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        // A 0 or 1 flag marks whether a status name follows, so the reader knows whether to read
        // another string.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StakeStatus>{
            override fun createFromParcel(parcel: Parcel): StakeStatus {
                return StakeStatus(
                    displayName = parcel.readString(),
                    status = if (parcel.readInt() == 0) null else {
                        Status.valueOf(parcel.readString()!!)
                    }
                )
            }

            override fun newArray(size: Int): Array<StakeStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
