/*
 * Parcelable holder for everything needed to edit an existing request: the identifiers, status
 * name, resources, fuel data, version timestamp and operations request. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingData
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestResources

data class EditRequestDetails(
    val requestId: String,
    val orderPlacementId: String,
    val transportationStatusName: String,
    val resources: RequestResources?,
    val fuelAfterLoading: FuelAfterLoadingData?,
    val versionStamp: DateTime?,
    val operationsRequestBody: OperationsRequest
) : Parcelable {

    /**
     * Writes seven values. The three strings are non-null by type, while resources,
     * fuelAfterLoading and versionStamp may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(requestId)
            writeString(orderPlacementId)
            writeString(transportationStatusName)
            writeParcelable(resources, flags)
            writeParcelable(fuelAfterLoading, flags)
            // DateTime is not Parcelable, so it goes through Java serialization, and a null is
            // written and read back as null.
            writeSerializable(versionStamp)
            writeParcelable(operationsRequestBody, flags)
        }
    }

    /**
     * Zero means the contents carry no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EditRequestDetails> {
        /**
         * Reads in write order, and nested parcelables are loaded with this class's class loader.
         * The !! calls throw NullPointerException if the parcel lacks the strings or the
         * operations request.
         */
        override fun createFromParcel(parcel: Parcel): EditRequestDetails {
            return EditRequestDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(EditRequestDetails::class.java.classLoader),
                parcel.readParcelable(EditRequestDetails::class.java.classLoader),
                parcel.readSerializable() as DateTime?,
                parcel.readParcelable(EditRequestDetails::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<EditRequestDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditRequestDetails> = Creator()
    }
}
