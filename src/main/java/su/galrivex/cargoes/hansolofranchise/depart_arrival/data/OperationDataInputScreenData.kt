/*
 * Bundles trip, request and operation details with equipment settings into a hand-written
 * Parcelable. writeToParcel writes the fields in declaration order. The nested Creator reads them
 * back in that same order and is handed to the framework through the CREATOR field.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState

data class OperationDataInputScreenData(
    val tripId: String,
    val requestId: String,
    val orderNumber: String,
    val operationId: String,
    val isLastOperation: Boolean,
    val operationState: OperationState,
    val hasTemperatureControl: Boolean,
    val temperatureControlByOrderInfo: String?,
    val hasLockingArm: Boolean,
    val spaceBarsCount: Int,
    val requestType: RequestType,
    val isSendScansAvailable: Boolean,
    val review: Review?
) : Parcelable {
    class Creator : Parcelable.Creator<OperationDataInputScreenData> {
        override fun createFromParcel(parcel: Parcel): OperationDataInputScreenData {
            // The reads must mirror writeToParcel exactly. Booleans come back from ints, where any
            // nonzero value is true. Enums are rebuilt with valueOf from their stored name. Only
            // temperatureControlByOrderInfo and review may be null.
            return OperationDataInputScreenData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                OperationState.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                RequestType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readParcelable(OperationDataInputScreenData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OperationDataInputScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationDataInputScreenData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripId)
        parcel.writeString(requestId)
        parcel.writeString(orderNumber)
        parcel.writeString(operationId)
        // Booleans are stored as 1 or 0 ints. Adding, removing or reordering any write here must
        // be matched in createFromParcel, or later fields are read from the wrong positions.
        parcel.writeInt(if (isLastOperation) 1 else 0)
        // Enums travel by name, so valueOf on the reading side throws IllegalArgumentException for
        // a name the enum no longer has.
        parcel.writeString(operationState.name)
        parcel.writeInt(if (hasTemperatureControl) 1 else 0)
        parcel.writeString(temperatureControlByOrderInfo)
        parcel.writeInt(if (hasLockingArm) 1 else 0)
        parcel.writeInt(spaceBarsCount)
        parcel.writeString(requestType.name)
        parcel.writeInt(if (isSendScansAvailable) 1 else 0)
        parcel.writeParcelable(review, flags)
    }
}
