/*
 * CargoDetails carries one cargo record: Moshi fills it from JSON, and Android can pass it between
 * components as a Parcelable. writeToParcel writes every constructor field in declaration order.
 * Creator.createFromParcel reads them back in that same order. Neither side records field names,
 * so any added, removed or reordered field must be changed in both methods together. The CREATOR
 * field exposes a single Creator instance, which is how the platform rebuilds instances from a
 * Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.RouteInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations
import kotlinx.parcelize.parcelableCreator

/**
 * Three JSON keys map to different property names: "shippingDocumentConditions" to documents,
 * "shippingDocumentsNotice" to isNoticeDocuments and "summary" to requestInfo. The isViewed
 * default of false only applies when Kotlin code omits that argument; the parcel reader always
 * passes a value explicitly, and that value can be null.
 */
data class CargoDetails(
    val id: String?,
    val contract: Contract?,
    val truck: Truck?,
    val trailer: Trailer?,
    val driver: Driver?,
    val info: CargoInfo?,
    val operations: List<Operation>?,
    val routeInfo: RouteInfo?,
    @Json(name = "shippingDocumentConditions")
    val documents: List<CargoDocument>?,
    @Json(name = "shippingDocumentsNotice")
    val isNoticeDocuments: Boolean?,
    @Json(name = "summary")
    val requestInfo: RequestInfo?,
    val availableOperations: AvailableOperations?,
    val regionUnloadingFactor: RegionFactor?,
    @Json(name = "auctionInfo")
    val auctionInfo: AuctionInfo?,
    val previousInfo: PreviousCargoDetails?,
    val isViewed: Boolean? = false,
    val externalIntegrationType: ExternalIntegrationType?
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id gets no presence flag because writeString and readString already encode null
        // themselves.
        parcel.writeString(id)
        if (contract == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contract.writeToParcel(parcel, flags)
        }
        if (truck == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            truck.writeToParcel(parcel, flags)
        }
        if (trailer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trailer.writeToParcel(parcel, flags)
        }
        if (driver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driver.writeToParcel(parcel, flags)
        }
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        // A list is written as a flag, then a count, then each element in order. For two
        // operations the stream holds 1, 2, then both operations. An empty list writes 1, 0 and
        // reads back as an empty list rather than null.
        if (operations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(operations.size)
            for (operation in operations) {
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
            parcel.writeInt(documents.size)
            for (document in documents) {
                document.writeToParcel(parcel, flags)
            }
        }
        // A nullable Boolean takes two ints: null writes just 0, false writes 1 then 0, and true
        // writes 1 then 1.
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
        if (availableOperations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availableOperations.writeToParcel(parcel, flags)
        }
        if (regionUnloadingFactor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regionUnloadingFactor.writeToParcel(parcel, flags)
        }
        if (auctionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auctionInfo.writeToParcel(parcel, flags)
        }
        if (previousInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previousInfo.writeToParcel(parcel, flags)
        }
        // A null isViewed is written as a single 0 and reads back as null, not as the constructor
        // default of false.
        if (isViewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isViewed) 1 else 0)
        }
        if (externalIntegrationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            externalIntegrationType.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each argument is read in the exact order writeToParcel wrote it. Kotlin evaluates
     * constructor arguments left to right, so the presence flag is always consumed before its
     * value.
     */
    class Creator : Parcelable.Creator<CargoDetails> {
        override fun createFromParcel(parcel: Parcel): CargoDetails {
            // Truck, Operation and ExternalIntegrationType are rebuilt through parcelableCreator,
            // while the other types use their own CREATOR fields. List(n) calls the element
            // creator n times, once per element.
            return CargoDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Contract.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Truck>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Trailer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CargoInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Operation>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else RouteInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CargoDocument.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RequestInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AvailableOperations.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RegionFactor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AuctionInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PreviousCargoDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<ExternalIntegrationType>().createFromParcel(parcel)
            )
        }

        /**
         * The platform uses this method to size arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CargoDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CargoDetails> = Creator()
    }

}
