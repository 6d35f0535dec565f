/*
 * Holds the full details of a trip request. Moshi fills it from JSON, reading
 * "shippingDocumentConditions" into documents, "shippingDocumentsNotice" into isNoticeDocuments
 * and "summary" into requestInfo. It is passed between Android components through hand-written
 * parcel methods that override those of its RequestDetails supertype. writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order and with the same framing. If a
 * field is added or moved on one side only, every later read is shifted. The companion CREATOR
 * publishes the Creator where the framework looks for it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.RouteInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import kotlinx.parcelize.parcelableCreator

data class TripRequestDetails(
    val id: String?,
    val isViewed: Boolean?,
    val info: CargoInfo?,
    val operations: List<Operation>?,
    val routeInfo: RouteInfo?,
    @Json(name = "shippingDocumentConditions")
    val documents: List<CargoDocument>?,
    @Json(name = "shippingDocumentsNotice")
    val isNoticeDocuments: Boolean?,
    @Json(name = "summary")
    val requestInfo: RequestInfo?,
    val resources: RequestResources?,
    val availableOperations: AvailableOperations?,
    val shippingDocuments: ShippingDocuments?,
    val question: Question?
) : RequestDetails {
    /**
     * No special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null by itself, so id gets no presence flag. It is written first and
        // read first with readString.
        parcel.writeString(id)
        if (isViewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go out as an int. For example, false writes 1 then 0, true writes 1 then 1,
            // and null writes only 0.
            parcel.writeInt(if (isViewed) 1 else 0)
        }
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline. CargoInfo.CREATOR must consume
            // exactly these values when reading.
            info.writeToParcel(parcel, flags)
        }
        if (operations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the elements so the reader knows how many to read. An
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(operations.size)
            for (operation in operations) {
                // Elements are read back with parcelableCreator<Operation>() rather than a CREATOR
                // field, so both sides must agree on Operation's layout.
                operation.writeToParcel(parcel, flags)
            }
        }
        if (routeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            routeInfo.writeToParcel(parcel, flags)
        }
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Same framing as operations: presence flag, count, then each document in list order.
            parcel.writeInt(documents.size)
            for (document in documents) {
                document.writeToParcel(parcel, flags)
            }
        }
        if (isNoticeDocuments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNoticeDocuments) 1 else 0)
        }
        if (requestInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requestInfo.writeToParcel(parcel, flags)
        }
        if (resources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resources.writeToParcel(parcel, flags)
        }
        if (availableOperations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availableOperations.writeToParcel(parcel, flags)
        }
        if (shippingDocuments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingDocuments.writeToParcel(parcel, flags)
        }
        if (question == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // question is written last, so it must also stay the last value read in
            // createFromParcel.
            question.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<TripRequestDetails> {
        override fun createFromParcel(parcel: Parcel): TripRequestDetails {
            val id = parcel.readString()
            // The flag is read first, and the second readInt runs only when the flag is non-zero.
            // For example, ints 0 give null, and 1, 0 give false.
            val isViewed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val info = if (parcel.readInt() == 0) null else CargoInfo.CREATOR.createFromParcel(parcel)
            val operations = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list capacity comes from the count written by writeToParcel.
                val list = ArrayList<Operation>(size)
                repeat(size) {
                    // parcelableCreator looks up Operation's creator through kotlinx.parcelize,
                    // once for each element.
                    list.add(parcelableCreator<Operation>().createFromParcel(parcel))
                }
                list
            }
            val routeInfo = if (parcel.readInt() == 0) null else RouteInfo.CREATOR.createFromParcel(parcel)
            val documents = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CargoDocument>(size)
                repeat(size) {
                    list.add(CargoDocument.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Decoded like isViewed: presence flag, then 1 or 0.
            val isNoticeDocuments = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val requestInfo = if (parcel.readInt() == 0) null else RequestInfo.CREATOR.createFromParcel(parcel)
            val resources = if (parcel.readInt() == 0) null else RequestResources.CREATOR.createFromParcel(parcel)
            val availableOperations =
                    if (parcel.readInt() == 0) null else AvailableOperations.CREATOR.createFromParcel(parcel)
            val shippingDocuments =
                    if (parcel.readInt() == 0) null else ShippingDocuments.CREATOR.createFromParcel(parcel)
            val question = if (parcel.readInt() == 0) null else Question.CREATOR.createFromParcel(parcel)
            // Arguments follow the constructor's positional order. Swapping neighbours of the same
            // type, such as the two Boolean fields, would compile but mix up the values.
            return TripRequestDetails(
                    id,
                    isViewed,
                    info,
                    operations,
                    routeInfo,
                    documents,
                    isNoticeDocuments,
                    requestInfo,
                    resources,
                    availableOperations,
                    shippingDocuments,
                    question
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays when arrays of this class are
         * unparcelled.
         */
        override fun newArray(size: Int): Array<TripRequestDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripRequestDetails> = Creator()
    }

}
