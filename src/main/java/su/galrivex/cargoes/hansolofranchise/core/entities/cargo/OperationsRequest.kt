/*
 * Wraps a list of OperationRequest entries and parcels it as a count followed by each entry, with
 * each entry writing itself.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

data class OperationsRequest(
    val operations: List<OperationRequest>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(operations.size)
        operations.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationsRequest> = object : Parcelable.Creator<OperationsRequest> {

            override fun createFromParcel(parcel: Parcel): OperationsRequest = OperationsRequest(
                operations = MutableList(parcel.readInt()) { index ->
                    OperationRequest.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<OperationsRequest?> = arrayOfNulls(size)
        }
    }

}
