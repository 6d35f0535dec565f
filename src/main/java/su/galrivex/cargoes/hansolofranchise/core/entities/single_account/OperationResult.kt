package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

/** OperationResult describes an operation's result
 *  Include:
 *  @param value - operation's result status
 *  @param displayName - the operation's result as shown to the client
 */

@Suppress("CanBeParameter")
data class OperationResult(val value: OperationResultStatus, val displayName: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name. A name that no longer exists makes valueOf
        // throw IllegalArgumentException when reading, and a null name fails on !!.
        parcel.writeString(value.name)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<OperationResult> {
        override fun createFromParcel(parcel: Parcel): OperationResult {
            return OperationResult(
                OperationResultStatus.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperationResult?> {
            return arrayOfNulls(size)
        }

    }
}
