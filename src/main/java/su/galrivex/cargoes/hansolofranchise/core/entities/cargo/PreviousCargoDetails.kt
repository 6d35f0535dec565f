/*
 * Carries earlier cargo details (a request summary, its operations and its shipping documents),
 * which Moshi maps from JSON and which convert to and from an Android Parcel. Each property is
 * written as a presence flag. Lists also get an element count followed by each element.
 * createFromParcel reads everything back in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import kotlinx.parcelize.parcelableCreator

data class PreviousCargoDetails(
    val summary: RequestInfo?,
    val operations: List<Operation>?,
    @Json(name = "shippingDocumentConditions")
    val documents: List<CargoDocument>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviousCargoDetails> {
            override fun createFromParcel(parcel: Parcel): PreviousCargoDetails {
                return PreviousCargoDetails(
                    if (parcel.readInt() == 0) null else RequestInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count written ahead of the elements sizes the list and bounds the
                        // loop. An empty list has flag 1 and count 0, so it comes back as an empty
                        // list, not null.
                        val count = parcel.readInt()
                        buildList(count) {
                            // Operation's creator is obtained through parcelableCreator rather
                            // than a named CREATOR field.
                            repeat(count) { add(parcelableCreator<Operation>().createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        buildList(count) {
                            repeat(count) { add(CargoDocument.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PreviousCargoDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (summary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summary.writeToParcel(parcel, flags)
        }
        if (operations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two operations write 1, then 2, then both operations in list order, while a
            // null list writes only 0.
            parcel.writeInt(operations.size)
            for (operation in operations) {
                operation.writeToParcel(parcel, flags)
            }
        }
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Same flag, count and elements layout as operations, so the reader above can use one
            // pattern for both lists.
            parcel.writeInt(documents.size)
            for (document in documents) {
                document.writeToParcel(parcel, flags)
            }
        }
    }
}
