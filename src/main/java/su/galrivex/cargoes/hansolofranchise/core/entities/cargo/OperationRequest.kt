/*
 * Identifies one operation by its id and start time, both kept as strings, and parcels them as two
 * strings in that order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

data class OperationRequest(
    val operationId: String,
    val startTime: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationId)
        parcel.writeString(startTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationRequest> = object : Parcelable.Creator<OperationRequest> {

            override fun createFromParcel(parcel: Parcel): OperationRequest = OperationRequest(
                operationId = parcel.readString()!!,
                startTime = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<OperationRequest?> = arrayOfNulls(size)
        }
    }

}
