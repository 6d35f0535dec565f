/*
 * Holds the full detail of a transportation request in nullable fields that Moshi fills from JSON,
 * and moves that detail between Android components through a Parcel. writeToParcel stores each
 * field in constructor order. Each field except id gets an int marker first: 0 for null, 1 for
 * present. After the marker, lists add their size and then each element, and booleans add a second
 * int. createFromParcel reads everything back in exactly the same order. The two methods must
 * change together, because adding, dropping or reordering one field in only one of them shifts
 * every later read.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingData
import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.RouteInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsurancePolicy
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import kotlinx.parcelize.parcelableCreator

/**
 * Three properties take a different JSON key: documents comes from "shippingDocumentConditions",
 * isNoticeDocuments from "shippingDocumentsNotice", requestInfo from "summary" and manager from
 * "logist". Every property is nullable, so a key missing from the JSON gives null rather than a
 * failure.
 */
data class TransportationRequestDetails(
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
    val requisites: RequestRequisites?,
    val resources: RequestResources?,
    val previousVersions: List<RequestVersion>?,
    @Json(name = "logist")
    val manager: RequestManagerInfo?,
    val availableOperations: AvailableOperations?,
    val shippingDocuments: ShippingDocuments?,
    val fuelAfterLoading: FuelAfterLoadingData?,
    val previousInfo: PreviousInfo?,
    val review: Review?,
    val question: Question?,
    val insurance: InsurancePolicy?
) : RequestDetails {
    /**
     * The companion is named CREATOR because Android looks for a static field of that name when it
     * rebuilds a Parcelable from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TransportationRequestDetails> {
        override fun createFromParcel(parcel: Parcel): TransportationRequestDetails {
            // Kotlin evaluates constructor arguments left to right. That is why the sequential
            // parcel reads below line up with the parameter order, and why each argument must
            // consume exactly what writeToParcel wrote for that field.
            return TransportationRequestDetails(
                parcel.readString(),
                parcel.readInt().let { value ->
                    when (value) {
                        // A marker of 0 means writeToParcel stored null. Otherwise a second int
                        // holds the flag, and any nonzero value reads as true. For example,
                        // isViewed = false was written as 1, 0, so the marker 1 is read, then 0,
                        // giving false.
                        0 -> null
                        else -> parcel.readInt().let { internalValue -> internalValue != 0 }
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        // The nested creator reads only the bytes CargoInfo's own writeToParcel
                        // produced, leaving the parcel positioned at the operations marker.
                        0 -> null
                        else -> CargoInfo.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> {
                            // The size is read only after a nonzero marker. An empty list was
                            // written as 1, 0, so the loop runs zero times and yields an empty
                            // list, which stays distinct from null.
                            val size = parcel.readInt()
                            mutableListOf<Operation>().apply {
                                for (i in 0 until size) {
                                    // Unlike the other nested types, the creator for Operation is
                                    // obtained through kotlinx.parcelize rather than a direct
                                    // CREATOR reference. Elements are rebuilt in the order they
                                    // were written.
                                    add(parcelableCreator<Operation>().createFromParcel(parcel))
                                }
                            }
                        }
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> RouteInfo.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> {
                            // Same list layout as operations: marker, size, then each
                            // CargoDocument read with its own creator.
                            val size = parcel.readInt()
                            mutableListOf<CargoDocument>().apply {
                                for (i in 0 until size) {
                                    add(CargoDocument.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        // isNoticeDocuments uses the same two-int boolean encoding as isViewed, so
                        // null, false and true arrive as 0, as 1 then 0, and as 1 then 1.
                        0 -> null
                        else -> parcel.readInt().let { internalValue -> internalValue != 0 }
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> RequestInfo.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> RequestRequisites.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> RequestResources.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> {
                            // previousVersions follows the same list layout. A size that does not
                            // match the elements actually written would misalign every field read
                            // after it.
                            val size = parcel.readInt()
                            mutableListOf<RequestVersion>().apply {
                                for (i in 0 until size) {
                                    add(RequestVersion.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> RequestManagerInfo.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> AvailableOperations.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> ShippingDocuments.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> FuelAfterLoadingData.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> PreviousInfo.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> Review.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        0 -> null
                        else -> Question.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { value ->
                    when (value) {
                        // Insurance is the last field read. A new field added after it must be
                        // read here and also written at the end of writeToParcel.
                        0 -> null
                        else -> InsurancePolicy.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        /**
         * Required by Parcelable.Creator for reading typed arrays. It returns an array of the
         * requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TransportationRequestDetails?> = arrayOfNulls(size)
    }

    /**
     * Reports no special contents such as file descriptors for this object.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order and passes the incoming flags unchanged to every nested
     * writeToParcel call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gets no presence marker, because writeString encodes null itself and readString in
        // createFromParcel returns it as null.
        parcel.writeString(id)
        // The when on the let parameter smart-casts value to non-null in the else branch, so the
        // branch can use it without a null check.
        isViewed.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // A boolean is written as an int after the presence marker. For example, true
                    // becomes 1, 1 and null becomes a single 0, which is the layout
                    // createFromParcel expects.
                    parcel.writeInt(if (value) 1 else 0)
                }
            }
        }
        info.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The nested object writes its content right after the marker. Its CREATOR
                    // must consume exactly those values, or every following field is read from the
                    // wrong position.
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        operations.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The size precedes the elements. For example, two operations are written as
                    // 1, 2, then the first operation's content, then the second's.
                    parcel.writeInt(value.size)
                    value.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        routeInfo.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        documents.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // documents, filled from the "shippingDocumentConditions" key, uses the same
                    // marker, size and element layout as operations.
                    parcel.writeInt(value.size)
                    value.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        isNoticeDocuments.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // Mirrors the isViewed encoding, so createFromParcel decodes both booleans
                    // with the same nested readInt.
                    parcel.writeInt(if (value) 1 else 0)
                }
            }
        }
        requestInfo.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        requisites.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        resources.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        previousVersions.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // Each RequestVersion writes itself. Its count is written first so the reader
                    // knows how many creator calls to make.
                    parcel.writeInt(value.size)
                    value.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        manager.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // manager, filled from the "logist" key, is written under its property name.
                    // The parcel format does not depend on the JSON key.
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        availableOperations.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        shippingDocuments.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        fuelAfterLoading.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        previousInfo.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        review.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        question.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        // Insurance is the last field written. Any new field must be appended here and read in the
        // same position in createFromParcel.
        insurance.let { value ->
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
